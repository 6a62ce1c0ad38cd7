/*
 * Sets the bus, SCF service and Retrofit fields of a ReportUploadService from three providers,
 * either all together through injectMembers or one at a time through the static setters.
 */
package com.obmenix.ma.android.services;

import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReportUploadService_MembersInjector implements MembersInjector<ReportUploadService> {
  private final Provider<Bus> busProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  public ReportUploadService_MembersInjector(
      Provider<Bus> busProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider) {
    this.busProvider = busProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Stores the providers as given; none is read until injectMembers runs.
   */
  public static MembersInjector<ReportUploadService> create(
      Provider<Bus> busProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider) {
    return new ReportUploadService_MembersInjector(
        busProvider, scfServiceV2Provider, retrofitProvider);
  }

  @Override
  public void injectMembers(ReportUploadService instance) {
    // Each provider's get is called once per call, in the order bus, SCF service, Retrofit.
    injectBus(instance, busProvider.get());
    injectScfServiceV2(instance, scfServiceV2Provider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Assigns the field directly, so ReportUploadService must keep it non-private for this
   * same-package class to reach it.
   */
  public static void injectBus(ReportUploadService instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectScfServiceV2(
      ReportUploadService instance, SCFServiceV2 scfServiceV2) {
    instance.scfServiceV2 = scfServiceV2;
  }

  public static void injectRetrofit(
      ReportUploadService instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
