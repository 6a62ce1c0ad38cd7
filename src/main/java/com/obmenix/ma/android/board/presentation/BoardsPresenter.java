/*
 * Connects a boards screen to its interactor. User actions come in through the public methods and
 * are passed to BoardsInteractor. Results come back through the Callback methods, which drive the
 * view. The presenter keeps a BoardViewModel that click handlers update and re-render, and each
 * successful load replaces it. The view and interactor are fixed at construction, and the
 * presenter registers as the interactor's callback there, so results can arrive as soon as
 * loadBoards is called.
 */
package com.obmenix.ma.android.board.presentation;

import android.support.annotation.NonNull;

import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.board.domain.BoardViewModel;
import com.obmenix.ma.android.board.domain.BoardsInteractor;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

import javax.inject.Inject;

public class BoardsPresenter extends BasePresenter<BoardsView> implements BoardsInteractor.Callback {
    private final BoardsView boardsView;

    /**
     * Starts empty so click handlers have a model to update before any load. It is replaced by
     * setBoardModel or by each successful load.
     */
    private BoardViewModel boardViewModel = new BoardViewModel();

    private final BoardsInteractor boardsInteractor;

    @Inject
    public BoardsPresenter(@NonNull final BoardsView boardsView,
                           @NonNull final BoardsInteractor boardsInteractor) {
        this.boardsView = boardsView;
        this.boardsInteractor = boardsInteractor;
        // Registering in the constructor means no extra setup call is needed before loadBoards or
        // locationChanged.
        this.boardsInteractor.setCallback(this);
    }

    @Override
    public void setView(BoardsView view) {

    }

    @Override
    public void stop() {
        boardsInteractor.destroy();
    }

    public void loadBoards() {
        this.boardsView.showProgress();
        boardsInteractor.loadBoards();
    }

    public void boardsButtonClicked(@NonNull final BulletinBoard.Item boardItem) {
        boardsInteractor.actionSelected(boardItem);
    }

    /**
     * The index goes into both the local model and the interactor so the two agree, and then the
     * updated model is rendered.
     */
    public void onBoardClick(final int currentBoardIndex) {
        this.boardViewModel.setCurrentBoardIndex(currentBoardIndex);
        this.boardsInteractor.setCurrentBoard(currentBoardIndex);
        this.boardsView.renderViewModel(this.boardViewModel);
    }

    public void onBrandingPickerClick() {
        this.boardsInteractor.deselectBoard();
        boardViewModel.deselectBoard();
        this.boardsView.renderViewModel(boardViewModel);
    }

    /**
     * Reloads without calling showProgress, while both result callbacks still call hideProgress.
     */
    public void locationChanged() {
        boardsInteractor.loadBoards();
    }

    // setter to allow the presenter to know the current state of the model
    public void setBoardModel(final BoardViewModel model) {
        this.boardViewModel = model;
    }

    @Override
    public void onBoardsRetrieved(final BoardViewModel boardViewModel) {
        this.boardsView.hideProgress();
        this.boardViewModel = boardViewModel;
        this.boardsView.renderViewModel(boardViewModel);
    }

    @Override
    public void onBoardsRetrievedFailed(final RetrofitException exception) {
        this.boardsView.hideProgress();
        this.boardsView.showError(exception);
    }

    @Override
    public void showWebview(@NonNull final String url) {
        this.boardsView.onButtonClickWebview(url);
    }

    @Override
    public void callPhoneNumber(@NonNull final String number) {
        this.boardsView.onButtonClickPhoneNumber(number);
    }

    @Override
    public void showWithApp(@NonNull final String url) {
        this.boardsView.onButtonClickBrowser(url);
    }
}
