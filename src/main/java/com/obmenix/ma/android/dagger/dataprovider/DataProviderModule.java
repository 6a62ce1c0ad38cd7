/*
 * Dagger module with no provider methods, so it adds no bindings to the subcomponent.
 */
package com.obmenix.ma.android.dagger.dataprovider;

import dagger.Module;

@Module
public class DataProviderModule {
}
