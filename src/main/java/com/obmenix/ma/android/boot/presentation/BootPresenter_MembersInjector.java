/*
 * Performs setter injection on an existing BootPresenter, taking an interactor from the provider
 * and passing it to setBootApplicationInteractor.
 */
package com.obmenix.ma.android.boot.presentation;

import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootPresenter_MembersInjector implements MembersInjector<BootPresenter> {
  private final Provider<BootApplicationInteractor> interactorProvider;

  public BootPresenter_MembersInjector(Provider<BootApplicationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<BootPresenter> create(Provider<BootApplicationInteractor> interactorProvider) {
    return new BootPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(BootPresenter instance) {
    injectSetBootApplicationInteractor(instance, interactorProvider.get());
  }

  /**
   * Goes through the setter rather than the field, so registering the presenter as the
   * interactor's callback happens as part of injection.
   */
  public static void injectSetBootApplicationInteractor(BootPresenter instance, BootApplicationInteractor interactor) {
    instance.setBootApplicationInteractor(interactor);
  }
}
