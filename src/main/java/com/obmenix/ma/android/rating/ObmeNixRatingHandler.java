/*
 * Decides whether to show an app-rating prompt and runs the chain of dialogs that follows. Rules
 * are registered by name and all write to the one SharedPreferences given to the constructor.
 * evaluateRule gives up when the options provider disables the prompt, then requires every
 * internal rule and then the named rule to pass before any dialog opens. The flow marks the
 * once-per-day rule, asks how the app is working, and branches to a rating dialog or a help dialog
 * that can record a never-ask-again choice. setRules must register the rules that applyRule names
 * here, or applyRule throws.
 */
package com.obmenix.ma.android.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.HelpActivity;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.rating.rules.DontBotherMeRule;
import com.obmenix.ma.android.rating.rules.OncePerDayRule;
import com.obmenix.ma.android.rating.rules.Rule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

/**
 * See Also {@link com.obmenix.ma.android.rating.RatingHandler}.
 */
public class ObmeNixRatingHandler implements RatingHandler {
	private static final String RATING_HANDLER_POSITIVE_EVENT = "RatingHandlerPositiveEvent";
	private static final String RATING_HANDLER_NEGATIVE_EVENT = "RatingHandlerNegativeEvent";
	/**
	 * Keyed by Rule.getName(); a later rule with the same name replaces the earlier one.
	 */
	private Map<String, Rule> rules;
	private SharedPreferences sharedPreferences;

	/**
	 * Callbacks to the caller: onRatingAction fires only on the rating dialog's "not now", and
	 * onDontBotherMeAction only when the never-ask-again box is ticked.
	 */
	public interface ActionsListener {
		void onRatingAction();

		void onDontBotherMeAction();
	}

	/**
	 * Constructor.
	 *
	 * @param sharedPreferences sharedPreferences to be used across all rules,
	 *                          to store rules data.
	 */
	public ObmeNixRatingHandler(
			@Named("ratings")
			SharedPreferences sharedPreferences
	) {
		this.rules = new HashMap<>();
		this.sharedPreferences = sharedPreferences;
	}

	@Override
	public void setRules(List<Rule> rules) {
		// Each rule gets the shared preferences before it is stored, so its evaluate and apply
		// read and write the same store; calling setRules again adds to the map rather than
		// clearing it.
		for (Rule rule : rules) {
			rule.setSharedPreferences(sharedPreferences);
			this.rules.put(rule.getName(), rule);
		}
	}

	@Override
	public void applyRule(String ruleName) {
		// Unregistered names throw IllegalArgumentException instead of being ignored.
		Rule savedRule = rules.get(ruleName);

		if (savedRule == null) {
			throw new IllegalArgumentException(ruleName + " not found");
		}

		savedRule.apply();
	}

	@Override
	public void evaluateRule(String ruleName, Context context, ActionsListener actionsListener, OptionsProvider optionsProvider) {
		// This check comes first, so when the prompt is disabled even an unregistered rule name
		// returns quietly without throwing.
		if (!optionsProvider.showRatingsprompt()) {
			return;
		}

		Rule savedRule = rules.get(ruleName);

		if (savedRule == null) {
			throw new IllegalArgumentException(ruleName + " not found");
		}

		// Internal rules act as global gates checked before the named rule; if the named rule is
		// itself internal, it is evaluated twice.
		if (evaluateInternalRules()) {
			if (savedRule.evaluate()) {
				startDialogFlow(context, actionsListener);
			}
		}
	}

	/**
	 * Returns true when no internal rule is registered, and stops at the first internal rule whose
	 * evaluate returns false.
	 */
	public boolean evaluateInternalRules() {
		boolean result = true;

		List<Rule> internalRulesList = new ArrayList<>(rules.values());

		for (Rule rule : internalRulesList) {
			if (rule.isInternal() && !rule.evaluate()) {
				result = false;
				break;
			}
		}

		return result;
	}

	private void startDialogFlow(Context context, ActionsListener listener) {
		// Limit showing the dialog to once per day.
		applyRule(OncePerDayRule.ONCE_PER_DAY_RULE_NAME);
		// This single builder is passed to every later dialog, so each step overwrites the title
		// and buttons set by the step before it.
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.SCF_AlertDialog_review);
		showHowSCFIsWorkingDialog(context, builder, listener);
	}

	private void showHowSCFIsWorkingDialog(Context context, AlertDialog.Builder builder, ActionsListener listener) {
		builder.setTitle(context.getString(R.string.how_is_scf_working));
		builder.setPositiveButton(context.getString(R.string.great), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The next dialog is shown before the analytics event is logged; both events are
				// logged with no parameters.
				showRatingDialog(context, builder, listener);
				FirebaseAnalytics.getInstance(context).logEvent(RATING_HANDLER_POSITIVE_EVENT, null);
			}
		});

		builder.setNegativeButton(context.getString(R.string.not_good), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showHelpDialog(context, builder, listener);
				FirebaseAnalytics.getInstance(context).logEvent(RATING_HANDLER_NEGATIVE_EVENT, null);
			}
		});

		builder.show();
	}

	private Bundle createRatingHandlerEventBundle(boolean isWorkingGood) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("isWorkingGood", isWorkingGood);
		return bundle;
	}


	private void showHelpDialog(Context context, AlertDialog.Builder builder, ActionsListener listener) {
		builder.setTitle(context.getString(R.string.let_us_know_how_we_can_help));
		// The checkbox is captured by the button listeners below and read only when a button is
		// clicked.
		View view = View.inflate(context, R.layout.dialog_checkbox, null);
		CheckBox checkBox = view.findViewById(R.id.dialog_checkbox);
		checkBox.setText(R.string.neverAskAgainText);
		builder.setView(view);

		builder.setPositiveButton(context.getString(R.string.okay), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Ticking the box records the don't-bother choice, and the help screen opens on
				// "okay" whether or not the box is ticked.
				if (checkBox.isChecked()) {
					// Record that you should not bother the user with reviews.
					applyRule(DontBotherMeRule.DONT_BOTHER_ME_RULE_NAME);
					listener.onDontBotherMeAction();
				}
				context.startActivity(new Intent(context, HelpActivity.class));
			}
		});

		builder.setNegativeButton(context.getString(R.string.not_now), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// "Not now" only dismisses, after recording the don't-bother choice if the box is
				// ticked.
				if (checkBox.isChecked()) {
					// Record that you should not bother the user with reviews.
					applyRule(DontBotherMeRule.DONT_BOTHER_ME_RULE_NAME);
					listener.onDontBotherMeAction();
				}
				dialog.dismiss();
			}
		});

		builder.show();
	}

	private void showRatingDialog(Context context, AlertDialog.Builder builder, ActionsListener listener) {
		// Record that you should not bother the user with reviews.
		applyRule(DontBotherMeRule.DONT_BOTHER_ME_RULE_NAME);
		builder.setTitle(context.getString(R.string.give_good_rating));
		builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Choosing "yes" opens the store page and does not call the listener.
				showPlayStorePage(context);
			}
		});

		builder.setNegativeButton(context.getString(R.string.not_now), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onRatingAction();
				dialog.dismiss();
			}
		});

		builder.show();
	}

	private void showPlayStorePage(Context context) {
		final String appPackage = context.getPackageName();
		// Builds the Play Store details link from this app's package name and opens it with
		// ACTION_VIEW, e.g. package a.b gives details?id=a.b.
		final String url = "https://play.google.com/store/apps/details?id=" + appPackage;
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}
}
