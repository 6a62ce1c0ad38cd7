/*
 * Application-scoped Dagger subcomponent that fills the injected members of a DataProvider using
 * the bindings of DataProviderModule.
 */
package com.obmenix.ma.android.dagger.dataprovider;

import com.obmenix.ma.android.dagger.common.scopes.PerApplication;
import com.obmenix.ma.android.providers.DataProvider;

import dagger.Subcomponent;

@PerApplication
@Subcomponent(modules = DataProviderModule.class)
public interface DataProviderComponent {
  void inject(DataProvider dataProvider);
}
