/*
 * Runs an OAuth token sign-in. buildUri makes an authorize URL from the configured base URL, a
 * client id chosen by hostname and a state from OAuthStateService. When the redirect arrives,
 * validateOAuthUri reads the URI fragment and stores the token only if that state passes
 * confirmAndResetState. The token lives in private SharedPreferences, while the user profile is
 * delegated to ProfileController; isAuthenticated needs both, and logout clears both.
 */
package com.obmenix.ma.android.auth;

import android.content.Context;
import android.net.Uri;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.config.AppBuild;
import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.objects.apiv2.User;
import com.obmenix.ma.android.objects.auth.AccessToken;
import com.obmenix.ma.android.services.OAuthStateService;
import com.obmenix.ma.android.util.StringUtils;

import java.util.HashMap;

public class AuthManagerImpl implements AuthManagerHelper {

	private final static boolean GLOBAL_DEBUG = false;
	private final static boolean LOCAL_DEBUG = true;
	/**
	 * Evaluates to false because GLOBAL_DEBUG is false, whatever LOCAL_DEBUG holds.
	 */
	private final static boolean D = LOCAL_DEBUG && GLOBAL_DEBUG;

	private static final String TAG = "AuthManager";

	/**
	 * Sent as redirect_uri by buildUri and also used by validateOAuthUri as the required prefix,
	 * so changing it changes both sides together.
	 */
	public static final String REDIRECT_URI = "com.obmenix.samplecity.app://oauth/callback";
	public static final String OAUTH_PATH = "/oauth/authorize";

	private static final String ACCESS_TOKEN_PREF = "Pref:access_token_pref";
	private static final String ACCESS_TOKEN = "Pref:access_token";

	private final OAuthStateService oAuthStateService;
	private final Context context;
	private final ProfileController profileController;

	public AuthManagerImpl(Context context, OAuthStateService oAuthStateService,
                           ProfileController profileController) {
		this.context = context;
		this.oAuthStateService = oAuthStateService;
		this.profileController = profileController;
	}

	public static Uri buildUri(String oauthState, Context context, String authType) {

		// path() replaces any path already in the base URL, and response_type=token requests the
		// token in the URI fragment, which is why validateOAuthUri parses the fragment.
		return Uri.parse(UrlConfig.getBaseUrl(context)).buildUpon()
				.path(OAUTH_PATH)
				.appendQueryParameter("client_id", getClientId(context))
				.appendQueryParameter("response_type", "token")
				.appendQueryParameter("redirect_uri", REDIRECT_URI)
				.appendQueryParameter("scf_login", authType)
				.appendQueryParameter("state", oauthState).build();
	}

	private static String getClientId(Context context) {
		// Only the two exact hostname strings pick the int or prod client id; any other hostname
		// falls through to the test client id.
		switch(AppBuild.getHostname(context)) {
			case "ENVIRONMENT.INT":
				return context.getString(R.string.int_client_id);
			case "ENVIRONMENT.PROD":
				return context.getString(R.string.prod_client_id);
			default:
				return context.getString(R.string.test_client_id);
		}
	}

	@Override
	public boolean isAuthenticated() {
		// True only when a token is stored and the profile controller also returns a user; a token
		// alone is enough for hasToken only.
		return provideToken() != null && authenticatedUser() != null;
	}

	@Override
	public boolean hasToken() {
		return provideToken() != null;
	}

	@Override
	public void storeToken(AccessToken accessToken) {
		context.getSharedPreferences(ACCESS_TOKEN_PREF, Context.MODE_PRIVATE)
                .edit()
				.putString(ACCESS_TOKEN, accessToken.getTokenType().concat(" ").concat(accessToken.getAccessToken()))
                .apply();
	}

	@Override
	public String provideToken() {
		// Returns null when nothing was stored or after destroyToken; hasToken and isAuthenticated
		// depend on that null.
		return context.getSharedPreferences(ACCESS_TOKEN_PREF, Context.MODE_PRIVATE).getString(ACCESS_TOKEN, null);
	}

	@Override
	public void destroyToken() {
		// Putting null removes the key in SharedPreferences, so provideToken returns null
		// immediately afterwards.
		context.getSharedPreferences(ACCESS_TOKEN_PREF, Context.MODE_PRIVATE).edit().putString(ACCESS_TOKEN, null).apply();
	}

	/**
	 * Example: fragment "access_token=abc&token_type=Bearer&state=xyz" yields three entries. A
	 * pair without '=', with an empty value, or with a second '=' does not split into exactly two
	 * parts and is dropped, and a repeated key keeps its last value.
	 */
	private HashMap<String, String> getFragmentParams(Uri uri) {
	    HashMap<String, String> query_parameters = new HashMap<>();
	    String fragment_params = uri.getFragment();
	    if (fragment_params != null) {
	        for (String pair : fragment_params.split("&")) {
	            String[] parsed_pair = pair.split("=");
	            if (parsed_pair.length == 2) {
	                query_parameters.put(parsed_pair[0], parsed_pair[1]);
	            }
	        }
	    }
	    return query_parameters;
	}

	@Override
	public void validateOAuthUri(Uri uri) {
		// A null URI or one not starting with REDIRECT_URI is ignored without any error or
		// callback.
		if (uri != null && uri.toString().startsWith(REDIRECT_URI)) {
	        HashMap<String, String> params = getFragmentParams(uri);
			String accessToken = params.get("access_token");
			String type = params.get("token_type");
			String state = params.get("state");
			// Keys absent from the fragment arrive here as null and are checked downstream.
			validateTokenAndStoreIfPresent(state, accessToken, type);
		}
	}

	private void validateTokenAndStoreIfPresent(String returnedOauthState, String accessToken, String accessTokenType) {
		// When the state check fails, nothing is stored and nothing is reported; a blank token
		// after a valid state is dropped as well.
		if (oAuthStateService.confirmAndResetState(returnedOauthState)) {
			// Only store the token once the oauth state has been validated.
			if (StringUtils.isNotBlank(accessToken)) {
				storeToken(new AccessToken(accessToken, accessTokenType));
			}
		}
	}

	@Override
	public User authenticatedUser() {
		return profileController.getUserIfAvail();
	}

	@Override
	public void setUser(User user) {
		profileController.setUser(user);
	}

	@Override
	public void logout() {
		destroyToken();
		profileController.clearUser();
	}

	public OAuthStateService getOAuthStateService() {
		return oAuthStateService;
	}

	@Override
	public Uri buildUri(String authType) {
		// The state placed in the URL comes from the service, and the redirect must later return
		// that same value to pass confirmAndResetState.
		return buildUri(getOAuthStateService().getState(), context, authType);
	}

	@Override
	public boolean userCanAcknowledge() {
		// The null check short-circuits, so getCanAcknowledge is only called when a user exists.
		return this.authenticatedUser() != null && this.authenticatedUser().getCanAcknowledge();
	}
}
