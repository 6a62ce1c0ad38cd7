/*
 * Fragment-scoped Dagger subcomponent that injects a FeedFrag with the interactor and presenter
 * bindings of FeedFragmentModule.
 */
package com.obmenix.ma.android.dagger.feed;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.FeedFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = FeedFragmentModule.class)
public interface FeedFragmentComponent {
  void inject(FeedFrag feedFrag);
}
