/*
 * Limits the prompt to once per calendar day by storing today's date string, formatted by
 * DateUtil, when applied. evaluate passes whenever the stored string differs from today's, and it
 * is internal, so it gates every prompt.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

import com.obmenix.ma.android.date.DateUtil;

import java.util.Date;

public class OncePerDayRule implements Rule {
	public static final String ONCE_PER_DAY_RULE_NAME = "OncePerDayRule";
	private static final String SHARED_PREF_LAST_TIME_SHOWED = "LastTimeShowed:String:ObmeNixRatingHandler";
	private SharedPreferences sharedPreferences;

	@Override
	public boolean evaluate() {
		String lastShownDate = sharedPreferences.getString(
				SHARED_PREF_LAST_TIME_SHOWED,
				""
		);

		String currentStringDate = DateUtil.toYearMonthDayFormat(new Date());

		// Compares strings rather than dates, so any change in the formatted day passes, including
		// a clock set backwards.
		return !lastShownDate.equals(currentStringDate);
	}

	@Override
	public void apply() {
		// The handler applies this as the first dialog opens, so a second evaluation later that
		// day fails.
		sharedPreferences.edit().putString(
				SHARED_PREF_LAST_TIME_SHOWED,
				DateUtil.toYearMonthDayFormat(new Date())
				).apply();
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
		return ONCE_PER_DAY_RULE_NAME;
	}
}
