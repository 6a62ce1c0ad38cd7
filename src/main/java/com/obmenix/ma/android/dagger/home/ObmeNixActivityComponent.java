/*
 * Activity-scoped Dagger subcomponent over ObmeNixActivityModule that injects both ObmenixActivity
 * and FlagDialog from the same activity-level bindings.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.dialogs.FlagDialog;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = ObmeNixActivityModule.class)
public interface ObmeNixActivityComponent {

  void inject(ObmenixActivity view);

  void inject(FlagDialog flagDialog);
}
