/*
 * Makes a span of link-coloured, non-underlined text clickable. On a tap it stores its tag string
 * on the tapped View, then passes the View to a shared listener. One listener can therefore tell
 * links apart with getTag.
 */
package com.pelmevo.zgjkj.weight.link;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的链接文字,点击时把标记写入被点击的View后交给监听器处理
 */
class LinkClickSpan extends ClickableSpan implements View.OnClickListener {
    private String tag = "";
    private final View.OnClickListener listener;

    /**
     * The listener is called on every tap, so it must not be null.
     */
    public LinkClickSpan(View.OnClickListener listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        //先把标记写入View,监听器可通过getTag取得
        view.setTag(tag);
        // The tag is stored before the listener runs, replacing any earlier tag on that View, so
        // getTag inside the listener returns this span's tag.
        listener.onClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Uses the paint's link colour and turns off the underline without calling super.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
