package com.common.frame.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a form's fields and reports after each change whether every field passes its check:
 * pass() runs when all pass, fail() when any does not.
 */
public class FormCheck {

    /** A rule one field must meet. */
    public interface Check {
        boolean check(View view);
    }

    public interface Action {
        void run();
    }

    /** Passes while the text, trimmed, is not empty. */
    public static class EmptyCheck implements Check {
        @Override
        public boolean check(View view) {
            return ((TextView) view).getText().toString().trim().length() > 0;
        }
    }

    /** Passes while the trimmed text has at least minLength characters. */
    public static class LengthCheck implements Check {
        private final int minLength;

        public LengthCheck(int minLength) {
            this.minLength = minLength;
        }

        @Override
        public boolean check(View view) {
            return ((TextView) view).getText().toString().trim().length() >= minLength;
        }
    }

    /** Passes while the check box is checked. */
    public static class CACheck implements Check {
        @Override
        public boolean check(View view) {
            return ((CompoundButton) view).isChecked();
        }
    }

    private final List<View> views = new ArrayList<>();
    private final List<Check> checks = new ArrayList<>();
    private Action passAction;
    private Action failAction;

    public FormCheck add(TextView textView, Check check) {
        views.add(textView);
        checks.add(check);
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                evaluate();
            }
        });
        return this;
    }

    public FormCheck add(CompoundButton button, Check check) {
        return add(button, check, null);
    }

    /** listener, when given, also hears each change of the box, with whether the box passes. */
    public FormCheck add(CompoundButton button, Check check, CompoundButton.OnCheckedChangeListener listener) {
        views.add(button);
        checks.add(check);
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(buttonView, check.check(buttonView));
            }
            evaluate();
        });
        return this;
    }

    public FormCheck pass(Action action) {
        passAction = action;
        evaluate();
        return this;
    }

    public FormCheck fail(Action action) {
        failAction = action;
        evaluate();
        return this;
    }

    private void evaluate() {
        boolean allPass = true;
        for (int i = 0; i < views.size(); i++) {
            if (!checks.get(i).check(views.get(i))) {
                allPass = false;
                break;
            }
        }
        Action action = allPass ? passAction : failAction;
        if (action != null) {
            action.run();
        }
    }
}
