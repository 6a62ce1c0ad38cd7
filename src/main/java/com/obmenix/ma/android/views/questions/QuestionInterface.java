package com.obmenix.ma.android.views.questions;

import com.obmenix.ma.android.objects.report.Answer;

/**
 * A widget that asks one question and reports the user's answer as it changes.
 */
public interface QuestionInterface {

    /**
     * Starts reporting answers to the callback. An answer the widget already shows (a previous
     * answer or a default text) is reported at once.
     */
    void setOnAnswerCallback(OnAnswerSetCallback callback);

    interface OnAnswerSetCallback {
        /**
         * Called on every change, so one question can report many times.
         */
        void onSetAnswer(Answer answer);

        /**
         * The answer was cleared; receives the answer given before, or null if there was none.
         */
        void onRemoveAnswer(Answer answer);
    }
}
