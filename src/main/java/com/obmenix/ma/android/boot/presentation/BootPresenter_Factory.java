/*
 * Creates BootPresenter instances. get builds one with the no-argument constructor, then passes an
 * interactor from the provider through the setter, which also registers the presenter as that
 * interactor's callback.
 */
package com.obmenix.ma.android.boot.presentation;

import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootPresenter_Factory implements Factory<BootPresenter> {
  private final Provider<BootApplicationInteractor> interactorProvider;

  public BootPresenter_Factory(Provider<BootApplicationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BootPresenter get() {
    BootPresenter instance = new BootPresenter();
    BootPresenter_MembersInjector.injectSetBootApplicationInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static Factory<BootPresenter> create(Provider<BootApplicationInteractor> interactorProvider) {
    return new BootPresenter_Factory(interactorProvider);
  }

  /**
   * Returns a presenter with no interactor, so setBootApplicationInteractor must run before
   * getDefaultLocation or destroy.
   */
  public static BootPresenter newBootPresenter() {
    return new BootPresenter();
  }
}
