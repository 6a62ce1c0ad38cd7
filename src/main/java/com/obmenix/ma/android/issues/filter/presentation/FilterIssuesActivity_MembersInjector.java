/*
 * Injects the presenter into the activity. injectMembers takes one instance from the provider on
 * each call and assigns it to the activity's field.
 */
package com.obmenix.ma.android.issues.filter.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterIssuesActivity_MembersInjector implements MembersInjector<FilterIssuesActivity> {
  private final Provider<FilterIssuesPresenter> presenterProvider;

  public FilterIssuesActivity_MembersInjector(Provider<FilterIssuesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterIssuesActivity> create(
      Provider<FilterIssuesPresenter> presenterProvider) {
    return new FilterIssuesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterIssuesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because it is package-visible and this class is in the
   * same package.
   */
  public static void injectPresenter(FilterIssuesActivity instance,
      FilterIssuesPresenter presenter) {
    instance.presenter = presenter;
  }
}
