/*
 * Shows a question's label above an edit field whose input type follows the question's answer
 * kind, and reports each text change to a callback as a set or removed Answer. The field starts
 * with the question's previous answer, or else the default text. Once setOnAnswerCallback is
 * called, an unanswered question reports its starting text at once, and every later edit goes
 * through onTextChanged. onTextChanged removes the answer when the text is blank and otherwise
 * replaces it with a new Answer keyed by the question's primary key.
 */
package com.obmenix.ma.android.views.questions;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obmenix.ma.android.objects.report.Answer;
import com.obmenix.ma.android.objects.report.Question;

/**
 * A free answer: one line of text, several lines, or a number, by the question's answer kind.
 * Blank text counts as no answer.
 */
class TextQuestionView extends LinearLayout implements QuestionInterface {

    private final Question question;
    private final EditText editText;
    /**
     * The answer last reported, or the question's selected answer from construction; it is what
     * onRemoveAnswer receives when the text turns blank.
     */
    private Answer answer;
    private OnAnswerSetCallback callback;

    TextQuestionView(Context context, Question question, String defaultAnswerText) {
        super(context);
        this.question = question;
        this.answer = question.getSelectedAnswer();
        setOrientation(VERTICAL);
        addView(QuestionLabel.create(context, question));

        editText = new AppCompatEditText(context);
        // The constants sit on the left, so a null answer kind falls through to the single-line
        // branch.
        if (Question.TEXTAREA.equals(question.getAnswerKind())) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            editText.setMinLines(3);
        } else if (Question.NUMBER.equals(question.getAnswerKind())) {
            // A numeric keyboard that also offers a decimal point and a minus sign; the answer is
            // still kept as the typed string.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
        // A previous answer wins over the default text.
        editText.setText(answer != null ? answer.getAnswer() : defaultAnswerText);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setOnAnswerCallback(OnAnswerSetCallback callback) {
        this.callback = callback;
        // The default text counts as an answer until the user changes it.
        if (answer == null) {
            // A question that already has an answer is not reported again here; with no answer and
            // a blank default, onRemoveAnswer receives null.
            onTextChanged(editText.getText().toString());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Qualified because the watcher's own four-argument onTextChanged hides the outer
                // method of the same name inside this anonymous class.
                TextQuestionView.this.onTextChanged(s.toString());
            }
        });
    }

    private void onTextChanged(String text) {
        // Trimmed, so text of only spaces, such as "  ", removes the answer instead of storing it.
        if (text.trim().isEmpty()) {
            callback.onRemoveAnswer(answer);
            answer = null;
        } else {
            // Each change makes a new Answer, so typing "12" reports "1" and then "12".
            answer = new Answer(question.getPrimaryKey(), text);
            callback.onSetAnswer(answer);
        }
    }
}
