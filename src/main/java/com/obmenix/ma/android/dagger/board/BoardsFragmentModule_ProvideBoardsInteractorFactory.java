/*
 * Adapts the module's interactor method to a Provider. Each get call pulls one instance from each
 * of the four providers and passes them to provideBoardsInteractor in repository, selection,
 * place, options order. It then rejects a null result. The factory keeps no instance, so repeated
 * get calls run the module method again.
 */
package com.obmenix.ma.android.dagger.board;

import com.obmenix.ma.android.board.domain.BoardsInteractor;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardsFragmentModule_ProvideBoardsInteractorFactory implements Factory<BoardsInteractor> {
  private final BoardsFragmentModule module;

  private final Provider<BoardsRepository> repositoryProvider;

  private final Provider<BoardSelectionProvider> boardSelectionProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<OptionsProvider> optionsProvider;

  /**
   * Only stores the module and providers without calling them, so nothing is resolved until get
   * runs.
   */
  public BoardsFragmentModule_ProvideBoardsInteractorFactory(
      BoardsFragmentModule module,
      Provider<BoardsRepository> repositoryProvider,
      Provider<BoardSelectionProvider> boardSelectionProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<OptionsProvider> optionsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.boardSelectionProvider = boardSelectionProvider;
    this.placeProvider = placeProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if the module
   * returns null, because the binding is not marked nullable.
   */
  @Override
  public BoardsInteractor get() {
    return Preconditions.checkNotNull(
        module.provideBoardsInteractor(
            repositoryProvider.get(),
            boardSelectionProvider.get(),
            placeProvider.get(),
            optionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the arguments in the same order.
   */
  public static Factory<BoardsInteractor> create(
      BoardsFragmentModule module,
      Provider<BoardsRepository> repositoryProvider,
      Provider<BoardSelectionProvider> boardSelectionProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<OptionsProvider> optionsProvider) {
    return new BoardsFragmentModule_ProvideBoardsInteractorFactory(
        module, repositoryProvider, boardSelectionProvider, placeProvider, optionsProvider);
  }
}
