package com.obmenix.ma.android.objects.auth;

/**
 * The token handed back by the OAuth redirect, with its type (for example "Bearer").
 */
public class AccessToken {

    private String accessToken;
    private String tokenType;

    /**
     * Neither value is checked; the pair is held exactly as the redirect gave it.
     */
    public AccessToken(String accessToken, String tokenType) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
