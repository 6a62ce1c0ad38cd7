/*
 * Declares a fragment-scoped subcomponent that injects a BoardsFragment with the bindings in
 * BoardsFragmentModule, such as its presenter and interactor.
 */
package com.obmenix.ma.android.dagger.board;

import com.obmenix.ma.android.board.BoardsFragment;
import com.obmenix.ma.android.dagger.common.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Boards Fragment Component
 */
@PerFragment @Subcomponent(modules = BoardsFragmentModule.class)
public interface BoardsFragmentComponent {
    void inject(BoardsFragment boardsFragment);
}
