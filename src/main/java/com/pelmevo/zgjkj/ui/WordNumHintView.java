package com.pelmevo.zgjkj.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text box with the count of characters typed against the most allowed ("12/100") under it.
 */
public class WordNumHintView extends LinearLayout {
    private static final int MAX_LENGTH = 100;
    private final EditText editText;
    private final TextView countView;
    private int maxLength = MAX_LENGTH;

    public WordNumHintView(Context context) {
        this(context, null);
    }

    public WordNumHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(3);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        countView = new TextView(context);
        countView.setTextColor(Color.parseColor("#999999"));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setGravity(Gravity.END);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        updateCount();
    }

    private void updateCount() {
        countView.setText(editText.getText().length() + "/" + maxLength);
    }

    public EditText getEdittextContent() {
        return editText;
    }
}
