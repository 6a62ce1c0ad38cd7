/*
 * Dagger subcomponent in the activity scope that fills a FlagDialog's injected members from the
 * bindings of FlagDialogFragmentModule.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.ma.android.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.dialogs.FlagDialog;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = FlagDialogFragmentModule.class)
public interface FlagDialogFragmentComponent {
  void inject(FlagDialog flagDialog);
}
