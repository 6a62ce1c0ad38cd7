package com.obmenix.ma.android.objects.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A question of a request type. The answer kind picks the widget: free text on one line or
 * several, a number, or one of the select values. The selected answer is the user's, set through
 * the report; the API never sends one.
 */
public class Question implements Parcelable {

    public static final String TEXT = "text";
    public static final String TEXTAREA = "textarea";
    public static final String NUMBER = "number";
    public static final String SELECT = "select";

    private String primaryKey;
    private String questionText;
    private boolean required;
    private String answerKind;
    private List<String> selectValues;
    private Answer selectedAnswer;

    /**
     * This is the only constructor and it is for parceling. Questions from the API come through
     * Gson, which fills the fields directly.
     */
    protected Question(Parcel in) {
        primaryKey = in.readString();
        questionText = in.readString();
        required = in.readByte() != 0;
        answerKind = in.readString();
        // A null select list is written as null and read back as null.
        selectValues = in.createStringArrayList();
        // The selected answer travels in the parcel, so a restored report keeps its answers.
        selectedAnswer = in.readParcelable(Answer.class.getClassLoader());
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getQuestionText() {
        return questionText;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * One of TEXT, TEXTAREA, NUMBER, SELECT, or a kind this app does not know.
     */
    public String getAnswerKind() {
        return answerKind;
    }

    /**
     * The choices of a SELECT question, in order; the chosen one is sent as the answer. Null
     * when the API sends none.
     */
    public List<String> getSelectValues() {
        return selectValues;
    }

    /**
     * Null while the question is unanswered.
     */
    public Answer getSelectedAnswer() {
        return selectedAnswer;
    }

    /**
     * Package-private, so that within this package only Report's addAnswer and removeAnswer set
     * it.
     */
    void setSelectedAnswer(Answer selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(primaryKey);
        dest.writeString(questionText);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeString(answerKind);
        dest.writeStringList(selectValues);
        dest.writeParcelable(selectedAnswer, flags);
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
