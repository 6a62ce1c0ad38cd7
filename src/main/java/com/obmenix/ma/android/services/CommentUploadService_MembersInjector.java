/*
 * A Dagger MembersInjector that fills the bus, SCFServiceV2 and Retrofit fields of a
 * CommentUploadService from three providers. injectMembers calls each provider's get() once per
 * instance, in the order bus, service, Retrofit, and hands each value to a static helper that
 * assigns the field directly. The static helpers also let callers set one field at a time without
 * going through the providers. Whether injected instances share objects depends on how each
 * provider is scoped.
 */
package com.obmenix.ma.android.services;

import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommentUploadService_MembersInjector implements MembersInjector<CommentUploadService> {
  private final Provider<Bus> busProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  public CommentUploadService_MembersInjector(Provider<Bus> busProvider,
      Provider<SCFServiceV2> scfServiceV2Provider, Provider<Retrofit> retrofitProvider) {
    this.busProvider = busProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static factory that wraps the three providers in a new injector.
   */
  public static MembersInjector<CommentUploadService> create(Provider<Bus> busProvider,
      Provider<SCFServiceV2> scfServiceV2Provider, Provider<Retrofit> retrofitProvider) {
    return new CommentUploadService_MembersInjector(busProvider, scfServiceV2Provider,
        retrofitProvider);
  }

  @Override
  public void injectMembers(CommentUploadService instance) {
    // Each call to injectMembers asks every provider again, so an unscoped provider yields fresh
    // objects for each service instance.
    injectBus(instance, busProvider.get());
    injectScfServiceV2(instance, scfServiceV2Provider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectBus(CommentUploadService instance, Bus bus) {
    // Direct field writes require these fields to be visible from this package.
    instance.bus = bus;
  }

  public static void injectScfServiceV2(CommentUploadService instance, SCFServiceV2 scfServiceV2) {
    instance.scfServiceV2 = scfServiceV2;
  }

  public static void injectRetrofit(CommentUploadService instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
