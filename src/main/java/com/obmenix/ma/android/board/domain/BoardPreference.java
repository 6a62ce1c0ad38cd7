/*
 * Holds a list of board ids and at most one chosen id, using the NO_SELECTION marker when nothing
 * is chosen; selectBoard returns a new instance instead of changing this one.
 */
package com.obmenix.ma.android.board.domain;

import android.support.annotation.NonNull;

import java.util.ArrayList;

public class BoardPreference {
	private ArrayList<String> boardIds;

	private static final String NO_SELECTION = "";
	private String selectedBoard;

	public BoardPreference(ArrayList<String> boardIds) {
		// A single id is chosen automatically; a list of zero or several ids starts with no
		// selection.
		this(boardIds, (boardIds.size() == 1 ? boardIds.get(0) : NO_SELECTION));
	}

	public BoardPreference(ArrayList<String> boardIds, @NonNull String selectedBoard) {
		this.boardIds = boardIds;
		this.selectedBoard = NO_SELECTION;
		// An id not in boardIds is silently replaced by NO_SELECTION: for ids [a, b], passing c
		// gives no selection.
		if (isValidId(selectedBoard)) {
			this.selectedBoard = selectedBoard;
		}
	}

	private boolean isValidId(String selectedBoard) {
		return selectedBoard.isEmpty() || (boardIds.indexOf(selectedBoard) != -1);
	}

	public ArrayList<String> getBoardIds() {
		return boardIds;
	}

	public String getSelectedBoard() {
		return selectedBoard;
	}

	public int getSelectedBoardIndex() {
		return boardIds.indexOf(selectedBoard);
	}

	public BoardPreference selectBoard(int boardIndex) {
		BoardPreference boardPreference;
		try {
			boardPreference = new BoardPreference(boardIds, boardIds.get(boardIndex));
		} catch (IndexOutOfBoundsException exc) {
			boardPreference = new BoardPreference(boardIds);
		}
		return boardPreference;
	}

}
