/*
 * Builds a ReportRespository on demand by giving the single PlaceProvider dependency to
 * RepositoriesModule.provideReportRepository. The module and provider are set once, and each get()
 * resolves the provider again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.data.report.ReportRespository;
import com.obmenix.ma.android.providers.PlaceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideReportRepositoryFactory implements Factory<ReportRespository> {
  private final RepositoriesModule module;

  private final Provider<PlaceProvider> placeProvider;

  public RepositoriesModule_ProvideReportRepositoryFactory(RepositoriesModule module,
      Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.placeProvider = placeProvider;
  }

  @Override
  public ReportRespository get() {
    // A null from the module method triggers a NullPointerException with the message shown instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.provideReportRepository(placeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportRespository> create(RepositoriesModule module,
      Provider<PlaceProvider> placeProvider) {
    return new RepositoriesModule_ProvideReportRepositoryFactory(module, placeProvider);
  }

  /**
   * Invokes the module with an already obtained PlaceProvider, without the null check that get()
   * performs.
   */
  public static ReportRespository proxyProvideReportRepository(RepositoriesModule instance,
      PlaceProvider placeProvider) {
    return instance.provideReportRepository(placeProvider);
  }
}
