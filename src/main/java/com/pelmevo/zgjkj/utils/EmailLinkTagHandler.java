/*
 * Html tag handler that turns the text inside custom hmkxemail tags into clickable spans, drawn
 * light blue without underline, whose click passes that text to a listener. The tag name matches
 * in any letter case, and other tags are ignored.
 */
package com.pelmevo.zgjkj.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import org.xml.sax.XMLReader;

public class EmailLinkTagHandler implements Html.TagHandler {

    /**
     * Output length when the tag opened; there is only one pair of offsets, so nested tags are not
     * tracked separately.
     */
    private int startOffset = 0;
    private int endOffset = 0;
    private OnEmailClickListener listener;

    public EmailLinkTagHandler(OnEmailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.toLowerCase().equals("hmkxemail")) {
            if (opening) {
                onTagOpen(tag, output, xmlReader);
            } else {
                onTagClose(tag, output, xmlReader);
            }
        }
    }

    public void onTagOpen(String tag, Editable output, XMLReader xmlReader) {
        startOffset = output.length();
    }

    /**
     * Example: output "Mail: " has length 6 at the opening tag, "abc" is appended, and the length
     * is 9 at the closing tag, so the span covers "abc" from 6 to 9.
     */
    public void onTagClose(String tag, Editable output, XMLReader xmlReader) {
        endOffset = output.length();
        String email = output.toString().substring(startOffset, endOffset);
        output.setSpan(new EmailSpan(email), startOffset, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private class EmailSpan extends ClickableSpan implements View.OnClickListener {
        private String email;

        public EmailSpan(String email) {
            this.email = email;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#8DBEFF"));
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onClick(email);
            }
        }


    }

    public interface OnEmailClickListener {
        void onClick(String email);
    }
}
