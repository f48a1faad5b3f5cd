/*
 * Declares the binding for the viewholder_news_type_x4 layout, exposing nine of its child views as
 * public final fields: one UserHeadView, one EmojiTextView and seven TextViews. The constructor
 * only stores views a subclass has already found. Callers get an instance from an inflate
 * overload, which goes through inflateInternal with this layout id, or from bind on an existing
 * view. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.emoji.EmojiTextView;
import com.pelmevo.news.R;

public abstract class ViewholderNewsTypeX4Binding extends ViewDataBinding {
  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final TextView tvDeleteComment;

  @NonNull
  public final EmojiTextView tvNewsCommentContent;

  @NonNull
  public final TextView tvNewsCommentTime;

  @NonNull
  public final TextView tvPhrase;

  @NonNull
  public final TextView tvReplyAction;

  @NonNull
  public final TextView tvReplyToUser;

  @NonNull
  public final TextView tvReplyView;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so a subclass must pass
   * each view in that position; swapping two TextViews would compile but bind the wrong view.
   */
  protected ViewholderNewsTypeX4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      UserHeadView imageUserHead, TextView tvDeleteComment, EmojiTextView tvNewsCommentContent,
      TextView tvNewsCommentTime, TextView tvPhrase, TextView tvReplyAction, TextView tvReplyToUser,
      TextView tvReplyView, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserHead = imageUserHead;
    this.tvDeleteComment = tvDeleteComment;
    this.tvNewsCommentContent = tvNewsCommentContent;
    this.tvNewsCommentTime = tvNewsCommentTime;
    this.tvPhrase = tvPhrase;
    this.tvReplyAction = tvReplyAction;
    this.tvReplyToUser = tvReplyToUser;
    this.tvReplyView = tvReplyView;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ViewholderNewsTypeX4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNewsTypeX4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here, with the layout id fixed to viewholder_news_type_x4.
    return ViewDataBinding.<ViewholderNewsTypeX4Binding>inflateInternal(inflater, R.layout.viewholder_news_type_x4, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderNewsTypeX4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNewsTypeX4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the view with no parent and leaves attaching to the caller.
    return ViewDataBinding.<ViewholderNewsTypeX4Binding>inflateInternal(inflater, R.layout.viewholder_news_type_x4, null, false, component);
  }

  public static ViewholderNewsTypeX4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderNewsTypeX4Binding bind(@NonNull View view, @Nullable Object component) {
    // bind does not inflate; it wraps a view the caller already has.
    return (ViewholderNewsTypeX4Binding)bind(component, view, R.layout.viewholder_news_type_x4);
  }
}
