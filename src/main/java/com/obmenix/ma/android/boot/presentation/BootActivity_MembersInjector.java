/*
 * Fills BootActivity's injected fields. injectMembers takes a BootPresenter and the dedicated app
 * settings string from their providers and assigns them straight to the package-visible fields.
 * The static inject methods let each field be set on its own.
 */
package com.obmenix.ma.android.boot.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootActivity_MembersInjector implements MembersInjector<BootActivity> {
  private final Provider<BootPresenter> presenterProvider;

  private final Provider<String> dedicatedAppSettingsProvider;

  public BootActivity_MembersInjector(
      Provider<BootPresenter> presenterProvider,
      Provider<String> dedicatedAppSettingsProvider) {
    this.presenterProvider = presenterProvider;
    this.dedicatedAppSettingsProvider = dedicatedAppSettingsProvider;
  }

  public static MembersInjector<BootActivity> create(
      Provider<BootPresenter> presenterProvider,
      Provider<String> dedicatedAppSettingsProvider) {
    return new BootActivity_MembersInjector(presenterProvider, dedicatedAppSettingsProvider);
  }

  @Override
  public void injectMembers(BootActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    // The settings value may be null, since the field is marked Nullable and is assigned without a
    // check.
    injectDedicatedAppSettings(instance, dedicatedAppSettingsProvider.get());
  }

  public static void injectPresenter(BootActivity instance, BootPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDedicatedAppSettings(BootActivity instance, String dedicatedAppSettings) {
    instance.dedicatedAppSettings = dedicatedAppSettings;
  }
}
