/*
 * Builds a BoardsRepository on demand by taking a Retrofit and an SCFServiceV3 from their
 * providers and handing both to RepositoriesModule.provideBoardsRepository. The module and the two
 * providers are fixed once, through the constructor or create, and every get() asks them again
 * rather than keeping a result.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvideBoardsRepositoryFactory implements Factory<BoardsRepository> {
  private final RepositoriesModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SCFServiceV3> scfServiceV3Provider;

  public RepositoriesModule_ProvideBoardsRepositoryFactory(RepositoriesModule module,
      Provider<Retrofit> retrofitProvider, Provider<SCFServiceV3> scfServiceV3Provider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.scfServiceV3Provider = scfServiceV3Provider;
  }

  @Override
  public BoardsRepository get() {
    // Retrofit is resolved before SCFServiceV3 because Java evaluates arguments left to right. A
    // null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBoardsRepository(retrofitProvider.get(), scfServiceV3Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoardsRepository> create(RepositoriesModule module,
      Provider<Retrofit> retrofitProvider, Provider<SCFServiceV3> scfServiceV3Provider) {
    return new RepositoriesModule_ProvideBoardsRepositoryFactory(module, retrofitProvider, scfServiceV3Provider);
  }

  /**
   * Calls the module with values the caller already holds, so no provider is touched and the null
   * check in get() does not apply.
   */
  public static BoardsRepository proxyProvideBoardsRepository(RepositoriesModule instance,
      Retrofit retrofit, SCFServiceV3 scfService) {
    return instance.provideBoardsRepository(retrofit, scfService);
  }
}
