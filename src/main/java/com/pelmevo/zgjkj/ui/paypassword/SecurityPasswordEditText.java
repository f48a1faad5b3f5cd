/*
 * Masks PIN entry across six TextView cells that are fed by one EditText. Each character typed
 * shows as a dot in its matching cell, and deletions blank the cells past the new length. A
 * TextWatcher sends the full text to setBuilderValue, which diffs its length against the stored
 * builder. An optional listener gets the current length on each change, and the entered text when
 * all six cells are filled. empty() resets the input through the EditText, and jianpan() focuses
 * it and opens the soft keyboard.
 */
package com.pelmevo.zgjkj.ui.paypassword;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

import java.util.Timer;
import java.util.TimerTask;

public class SecurityPasswordEditText extends LinearLayout {
    private EditText mEditText;
    /**
     * Cell index equals character position in the entered text.
     */
    private TextView[] mTextViews;
    /**
     * Text as of the last handled change; its length decides which cells are filled or blanked
     * next.
     */
    private StringBuilder builder = new StringBuilder();
    private TextView oneTextView;
    private TextView twoTextView;
    private TextView threeTextView;
    private TextView fourTextView;
    private TextView fiveTextView;
    private TextView sixTextView;

    public SecurityPasswordEditText(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        initWidget(layoutInflater);
    }

    private void initWidget(LayoutInflater layoutInflater) {
        // Inflated unattached, then added by addView at the end with full width.
        View view = layoutInflater.inflate(R.layout.auth_code_edittext_widget, this, false);
        mEditText = (EditText) view.findViewById(R.id.sdk2_pwd_edit_simple);
        oneTextView = (TextView) view.findViewById(R.id.pwd_one_tv);
        twoTextView = (TextView) view.findViewById(R.id.pwd_two_tv);
        threeTextView = (TextView) view.findViewById(R.id.pwd_three_tv);
        fourTextView = (TextView) view.findViewById(R.id.pwd_four_tv);
        fiveTextView = (TextView) view.findViewById(R.id.pwd_five_tv);
        sixTextView = (TextView) view.findViewById(R.id.pwd_six_tv);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every edit is routed to setBuilderValue via afterTextChanged.
        mEditText.addTextChangedListener(mTextWatcher);
        mTextViews = new TextView[]{oneTextView, twoTextView, threeTextView, fourTextView, fiveTextView, sixTextView};
        addView(view, layoutParams);
    }

    /**
     * Initialized before the constructor body runs, so it is non-null when registered in
     * initWidget.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The full current text is passed, not just the changed span.
            String text = editable.toString();
            setBuilderValue(text);
        }
    };

    /**
     * Example: builder "1234" and new text "12" blank cells 2 and 3. Builder "12" and new text
     * "123" puts a dot in cell 2.
     */
    private void setBuilderValue(String text) {
        int length = text.length();
        int builderLength = builder.length();
        if (length == builderLength) {//如果数量相等则无需继续执行下面操作
            return;
        }
        if (length < builderLength) {//当原数量大于后来的数量之时说明执行了删除（不考虑替换）
            for (int i = length; i <= builderLength - 1; i++) {
                mTextViews[i].setText("");
            }
            builder = new StringBuilder(text);
        } else {//当原数量小于后来的数量说明新增了

            builder = new StringBuilder(text);
            for (int i = builderLength; i <= length - 1; i++) {
                // Every new cell gets the same dot, so the real digits stay only in the EditText
                // and builder.
                mTextViews[i].setText("●");
            }
        }
        // With six cells, completion is reported once the text is six characters long, with that
        // text as the PIN.
        if (mTextViews.length == builder.length()) {
            if (mListener != null) {
                mListener.onNumCompleted(text);
            }
        }
        // Reported after any completion call, for growth and deletion alike.
        if (mListener != null) {
            mListener.onLength(builder.length());
        }
    }

    /**
     * Single listener; while it is null, changes update the cells silently.
     */
    private SecurityEditCompileListener mListener;

    public void setSecurityEditCompileListener(SecurityEditCompileListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Clearing the EditText triggers the watcher, which blanks all filled cells and reports length
     * 0.
     */
    public void empty() {
        if (mEditText != null) {
            mEditText.setText("");
        }
    }


    //使编辑框获取焦点
    public void jianpan() {
        // Focusability is enabled in both modes before requesting focus.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // Shows the keyboard 300 ms later on the Timer thread; cancel is called first, but Timer
        // lets the running task finish, so showSoftInput still runs.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
            }
        }, 300);
    }
}
