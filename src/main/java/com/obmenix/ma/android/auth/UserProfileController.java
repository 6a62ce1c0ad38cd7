/*
 * Keeps the user profile as JSON in preferences under one key, with an in-memory copy. setUser
 * writes both, getUserIfAvail returns the copy or loads it from the stored JSON when the copy is
 * empty, and clearUser empties both. As a @PerApplication class, one instance serves its whole
 * component, so they share that copy.
 */
package com.obmenix.ma.android.auth;

import android.content.Context;

import com.google.gson.Gson;
import com.obmenix.ma.android.dagger.common.scopes.PerApplication;
import com.obmenix.ma.android.net.DeserializeResponse;
import com.obmenix.ma.android.objects.apiv2.User;
import com.obmenix.ma.android.util.PrefsUtil;

@PerApplication
public class UserProfileController implements ProfileController {

	private final static boolean GLOBAL_DEBUG = false;
	private final static boolean LOCAL_DEBUG = true;
	private final static boolean D = LOCAL_DEBUG && GLOBAL_DEBUG;

	private static final String TAG = "UserProfileController";

	private static final String PREF_PROFILE = "user_profile_json";

	private final Context c;

	/**
	 * Cached copy of the stored profile; filled on first read and by setUser.
	 */
	private User mUser;

	public UserProfileController(Context context) {
		this.c = context;
	}

	@Override
	public void clearUser() {
		mUser = null;
		// The cache is cleared too, since getUserIfAvail would otherwise keep returning the old
		// user without reading preferences.
		PrefsUtil.putString (PREF_PROFILE, null, c);
	}

	@Override
	public void setUser(User user) {
		// Caches the new user as well as storing it, so getUserIfAvail returns the new profile.
		mUser = user;
		PrefsUtil.putString(PREF_PROFILE, new Gson().toJson(user), c);
	}

	@Override
	public User getUserIfAvail() {
		// With nothing stored, the cache stays null, so each call reads preferences again.
		if (mUser == null) {
			String userString = PrefsUtil.getString(PREF_PROFILE, null, c);

			if (userString != null) {
				DeserializeResponse<User> desResponse = new DeserializeResponse<User>();
				// The deserializer returns a list, and only its first element is kept as the
				// profile.
				mUser = (User) desResponse.getJavaObject(userString, User.class).get(0);
			}
		}
		return mUser;
	}
}
