/*
 * Counts app starts in preferences, where apply adds one and evaluate passes only when the count
 * is exactly three. It is not internal, so it gates only calls that name it.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

public class BootRule implements Rule {

	public static final String BOOT_RULE_NAME = "BootRule";
	public static final int APP_START_REVIEW_TRIGGER = 3;
	private static final String SHARED_PREF_APP_STARTS = "AppStarts:Int:ObmeNixRatingHandler";
	private SharedPreferences sharedPreferences;

	@Override
	public boolean evaluate() {
		int currentAppBoots = getCurrentAppBoots();

		// Equality rather than >= makes this pass for one count only: after three applies it is
		// true, and after a fourth it stays false.
		return (currentAppBoots == APP_START_REVIEW_TRIGGER);
	}

	@Override
	public void apply() {
		int currentAppBoots = getCurrentAppBoots();

		sharedPreferences.edit().putInt(SHARED_PREF_APP_STARTS, currentAppBoots + 1).apply();
	}

	@Override
	public boolean isInternal() {
		return false;
	}

	@Override
	public void setSharedPreferences(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	@Override
	public String getName() {
		return BOOT_RULE_NAME;
	}

	private int getCurrentAppBoots() {
		// A missing key reads as 0, so a fresh install starts at zero starts.
		return sharedPreferences.getInt(SHARED_PREF_APP_STARTS, 0);
	}
}
