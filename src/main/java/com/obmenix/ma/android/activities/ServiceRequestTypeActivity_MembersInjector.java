package com.obmenix.ma.android.activities;

import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Sets the SCFServiceV2 and Retrofit fields of a ServiceRequestTypeActivity from providers; each
 * provider is asked once per injection.
 */
public final class ServiceRequestTypeActivity_MembersInjector implements MembersInjector<ServiceRequestTypeActivity> {
  /**
   * These are providers rather than instances, so each injection gets whatever the binding's scope
   * hands out.
   */
  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceRequestTypeActivity_MembersInjector(
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider) {
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Factory used by the component. It does the same as calling the constructor.
   */
  public static MembersInjector<ServiceRequestTypeActivity> create(
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceRequestTypeActivity_MembersInjector(scfServiceV2Provider, retrofitProvider);
  }

  @Override
  public void injectMembers(ServiceRequestTypeActivity instance) {
    // Both fields are set before injectMembers returns, which the activity relies on ahead of
    // super.onCreate.
    injectScfServiceV2(instance, scfServiceV2Provider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Writes the field directly, so the activity's injected fields must not be private.
   */
  public static void injectScfServiceV2(
      ServiceRequestTypeActivity instance, SCFServiceV2 scfServiceV2) {
    instance.scfServiceV2 = scfServiceV2;
  }

  public static void injectRetrofit(ServiceRequestTypeActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
