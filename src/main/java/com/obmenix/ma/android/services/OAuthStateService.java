/*
 * Holds a random OAuth state token, generated at construction and replaced after every check.
 * confirmAndResetState compares a returned value against the current token and always issues a new
 * one.
 */
package com.obmenix.ma.android.services;

import android.util.Base64;

import java.security.SecureRandom;

public class OAuthStateService {

	private String state;
	/**
	 * 20 random bytes encode to 27 Base64 characters without padding.
	 */
	int STATE_LENGTH = 20;

	public OAuthStateService() {
		resetState();
	}

	public String getState() {
		return state;
	}

	public boolean confirmAndResetState(String actualState) {
		String savedState = getState();
		// Resetting before the comparison makes each token good for one check only, whether or not
		// it matched.
		resetState();

		// A null argument gives false, since the saved token is never null.
		return savedState.equals(actualState);
	}

	private void resetState() {
		state = generateState(STATE_LENGTH);
	}

	private String generateState(int length) {
		SecureRandom random = new SecureRandom();
		byte[] bytes = new byte[length];
		random.nextBytes(bytes);
		// The URL-safe alphabet with no padding or line breaks lets the token be placed in a URL
		// query without escaping.
		return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
	}
}
