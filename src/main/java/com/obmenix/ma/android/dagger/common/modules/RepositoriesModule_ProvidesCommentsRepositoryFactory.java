/*
 * Builds a CommentsRepository on demand by gathering a Context, an SCFServiceV2, a Retrofit and
 * SharedPreferences from providers and passing them to
 * RepositoriesModule.providesCommentsRepository. The module and providers are assigned once
 * through the constructor or create. The argument order there must match the module method's
 * parameter order.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmenix.ma.android.data.comment.CommentsRepository;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvidesCommentsRepositoryFactory implements Factory<CommentsRepository> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepositoriesModule_ProvidesCommentsRepositoryFactory(RepositoriesModule module,
      Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CommentsRepository get() {
    // The four providers resolve left to right, from Context through SharedPreferences, before the
    // module method runs. Nothing is cached, so repeated calls repeat every lookup. A null from
    // the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesCommentsRepository(contextProvider.get(), scfServiceV2Provider.get(), retrofitProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsRepository> create(RepositoriesModule module,
      Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RepositoriesModule_ProvidesCommentsRepositoryFactory(module, contextProvider, scfServiceV2Provider, retrofitProvider, sharedPreferencesProvider);
  }

  /**
   * Forwards ready values to the module in the order Context, service, Retrofit, preferences. This
   * path does not check the result for null.
   */
  public static CommentsRepository proxyProvidesCommentsRepository(RepositoriesModule instance,
      Context context, SCFServiceV2 scfService, Retrofit retrofit,
      SharedPreferences sharedPreferences) {
    return instance.providesCommentsRepository(context, scfService, retrofit, sharedPreferences);
  }
}
