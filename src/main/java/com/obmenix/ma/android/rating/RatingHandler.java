package com.obmenix.ma.android.rating;

import android.content.Context;

import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.rating.rules.Rule;

import java.util.List;

/**
 * Decides when to ask the user to rate the app, from named rules. Rules must be registered with
 * setRules before they are applied or evaluated by name.
 */
public interface RatingHandler {

    /**
     * Registers the rules under their names, giving them the rating preferences.
     */
    void setRules(List<Rule> rules);

    /**
     * Records that the event the named rule counts has happened.
     */
    void applyRule(String ruleName);

    /**
     * Shows the rating prompt when the app options allow it, the internal rules pass and the
     * named rule passes.
     */
    void evaluateRule(String ruleName, Context context, ObmeNixRatingHandler.ActionsListener actionsListener,
                      OptionsProvider optionsProvider);
}
