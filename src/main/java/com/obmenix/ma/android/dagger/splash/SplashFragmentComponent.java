/*
 * Declares a fragment-scoped subcomponent that injects SplashFrag with bindings from
 * SplashFragmentModule and its parent component.
 */
package com.obmenix.ma.android.dagger.splash;

import com.obmenix.ma.android.boot.presentation.SplashFrag;
import com.obmenix.ma.android.dagger.common.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
        modules = {SplashFragmentModule.class}
)
public interface SplashFragmentComponent {

    void inject(SplashFrag splashFrag);

}
