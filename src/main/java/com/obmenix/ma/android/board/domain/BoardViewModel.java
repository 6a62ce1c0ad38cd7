/*
 * Holds what the boards screen displays: the fetched boards, which one is selected, the location
 * they were fetched for, and whether place search is on. Index -1 means no selection, and
 * setCurrentBoardIndex turns any out-of-range value into it. The no-argument constructor leaves
 * boards null and the location unknown, and the interactor returns that form when the community
 * place is unknown.
 */
package com.obmenix.ma.android.board.domain;

import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.constants.LocationConstants;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.util.ArrayUtil;

import java.util.Arrays;

public class BoardViewModel {
	private int currentBoardIndex = -1;
	private BulletinBoard[] boards;
	private boolean knownLocation = false;
	/**
	 * Default location until a constructor with boards supplies the real one.
	 */
	private LatLng latlng = LocationConstants.NEW_HAVEN_LATLNG;
	private boolean isPlaceSearchEnabled = true;

	public BoardViewModel() {
	}

	public BoardViewModel(@NonNull BulletinBoard[] boards, int selectedBoardIndex, LatLng latLng) {
		this.boards = boards;
		knownLocation = true;
		latlng = latLng;
		// With exactly one board it is always selected, whatever index was passed; otherwise the
		// index goes through the range check.
		if (hasOneBoard()) {
			currentBoardIndex = 0;
		} else {
			setCurrentBoardIndex(selectedBoardIndex);
		}
	}

	public BoardViewModel(@NonNull BulletinBoard[] boards, LatLng latlng) {
		this(boards, -1 /*nothing selected*/, latlng);
	}

	public BulletinBoard[] getBoards() {
		return boards;
	}

	public void setBoards(BulletinBoard[] boards) {
		this.boards = boards;
	}

	public int getCurrentBoardIndex() {
		return currentBoardIndex;
	}

	public BulletinBoard getCurrentBoard() {
		// Call only when hasCurrentBoard is true; with index -1 the array access throws.
		return boards[currentBoardIndex];
	}

	public void setCurrentBoardIndex(int currentBoardIndex) {
		// Requires boards to be set. For three boards, 2 is kept, while 3 or -5 become -1.
		if (currentBoardIndex < -1 || currentBoardIndex >= boards.length) {
			this.currentBoardIndex = -1;	// no selection if the index is outside the array
		} else {
			this.currentBoardIndex = currentBoardIndex;
		}
	}

	public void deselectBoard() {
		currentBoardIndex = -1;
	}

	public boolean isEmpty() {
		return boards == null || boards.length == 0;
	}

	private boolean hasOneBoard() {
		return boards != null && boards.length == 1;
	}

	public int indexOfBoard(BulletinBoard otherBoard) {
		return ArrayUtil.indexOf(boards, otherBoard);
	}

	public boolean hasCurrentBoard() {
		return currentBoardIndex != -1;
	}

	public boolean isKnownLocation() {
		return knownLocation;
	}

	public void setKnownLocation(boolean knownLocation) {
		this.knownLocation = knownLocation;
	}

	public boolean shouldShowPickerIcon() {
		return hasCurrentBoard() && moreThanOneBoard();
	}

	public LatLng getLatlng() {
		return latlng;
	}

	public String getBoardCount() {
		// Capped for display: 150 boards give "99".
		return String.valueOf(Math.min(getBoards().length, 99));
	}

	private boolean moreThanOneBoard() {
		return getBoards().length > 1;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		BoardViewModel that = (BoardViewModel) o;

		// isPlaceSearchEnabled takes no part in equality or the hash, so two models differing only
		// in that flag are equal.
		if (currentBoardIndex != that.currentBoardIndex) return false;
		if (knownLocation != that.knownLocation) return false;
		if (!Arrays.equals(boards, that.boards)) return false;
		return latlng != null ? latlng.equals(that.latlng) : that.latlng == null;

	}

	@Override
	public int hashCode() {
		int result = Arrays.hashCode(boards);
		result = 31 * result + currentBoardIndex;
		result = 31 * result + (knownLocation ? 1 : 0);
		result = 31 * result + (latlng != null ? latlng.hashCode() : 0);
		return result;
	}

	public boolean isPlaceSearchEnabled() {
		return isPlaceSearchEnabled;
	}

	public void setPlaceSearchEnabled(boolean placeSearchEnabled) {
		isPlaceSearchEnabled = placeSearchEnabled;
	}
}
