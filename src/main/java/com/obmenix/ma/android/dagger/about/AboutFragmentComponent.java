/*
 * Declares a fragment-scoped subcomponent whose inject method fills an AboutFrag's injected fields
 * from AboutFragmentModule bindings.
 */
package com.obmenix.ma.android.dagger.about;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.AboutFrag;

import dagger.Subcomponent;

/**
 * About Fragment Component
 */

@PerFragment @Subcomponent(modules = AboutFragmentModule.class)
public interface AboutFragmentComponent {
    void inject(AboutFrag aboutFrag);
}
