package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

/**
 * One condition for the rating prompt, keeping its state in the rating preferences.
 */
public interface Rule {

    /**
     * True when this rule lets the prompt show.
     */
    boolean evaluate();

    /**
     * Records the event this rule counts.
     */
    void apply();

    /**
     * Internal rules gate every prompt; the others are evaluated by name.
     */
    boolean isInternal();

    /**
     * Must be set before evaluate or apply run; RatingHandler.setRules does this.
     */
    void setSharedPreferences(SharedPreferences sharedPreferences);

    /**
     * RatingHandler registers and looks up the rule under this key.
     */
    String getName();
}
