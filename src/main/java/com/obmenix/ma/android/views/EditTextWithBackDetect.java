package com.obmenix.ma.android.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * An EditText that tells a listener when the user dismisses the soft keyboard with the back key,
 * passing the text the field holds at that moment.
 */
public class EditTextWithBackDetect extends AppCompatEditText {

    private EditTextImeBackListener onImeBack;

    public EditTextWithBackDetect(Context context) {
        super(context);
    }

    public EditTextWithBackDetect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithBackDetect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The back key reaches this view before the keyboard closes; the key itself is passed on, so
     * the keyboard still closes.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up event counts, so one press calls the listener once, not twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (onImeBack != null) {
                // The text is copied as a String at this moment; later edits do not change it.
                onImeBack.onImeBack(this, getText().toString());
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
        // Holds one listener, which replaces the previous one. A null listener stops the
        // callbacks.
        onImeBack = listener;
    }

    public interface EditTextImeBackListener {
        void onImeBack(EditTextWithBackDetect ctrl, String text);
    }
}
