/*
 * Declares the authentication contract: keeping, reading and deleting an access token, checking an
 * OAuth redirect URI, tracking the current user, building a sign-in URI and logging out.
 */
package com.obmenix.ma.android.auth;

import android.net.Uri;

import com.obmenix.ma.android.objects.apiv2.User;
import com.obmenix.ma.android.objects.auth.AccessToken;

public interface AuthManagerHelper {

	boolean isAuthenticated();

	boolean hasToken();

	void storeToken(AccessToken accessToken);

	String provideToken();

	void destroyToken();

	void validateOAuthUri(Uri uri);

	User authenticatedUser();

	void setUser(User user);

	void logout();

	Uri buildUri(String authType);

	boolean userCanAcknowledge();
}
