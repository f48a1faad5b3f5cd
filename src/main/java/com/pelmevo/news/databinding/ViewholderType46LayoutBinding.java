/*
 * Declares the view fields that this layout's data binding exposes, while the concrete subclass
 * supplies the binding logic and passes the located views up through the protected constructor.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id, and the library returns the binding registered for that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(); the ones
 * taking a component are deprecated.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.video.widget.VideoPlayerView;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.DrawableCenterTextView;
import com.pelmevo.news.R;

/**
 * Data binding base for R.layout.viewholder_type_46_layout. The framework creates the concrete
 * subclass, such as ViewholderType46LayoutBindingImpl. Every view field is final and is set once
 * in the constructor.
 */
public abstract class ViewholderType46LayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final ConstraintLayout clInteractive;

  @NonNull
  public final ImageView imagePhraseNews;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserTypeFlag;

  @NonNull
  public final ImageView imageVideoPlay;

  @NonNull
  public final LinearLayout llNewsPhrase;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlVideoPlay;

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
  public final TextView tvUserInstitution;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already found, in this parameter order, and are stored as given.
   */
  protected ViewholderType46LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewVideo, ConstraintLayout clInteractive, ImageView imagePhraseNews,
      UserHeadView imageUserHead, ImageView imageUserTypeFlag, ImageView imageVideoPlay,
      LinearLayout llNewsPhrase, RelativeLayout rlUserInfo, RelativeLayout rlVideoPlay,
      DrawableCenterTextView tvNewsComment, DrawableCenterTextView tvNewsSharePyq,
      DrawableCenterTextView tvNewsShareWx, TextView tvNewsTitle, TextView tvPhraseNews,
      TextView tvUserInstitution, TextView tvUserName, VideoPlayerView videoPlayerView) {
    // Must come first, as Java requires, so the base class holds the root and component before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewVideo = cardViewVideo;
    this.clInteractive = clInteractive;
    this.imagePhraseNews = imagePhraseNews;
    this.imageUserHead = imageUserHead;
    this.imageUserTypeFlag = imageUserTypeFlag;
    this.imageVideoPlay = imageVideoPlay;
    this.llNewsPhrase = llNewsPhrase;
    this.rlUserInfo = rlUserInfo;
    this.rlVideoPlay = rlVideoPlay;
    this.tvNewsComment = tvNewsComment;
    this.tvNewsSharePyq = tvNewsSharePyq;
    this.tvNewsShareWx = tvNewsShareWx;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPhraseNews = tvPhraseNews;
    this.tvUserInstitution = tvUserInstitution;
    this.tvUserName = tvUserName;
    this.videoPlayerView = videoPlayerView;
  }

  @NonNull
  public static ViewholderType46LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component last set with DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderType46LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data binding library, so the result is a binding rather
    // than a bare view; attachToRoot is passed through unchanged.
    return ViewDataBinding.<ViewholderType46LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_46_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType46LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderType46LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching, so the root's layout_
    // attributes get no LayoutParams from a parent.
    return ViewDataBinding.<ViewholderType46LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_46_layout, null, false, component);
  }

  public static ViewholderType46LayoutBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout; the library finds or creates the matching binding
    // for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType46LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (ViewholderType46LayoutBinding)bind(component, view, R.layout.viewholder_type_46_layout);
  }
}
