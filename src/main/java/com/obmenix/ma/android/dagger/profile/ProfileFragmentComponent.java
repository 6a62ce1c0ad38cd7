/*
 * Declares a fragment-scoped Dagger subcomponent that injects MeFrag, using ProfileFragmentModule,
 * which adds no bindings of its own.
 */
package com.obmenix.ma.android.dagger.profile;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.MeFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
        modules = {ProfileFragmentModule.class}
)
public interface ProfileFragmentComponent {

    void inject(MeFrag meFrag);

}
