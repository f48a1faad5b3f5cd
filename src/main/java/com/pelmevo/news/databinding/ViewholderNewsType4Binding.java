/*
 * Base binding for the viewholder_news_type_4 layout. It exposes nine of its views as public final
 * fields and offers static factories that inflate the layout or bind to a view already inflated
 * from it. The inflate overloads funnel into ViewDataBinding.inflateInternal and the bind
 * overloads into ViewDataBinding.bind, each with R.layout.viewholder_news_type_4. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass supplies the
 * views through the protected constructor.
 */
package com.pelmevo.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public abstract class ViewholderNewsType4Binding extends ViewDataBinding {
    @NonNull
    public final com.pelmevo.common.common.widget.UserHeadView imageUserHead;
    @NonNull
    public final android.widget.ImageView imageUserTypeFlag;
    @NonNull
    public final android.widget.LinearLayout llUserInfo;
    @NonNull
    public final android.widget.TextView tvDeleteComment;
    @NonNull
    public final com.pelmevo.common.common.widget.textview.emoji.EmojiTextView tvNewsCommentContent;
    @NonNull
    public final android.widget.TextView tvNewsCommentTime;
    @NonNull
    public final android.widget.TextView tvPhrase;
    @NonNull
    public final android.widget.TextView tvReplyAction;
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * Five of these parameters are plain TextViews, so only their position tells them apart; a
     * subclass must pass them in exactly this field-name order, or text meant for one view lands
     * in another without any compile error.
     */
    protected ViewholderNewsType4Binding(Object _bindingComponent, View _root,
        int _localFieldCount
        , com.pelmevo.common.common.widget.UserHeadView imageUserHead
        , android.widget.ImageView imageUserTypeFlag
        , android.widget.LinearLayout llUserInfo
        , android.widget.TextView tvDeleteComment
        , com.pelmevo.common.common.widget.textview.emoji.EmojiTextView tvNewsCommentContent
        , android.widget.TextView tvNewsCommentTime
        , android.widget.TextView tvPhrase
        , android.widget.TextView tvReplyAction
        , android.widget.TextView tvUserName
    ) {
        // _localFieldCount sizes the base class's table of observed fields and must match what the
        // subclass actually registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageUserHead = imageUserHead;
        this.imageUserTypeFlag = imageUserTypeFlag;
        this.llUserInfo = llUserInfo;
        this.tvDeleteComment = tvDeleteComment;
        this.tvNewsCommentContent = tvNewsCommentContent;
        this.tvNewsCommentTime = tvNewsCommentTime;
        this.tvPhrase = tvPhrase;
        this.tvReplyAction = tvReplyAction;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ViewholderNewsType4Binding inflate(@NonNull android.view.LayoutInflater inflater) {

        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderNewsType4Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

        // A non-null root lends layout params to the inflated view; attachToRoot true also adds it
        // to root, and the binding is returned either way.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderNewsType4Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return androidx.databinding.ViewDataBinding.<ViewholderNewsType4Binding>inflateInternal(inflater, R.layout.viewholder_news_type_4, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderNewsType4Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {

        return androidx.databinding.ViewDataBinding.<ViewholderNewsType4Binding>inflateInternal(inflater, R.layout.viewholder_news_type_4, null, false, component);
    }

    public static ViewholderNewsType4Binding bind(@NonNull android.view.View view) {

        // Uses the default component; the two-argument overload looks the binding up by layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderNewsType4Binding bind(@NonNull android.view.View view, @Nullable Object component) {

        return (ViewholderNewsType4Binding)bind(component, view, R.layout.viewholder_news_type_4);
    }
}
