/*
 * Declares how to load bulletin boards near a map point; the callback receives the board array or
 * the Retrofit exception behind a failure.
 */
package com.obmenix.ma.android.data.board;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.base.domain.repositories.Repository;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

public interface BoardsRepository extends Repository {

    interface Callback {
        void onBulletinBoardSuccess(BulletinBoard[] result);
        void onBulletinBoardFailure(RetrofitException exception);
    }

    void loadBoards(LatLng point, Callback callback);
}
