/*
 * Counts user reports in preferences; apply adds one, and evaluate passes on every fifth count
 * starting from one. It is not internal, so it only gates calls that name it.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

public class ReportsRule implements Rule {
	public static final String REPORTS_RULE_NAME = "ReportsRule";
	private static final int USER_REPORT_REVIEW_TRIGGER = 5;
	private static final String SHARED_PREF_USER_REPORTS = "UserReports:Int:ObmeNixRatingHandler";
	private SharedPreferences sharedPreferences;

	@Override
	public boolean evaluate() {
		// A missing key reads as 0, and 0 % 5 is 0, so the rule fails before the first apply;
		// after one apply the count is 1 and it passes, and after seven it is 7 % 5 = 2 and it
		// fails.
		int currentReport = getCurrentUserReports();

		// Triggers at report counts 1, 6, 11, 16...
		return currentReport % USER_REPORT_REVIEW_TRIGGER == 1;
	}

	@Override
	public void apply() {
		int userReports = getCurrentUserReports();

		// Read-then-write with no locking, so two applies at the same time can both store the same
		// count.
		sharedPreferences.edit().putInt(SHARED_PREF_USER_REPORTS, userReports + 1).apply();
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
		return REPORTS_RULE_NAME;
	}

	private int getCurrentUserReports() {
		return sharedPreferences.getInt(SHARED_PREF_USER_REPORTS, 0);
	}
}
