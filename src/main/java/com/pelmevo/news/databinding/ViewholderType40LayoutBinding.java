/*
 * Declares the typed data-binding handle for the viewholder_type_40 layout, a news item row. It
 * exposes fifteen child views as public final fields: the user header, read count, title, cover
 * image with a play flag, a phrase area, and comment and share text views. Instances come only
 * from the static bind and inflate methods, which route through DataBindingUtil's default
 * component to ViewDataBinding's shared bind or inflateInternal, keyed by
 * R.layout.viewholder_type_40_layout. The generated subclass resolves the views and passes them to
 * the constructor.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.DrawableCenterTextView;
import com.pelmevo.news.R;

public abstract class ViewholderType40LayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageNewsCover;

  @NonNull
  public final ImageView imagePhraseNews;

  @NonNull
  public final ImageView imagePlayFlag;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserTypeFlag;

  @NonNull
  public final LinearLayout llNewsPhrase;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView textNewsSolution;

  @NonNull
  public final DrawableCenterTextView tvNewsComment;

  @NonNull
  public final DrawableCenterTextView tvNewsSharePyq;

  @NonNull
  public final DrawableCenterTextView tvNewsShareWx;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPhraseNews;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Each view argument must already be resolved from the inflated hierarchy. The order here is
   * fixed, so the subclass has to pass views in exactly this sequence, and a swapped pair of
   * same-typed views would compile but bind the wrong widgets.
   */
  protected ViewholderType40LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageNewsCover, ImageView imagePhraseNews,
      ImageView imagePlayFlag, UserHeadView imageUserHead, ImageView imageUserTypeFlag,
      LinearLayout llNewsPhrase, RelativeLayout rlUserInfo, TextView textNewsSolution,
      DrawableCenterTextView tvNewsComment, DrawableCenterTextView tvNewsSharePyq,
      DrawableCenterTextView tvNewsShareWx, TextView tvNewsTitle, TextView tvPhraseNews,
      TextView tvReadNumber, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNewsCover = imageNewsCover;
    this.imagePhraseNews = imagePhraseNews;
    this.imagePlayFlag = imagePlayFlag;
    this.imageUserHead = imageUserHead;
    this.imageUserTypeFlag = imageUserTypeFlag;
    this.llNewsPhrase = llNewsPhrase;
    this.rlUserInfo = rlUserInfo;
    this.textNewsSolution = textNewsSolution;
    this.tvNewsComment = tvNewsComment;
    this.tvNewsSharePyq = tvNewsSharePyq;
    this.tvNewsShareWx = tvNewsShareWx;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPhraseNews = tvPhraseNews;
    this.tvReadNumber = tvReadNumber;
    this.tvUserName = tvUserName;
  }

  /**
   * Binds an existing view that was inflated from this layout, using the default binding
   * component.
   */
  public static ViewholderType40LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType40LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the base bind so it can check the view against that layout. The cast
    // assumes the returned binding is of this type.
    return (ViewholderType40LayoutBinding)bind(component, view, R.layout.viewholder_type_40_layout);
  }

  @NonNull
  public static ViewholderType40LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, delegating through the deprecated overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderType40LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null for the inflated view to join it; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType40LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step, and the result is
    // cast to this type.
    return (ViewholderType40LayoutBinding)inflateInternal(inflater, R.layout.viewholder_type_40_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderType40LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment, so the root's layout
    // parameters are not derived from any parent.
    return (ViewholderType40LayoutBinding)inflateInternal(inflater, R.layout.viewholder_type_40_layout, null, false, component);
  }
}
