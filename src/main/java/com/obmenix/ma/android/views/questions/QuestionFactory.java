package com.obmenix.ma.android.views.questions;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.obmenix.ma.android.objects.report.Question;

/**
 * Builds the widget for a question's answer kind and adds it to the parent.
 */
public class QuestionFactory {

    /**
     * @param defaultAnswerText text shown when the question has no answer yet; may be null
     * @return the widget, already added to the parent, or null for an answer kind this app does
     *         not know (nothing is added then)
     */
    @Nullable
    public static QuestionInterface getQuestionWidget(Question question, ViewGroup parent,
                                                      @Nullable String defaultAnswerText, Context context) {
        // Comparing from the constants means a null answer kind yields null, not an exception.
        String answerKind = question.getAnswerKind();
        QuestionInterface widget;
        // These three kinds share one view class, which also receives the question.
        if (Question.TEXT.equals(answerKind)
                || Question.TEXTAREA.equals(answerKind)
                || Question.NUMBER.equals(answerKind)) {
            TextQuestionView view = new TextQuestionView(context, question, defaultAnswerText);
            // Already added here, so the caller must not add it again. Adding a view that has a
            // parent throws.
            parent.addView(view);
            widget = view;
        } else if (Question.SELECT.equals(answerKind)) {
            SelectQuestionView view = new SelectQuestionView(context, question, defaultAnswerText);
            parent.addView(view);
            widget = view;
        } else {
            // Callers must handle null for unknown kinds.
            widget = null;
        }
        return widget;
    }
}
