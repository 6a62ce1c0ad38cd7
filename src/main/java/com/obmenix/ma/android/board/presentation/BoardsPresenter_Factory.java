/*
 * Builds BoardsPresenter instances for dependency injection by taking a view and an interactor
 * from their providers on each get call.
 */
package com.obmenix.ma.android.board.presentation;

import com.obmenix.ma.android.board.domain.BoardsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardsPresenter_Factory implements Factory<BoardsPresenter> {
  private final Provider<BoardsView> boardsViewProvider;

  private final Provider<BoardsInteractor> boardsInteractorProvider;

  public BoardsPresenter_Factory(
      Provider<BoardsView> boardsViewProvider,
      Provider<BoardsInteractor> boardsInteractorProvider) {
    this.boardsViewProvider = boardsViewProvider;
    this.boardsInteractorProvider = boardsInteractorProvider;
  }

  @Override
  public BoardsPresenter get() {
    // Each call creates a new presenter and asks both providers again, so any sharing of instances
    // depends on the providers alone.
    return new BoardsPresenter(boardsViewProvider.get(), boardsInteractorProvider.get());
  }

  public static Factory<BoardsPresenter> create(
      Provider<BoardsView> boardsViewProvider,
      Provider<BoardsInteractor> boardsInteractorProvider) {
    return new BoardsPresenter_Factory(boardsViewProvider, boardsInteractorProvider);
  }
}
