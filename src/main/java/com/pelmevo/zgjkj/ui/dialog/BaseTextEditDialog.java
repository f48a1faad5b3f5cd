/*
 * Base for dialogs with a title, one text field and confirm/cancel buttons, built from
 * R.layout.dialog_text_edit. The constructor reads the title, hint and length limit from
 * overridable hooks. onClick routes button presses to confirmListener or cancelListener, then
 * dismisses the dialog when autoDismiss is on.
 */
package com.pelmevo.zgjkj.ui.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.ui.dialog.base.BaseDialog;

public class BaseTextEditDialog extends BaseDialog implements View.OnClickListener {

    public EditText textEdit;
    public TextView textTitle;
    private boolean autoDismiss = false;

    /**
     * The hooks are called from here, so subclass overrides run before subclass fields are
     * assigned and must not depend on them.
     */
    public BaseTextEditDialog(Context context) {
        super(context, R.layout.dialog_text_edit);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        textTitle = findViewById(R.id.dialog_title);
        textEdit = findViewById(R.id.text_edit);
        textTitle.setText(getTitle());
        textEdit.setHint(getHint());
        textEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(getEditMaxLength()) });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                confirmListener();
                break;
            case R.id.cancel:
                cancelListener();
                break;
        }
        // autoDismiss defaults to false, so confirm leaves the dialog open unless a subclass or
        // caller dismisses it; cancel dismisses through cancelListener anyway.
        if (isAutoDismiss()) {
            dismiss();
        }
    }

    protected boolean isAutoDismiss() {
        return autoDismiss;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    protected void confirmListener() {
    }

    protected void cancelListener() {
        dismiss();
    }

    protected final String getEditText() {
        return textEdit.getText().toString();
    }

    /**
     * Moves the cursor after the new text; for example, a 4-character text leaves the cursor at
     * index 4.
     */
    protected final void setEditText(String text) {
        textEdit.setText(text);
        textEdit.setSelection(textEdit.getText().length());
    }

    protected int getEditMaxLength() {
        return Integer.MAX_VALUE;
    }

    protected String getHint() {
        return "";
    }

    protected String getTitle() {
        return "";
    }
}
