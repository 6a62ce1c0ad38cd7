/*
 * Builds a plain TextView for the question. A required question's text is formatted into the
 * rpt_question_required string, and any other question's text is shown unchanged.
 */
package com.obmenix.ma.android.views.questions;

import android.content.Context;
import android.widget.TextView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.objects.report.Question;

/**
 * The question text above a question widget, marked when an answer is required.
 */
class QuestionLabel {

    static TextView create(Context context, Question question) {
        TextView label = new TextView(context);
        label.setText(question.isRequired()
                ? context.getString(R.string.rpt_question_required, question.getQuestionText())
                : question.getQuestionText());
        // Padding on the top only separates the label from the widget above it.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.rpt_question_spacing);
        label.setPadding(0, padding, 0, 0);
        return label;
    }
}
