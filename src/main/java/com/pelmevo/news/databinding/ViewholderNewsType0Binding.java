/*
 * Base binding for the viewholder_news_type_0 layout. It exposes twelve of the layout's views as
 * public final fields and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.viewholder_news_type_0, and both bind overloads end in ViewDataBinding.bind with
 * the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the view fields through the
 * protected constructor.
 */
package com.pelmevo.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public abstract class ViewholderNewsType0Binding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAuthGuide;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWebViewBelow;
    @NonNull
    public final android.widget.ImageView imagePhraseNews;
    @NonNull
    public final android.widget.LinearLayout llNewsPhrase;
    @NonNull
    public final com.pelmevo.common.common.widget.webview.JKJWebView newsDetailWebView;
    @NonNull
    public final android.widget.TextView tvAuthAction;
    @NonNull
    public final android.widget.TextView tvAuthText;
    @NonNull
    public final com.pelmevo.common.common.widget.textview.DrawableCenterTextView tvNewsReward;
    @NonNull
    public final com.pelmevo.common.common.widget.textview.DrawableCenterTextView tvNewsSharePyq;
    @NonNull
    public final com.pelmevo.common.common.widget.textview.DrawableCenterTextView tvNewsShareWx;
    @NonNull
    public final android.widget.TextView tvPhraseNumber;
    @NonNull
    public final android.view.View viewLine;

    /**
     * Parameters arrive in field-name order, not layout order, and the subclass must pass each
     * view in the matching position; a swap of two same-typed views, such as the two
     * ConstraintLayouts or the three DrawableCenterTextViews, would still compile and silently
     * exchange the fields.
     */
    protected ViewholderNewsType0Binding(Object _bindingComponent, View _root,
        int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clAuthGuide
        , androidx.constraintlayout.widget.ConstraintLayout clWebViewBelow
        , android.widget.ImageView imagePhraseNews
        , android.widget.LinearLayout llNewsPhrase
        , com.pelmevo.common.common.widget.webview.JKJWebView newsDetailWebView
        , android.widget.TextView tvAuthAction
        , android.widget.TextView tvAuthText
        , com.pelmevo.common.common.widget.textview.DrawableCenterTextView tvNewsReward
        , com.pelmevo.common.common.widget.textview.DrawableCenterTextView tvNewsSharePyq
        , com.pelmevo.common.common.widget.textview.DrawableCenterTextView tvNewsShareWx
        , android.widget.TextView tvPhraseNumber
        , android.view.View viewLine
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
        // because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAuthGuide = clAuthGuide;
        this.clWebViewBelow = clWebViewBelow;
        this.imagePhraseNews = imagePhraseNews;
        this.llNewsPhrase = llNewsPhrase;
        this.newsDetailWebView = newsDetailWebView;
        this.tvAuthAction = tvAuthAction;
        this.tvAuthText = tvAuthText;
        this.tvNewsReward = tvNewsReward;
        this.tvNewsSharePyq = tvNewsSharePyq;
        this.tvNewsShareWx = tvNewsShareWx;
        this.tvPhraseNumber = tvPhraseNumber;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ViewholderNewsType0Binding inflate(@NonNull android.view.LayoutInflater inflater) {

        // Delegates to the component overload, which inflates with a null parent and attachToRoot
        // false, so no parent layout params are applied to the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderNewsType0Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

        // A non-null root supplies layout params to the inflated view; with attachToRoot true the
        // view is also added to root, and the return value is still the binding.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderNewsType0Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return androidx.databinding.ViewDataBinding.<ViewholderNewsType0Binding>inflateInternal(inflater, R.layout.viewholder_news_type_0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderNewsType0Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {

        return androidx.databinding.ViewDataBinding.<ViewholderNewsType0Binding>inflateInternal(inflater, R.layout.viewholder_news_type_0, null, false, component);
    }

    public static ViewholderNewsType0Binding bind(@NonNull android.view.View view) {

        // Takes a view already inflated from viewholder_news_type_0 and uses the default
        // component; the two-argument overload does the lookup by layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderNewsType0Binding bind(@NonNull android.view.View view, @Nullable Object component) {

        return (ViewholderNewsType0Binding)bind(component, view, R.layout.viewholder_news_type_0);
    }
}
