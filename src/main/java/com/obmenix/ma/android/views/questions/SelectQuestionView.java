package com.obmenix.ma.android.views.questions;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.objects.report.Answer;
import com.obmenix.ma.android.objects.report.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer out of the question's select values, picked from a spinner whose first entry means
 * no answer.
 */
class SelectQuestionView extends LinearLayout implements QuestionInterface {

    private final Question question;
    private final Spinner spinner;
    /**
     * Holds only the select values. Spinner position p stands for values.get(p - 1), because entry
     * 0 is the "choose" prompt.
     */
    private final List<String> values = new ArrayList<>();
    private Answer answer;
    private OnAnswerSetCallback callback;

    SelectQuestionView(Context context, Question question, String defaultAnswerText) {
        super(context);
        this.question = question;
        this.answer = question.getSelectedAnswer();
        setOrientation(VERTICAL);
        addView(QuestionLabel.create(context, question));

        // The API may send no select values at all.
        if (question.getSelectValues() != null) {
            values.addAll(question.getSelectValues());
        }
        List<String> entries = new ArrayList<>();
        entries.add(context.getString(R.string.rpt_question_choose));
        entries.addAll(values);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner = new AppCompatSpinner(context);
        spinner.setAdapter(adapter);
        // A previous answer wins over the default text; a text that is no value selects nothing.
        String shown = answer != null ? answer.getAnswer() : defaultAnswerText;
        // indexOf gives -1 for a null text or one not in the list, so the +1 lands on the prompt.
        // With values [a, b] and shown "b", position 2 is selected.
        spinner.setSelection(values.indexOf(shown) + 1);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The spinner reports its shown entry once it is laid out, so a default value is reported
     * then.
     */
    @Override
    public void setOnAnswerCallback(OnAnswerSetCallback callback) {
        this.callback = callback;
        // The callback is stored before the listener is set, so onValueSelected never runs with a
        // null callback.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onValueSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The prompt removes the current answer, which is null if none was set. Any other position
     * builds a new answer every time, even for the value already chosen.
     */
    private void onValueSelected(int position) {
        if (position == 0) {
            callback.onRemoveAnswer(answer);
            answer = null;
        } else {
            answer = new Answer(question.getPrimaryKey(), values.get(position - 1));
            callback.onSetAnswer(answer);
        }
    }
}
