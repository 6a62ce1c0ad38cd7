/*
 * Declares clearing, setting and reading the current user profile.
 */
package com.obmenix.ma.android.auth;

import com.obmenix.ma.android.objects.apiv2.User;

public interface ProfileController {
    void clearUser();

    void setUser(User user);

    User getUserIfAvail();
}
