/*
 * Exposes the fifteen views of viewholder_type_user_40_layout as public final fields and supplies
 * the static inflate and bind entry points for that layout. Callers either inflate a fresh tree,
 * optionally into a parent, or wrap a view that was already inflated. In both cases the
 * data-binding library creates the concrete subclass, which looks the views up and passes them to
 * the protected constructor. No data variables are declared here, so the class acts as a typed
 * view holder.
 */
package com.pelmevo.usercenter.databinding;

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
import com.pelmevo.usercenter.R;

public abstract class ViewholderTypeUser40LayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageNewsCover;

  @NonNull
  public final ImageView imagePhraseNews;

  @NonNull
  public final ImageView imagePlayFlag;

  /**
   * UserHeadView and DrawableCenterTextView come from the common widget package. Layout edits that
   * change these view types must keep the field types in step, or the subclass casts fail.
   */
  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserTypeFlag;

  @NonNull
  public final LinearLayout llNewsPhrase;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final DrawableCenterTextView tvNewsComment;

  @NonNull
  public final DrawableCenterTextView tvNewsSharePyq;

  @NonNull
  public final DrawableCenterTextView tvNewsShareWx;

  @NonNull
  public final TextView tvNewsSolution;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPhraseNews;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters arrive in alphabetical field order, not layout order. The subclass maps each array
   * slot to the matching parameter, so reordering here means reordering every call.
   */
  protected ViewholderTypeUser40LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageNewsCover, ImageView imagePhraseNews,
      ImageView imagePlayFlag, UserHeadView imageUserHead, ImageView imageUserTypeFlag,
      LinearLayout llNewsPhrase, RelativeLayout rlUserInfo, DrawableCenterTextView tvNewsComment,
      DrawableCenterTextView tvNewsSharePyq, DrawableCenterTextView tvNewsShareWx,
      TextView tvNewsSolution, TextView tvNewsTitle, TextView tvPhraseNews, TextView tvReadNumber,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNewsCover = imageNewsCover;
    this.imagePhraseNews = imagePhraseNews;
    this.imagePlayFlag = imagePlayFlag;
    this.imageUserHead = imageUserHead;
    this.imageUserTypeFlag = imageUserTypeFlag;
    this.llNewsPhrase = llNewsPhrase;
    this.rlUserInfo = rlUserInfo;
    this.tvNewsComment = tvNewsComment;
    this.tvNewsSharePyq = tvNewsSharePyq;
    this.tvNewsShareWx = tvNewsShareWx;
    this.tvNewsSolution = tvNewsSolution;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPhraseNews = tvPhraseNews;
    this.tvReadNumber = tvReadNumber;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ViewholderTypeUser40LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTypeUser40LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeUser40LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_user_40_layout, null, false, component);
  }

  @NonNull
  public static ViewholderTypeUser40LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the library adds the root to parent during inflation; otherwise
    // parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTypeUser40LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeUser40LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_user_40_layout, parent, attachToParent, component);
  }

  public static ViewholderTypeUser40LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderTypeUser40LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base class resolves for this layout id.
    return (ViewholderTypeUser40LayoutBinding)bind(component, view, R.layout.viewholder_type_user_40_layout);
  }
}
