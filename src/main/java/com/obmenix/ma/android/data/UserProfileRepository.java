/*
 * Declares a one-shot user profile load that reports only success or failure, without passing the
 * profile back.
 */
package com.obmenix.ma.android.data;

import com.obmenix.ma.android.base.domain.repositories.Repository;

public interface UserProfileRepository extends Repository {
    interface Callback {
        void onUserProfileSuccess();
        void onUserProfileFailure(Throwable throwable);
    }

    void loadUserProfile(Callback callback);


}
