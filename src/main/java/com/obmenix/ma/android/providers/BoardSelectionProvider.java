/*
 * Persists the list of available bulletin board IDs and the currently selected board in a private
 * SharedPreferences file, and rebuilds a BoardPreference from those two values on every read.
 * setLatestBoards stores a new ID list as one comma-joined string only when it differs from the
 * stored one. It then resets the selection to index 0 when exactly one board exists and to -1
 * otherwise. Selections are resolved through BoardPreference.selectBoard against the stored list,
 * so the list must be written before a selection is made.
 */
package com.obmenix.ma.android.providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmenix.ma.android.board.domain.BoardPreference;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BoardSelectionProvider {
    private final static String PREF_BOARD_SELECTION = "BOARD_SELECTION_PREFERENCE";
    private final static String PREF_BOARD_IDS = "PREF_BOARD_IDS";
    private final static String PREF_CURRENT_BOARD = "PREF_CURRENT_BOARD";

    private Context context;

    @Inject
    public BoardSelectionProvider(Context context) {
        this.context = context;
    }

    public BoardPreference getStoredBoardPreference() {
        return new BoardPreference(getBoardIdList(), getPrefCurrentBoard());
    }

    public int getCurrentBoardIndex() {
        return getStoredBoardPreference().getSelectedBoardIndex();
    }

    public void setCurrentBoardSelection(int boardIndex) {
        getSharedPreferences().edit()
                .putString(PREF_CURRENT_BOARD, getStoredBoardPreference().selectBoard(boardIndex).getSelectedBoard())
                .apply();
    }

    public void setLatestBoards(BulletinBoard[] latestBoards) {
        if (boardsChanged(latestBoards)) {
            // The IDs are written before the selection reset because setCurrentBoardSelection
            // re-reads the stored list; apply updates the in-memory preferences at once, so that
            // re-read already sees the new IDs.
            String boardsIds = getStringIds(latestBoards);
            getSharedPreferences().edit()
                    .putString(PREF_BOARD_IDS, boardsIds)
                    .apply();
            if (latestBoards.length == 1) {
                setCurrentBoardSelection(0);
            } else {
                setCurrentBoardSelection(-1);
            }
        }
    }

    private boolean boardsChanged(BulletinBoard[] latestBoards) {
        List<String> result = new ArrayList<>();
        for (BulletinBoard board : latestBoards) {
            result.add(board.getId());
        }
        // The comparison is order-sensitive: incoming boards x, y against stored y, x count as a
        // change and reset the selection.
        return !result.equals(getStoredBoardPreference().getBoardIds());
    }

    private String getPrefCurrentBoard() {
        return getSharedPreferences().getString(PREF_CURRENT_BOARD, "");
    }

    private String getStringIds(BulletinBoard[] boards) {
        String result;
        if (boards.length == 0) {
            result = "";
        } else {
            result = boards[0].getId();
            // Joins the IDs with commas and no spaces, e.g. IDs x, y, z give "x,y,z"; an empty
            // array gives an empty string.
            for (int i = 1; boards.length > i; i++) {
                result = result.concat("," + boards[i].getId());
            }
        }
        return result;
    }

    private ArrayList<String> getBoardIdList() {
        return csvToArrayList(getSharedPreferences().getString(PREF_BOARD_IDS, ""));
    }

    private ArrayList<String> csvToArrayList(String csvIds) {
        // Splits on commas and drops the whitespace around them, so "x , y" gives [x, y].
        return StringUtils.isNoneEmpty(csvIds) ? new ArrayList<String>(Arrays.asList(csvIds.split("\\s*,\\s*"))) : new ArrayList<String>();
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREF_BOARD_SELECTION, Context.MODE_PRIVATE);
    }
}
