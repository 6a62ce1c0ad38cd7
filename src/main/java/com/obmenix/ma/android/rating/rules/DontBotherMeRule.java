/*
 * An internal rule that blocks every rating prompt once any value has been stored under its key.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

public class DontBotherMeRule implements Rule {
	public static final String DONT_BOTHER_ME_RULE_NAME = "DontBotherMeRule";
	public static final String SHARED_PREF_DONT_BOTHER_ME = "DontBotherMe:int:ObmeNixRatingHandler";
	private SharedPreferences sharedPreferences;
	private int versionCode;

	@Override
	public boolean evaluate() {
		// -1 is the default for an unset key, so the rule passes until apply has run once.
		return sharedPreferences.getInt(SHARED_PREF_DONT_BOTHER_ME, -1) == -1;
	}

	@Override
	public void apply() {
		// versionCode is never assigned in this class, so this stores 0; any value other than -1
		// makes evaluate false from then on.
		sharedPreferences.
				edit().
				putInt(SHARED_PREF_DONT_BOTHER_ME, versionCode).apply();
	}

	@Override
	public boolean isInternal() {
		return true;
	}

	@Override
	public void setSharedPreferences(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	@Override
	public String getName() {
		return DONT_BOTHER_ME_RULE_NAME;
	}
}
