/*
 * Declares the per-activity Dagger subcomponent that fills the injectable fields of a BootActivity
 * with bindings from BootActivityModule.
 */
package com.obmenix.ma.android.dagger.boot;

import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.dagger.common.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {BootActivityModule.class})
public interface BootActivityComponent {
    void inject(BootActivity bootactivity);
}
