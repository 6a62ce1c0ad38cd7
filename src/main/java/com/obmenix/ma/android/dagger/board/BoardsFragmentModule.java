/*
 * Supplies the boards screen's interactor and presenter to the fragment subcomponent. The view
 * comes in through the constructor, so each module instance belongs to one view. The interactor is
 * built from four injected collaborators and then handed to the presenter together with that view.
 */
package com.obmenix.ma.android.dagger.board;

import com.obmenix.ma.android.board.domain.BoardsInteractor;
import com.obmenix.ma.android.board.domain.BoardsInteractorImpl;
import com.obmenix.ma.android.board.presentation.BoardsPresenter;
import com.obmenix.ma.android.board.presentation.BoardsView;
import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Boards Dagger Module
 */
@Module
public class BoardsFragmentModule {
    /**
     * Captured at construction and given to every presenter this module builds.
     */
    private final BoardsView boardsView;

    public BoardsFragmentModule(BoardsView boardsView) {
        this.boardsView = boardsView;
    }

    @Provides @PerFragment
    public BoardsInteractor provideBoardsInteractor(BoardsRepository boardsRepository, BoardSelectionProvider boardSelectionProvider, PlaceProvider placeProvider, OptionsProvider optionsProvider){
        return new BoardsInteractorImpl(boardsRepository, boardSelectionProvider, placeProvider, optionsProvider);
    }

    @Provides @PerFragment
    public BoardsPresenter provideBoardsPresenter(BoardsInteractor boardsInteractor){
        return new BoardsPresenter(boardsView, boardsInteractor);
    }

}
