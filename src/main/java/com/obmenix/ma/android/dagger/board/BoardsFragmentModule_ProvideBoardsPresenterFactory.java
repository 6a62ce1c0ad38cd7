/*
 * Wraps provideBoardsPresenter as a Provider. Get resolves the interactor provider and passes the
 * result to the module, which pairs it with its stored view. A null result fails with a
 * NullPointerException.
 */
package com.obmenix.ma.android.dagger.board;

import com.obmenix.ma.android.board.domain.BoardsInteractor;
import com.obmenix.ma.android.board.presentation.BoardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardsFragmentModule_ProvideBoardsPresenterFactory implements Factory<BoardsPresenter> {
  private final BoardsFragmentModule module;

  private final Provider<BoardsInteractor> boardsInteractorProvider;

  public BoardsFragmentModule_ProvideBoardsPresenterFactory(
      BoardsFragmentModule module, Provider<BoardsInteractor> boardsInteractorProvider) {
    this.module = module;
    this.boardsInteractorProvider = boardsInteractorProvider;
  }

  /**
   * This method keeps no instance, so every call yields a fresh presenter from the module.
   */
  @Override
  public BoardsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideBoardsPresenter(boardsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the module already holds the view, so only the interactor is injected
   * here.
   */
  public static Factory<BoardsPresenter> create(
      BoardsFragmentModule module, Provider<BoardsInteractor> boardsInteractorProvider) {
    return new BoardsFragmentModule_ProvideBoardsPresenterFactory(
        module, boardsInteractorProvider);
  }
}
