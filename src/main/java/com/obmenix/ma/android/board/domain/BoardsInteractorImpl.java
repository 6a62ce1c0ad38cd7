/*
 * Implements the boards use case over a repository and three providers. loadBoards either answers
 * at once with an empty model when the community place is unknown, or starts a repository load
 * whose result comes back through onBulletinBoardSuccess or onBulletinBoardFailure and is passed
 * on to the callback. The selection is kept in the board-selection provider and applied to each
 * new set of boards. setCallback must be called before loadBoards or actionSelected.
 */
package com.obmenix.ma.android.board.domain;

import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;

public class BoardsInteractorImpl implements BoardsInteractor, BoardsRepository.Callback {
	private final BoardsRepository boardsRepository;
	private BoardsInteractor.Callback callback;
	private BoardSelectionProvider boardSelectionProvider;
	private PlaceProvider placeProvider;
	private OptionsProvider optionsProvider;

	public BoardsInteractorImpl(BoardsRepository boardsRepository,
	                            BoardSelectionProvider boardSelectionProvider,
	                            PlaceProvider placeProvider,
	                            OptionsProvider optionsProvider) {
		this.boardsRepository = boardsRepository;
		this.boardSelectionProvider = boardSelectionProvider;
		this.placeProvider = placeProvider;
		this.optionsProvider = optionsProvider;
	}

	@Override
	public void destroy() {
		boardsRepository.destroy();
	}

	@Override
	public void setCallback(BoardsInteractor.Callback callback) {
		this.callback = callback;
	}

	@Override
	public void setCurrentBoard(int currentBoard) {
		boardSelectionProvider.setCurrentBoardSelection(currentBoard);
	}

	@Override
	public void deselectBoard() {
		// -1 is the same no-selection value BoardViewModel uses.
		boardSelectionProvider.setCurrentBoardSelection(-1);
	}

	@Override
	public void loadBoards() {
		if (placeProvider.getCommunityPlace().isUnknown()) {
			// No request is made here; the empty model has no boards and an unknown location.
			callback.onBoardsRetrieved(new BoardViewModel());
		} else {
			boardsRepository.loadBoards(currentLatLng(), this);
		}
	}

	@Override
	public void actionSelected(BulletinBoard.Item item) {
		String action = item.getAction();
		if (action != null) {
			switch (action) {
				case "webview":
					callback.showWebview(item.getActionUrl());
					break;
				case "phone":
					callback.callPhoneNumber(item.getActionUrl());
					break;
				case "url":
					callback.showWithApp(item.getActionUrl());
					break;
				// "none" falls through to default, so it, a null action and any unrecognised
				// action all do nothing.
				case "none":
					// do nothing
				default:
					break;
			}
		}
	}

	@Override
	public void onBulletinBoardSuccess(BulletinBoard[] boards) {
		// The new boards are stored before the saved index is read, and BoardViewModel then resets
		// that index to -1 if it lies outside the new array, e.g. index 4 with three boards.
		boardSelectionProvider.setLatestBoards(boards);

		int selectedBoardIndex = boardSelectionProvider.getCurrentBoardIndex();
		BoardViewModel boardViewModel = new BoardViewModel(boards, selectedBoardIndex, currentLatLng());
		boardViewModel.setPlaceSearchEnabled(optionsProvider.isPlaceSearchEnabled());
		callback.onBoardsRetrieved(boardViewModel);
	}

	@Override
	public void onBulletinBoardFailure(RetrofitException exception) {
		callback.onBoardsRetrievedFailed(exception);
	}

	@NonNull
	private LatLng currentLatLng() {
		return placeProvider.getCommunityPlace().getPlaceLatLng();
	}
}
