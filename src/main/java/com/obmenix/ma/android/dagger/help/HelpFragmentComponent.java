/*
 * Fragment-scoped Dagger subcomponent that injects a HelpFrag with the bindings of
 * HelpFragmentModule.
 */
package com.obmenix.ma.android.dagger.help;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.HelpFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = HelpFragmentModule.class)
public interface HelpFragmentComponent {
  void inject(HelpFrag helpFrag);
}
