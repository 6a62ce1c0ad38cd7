/*
 * Declares the boards use case: callers ask it to load boards, change the stored selection or run
 * an item's action, and it answers through Callback.
 */
package com.obmenix.ma.android.board.domain;

import com.obmenix.ma.android.base.domain.interactors.Interactor;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

public interface BoardsInteractor extends Interactor<BoardsInteractor.Callback> {
	void loadBoards();

	void setCurrentBoard(int currentBoard);

	void deselectBoard();

	void actionSelected(BulletinBoard.Item item);

	interface Callback {
		void onBoardsRetrieved(BoardViewModel boardViewModel);

		void onBoardsRetrievedFailed(RetrofitException error);

		void callPhoneNumber(String actionUrl);

		void showWebview(String actionUrl);

		void showWithApp(String actionUrl);
	}
}
