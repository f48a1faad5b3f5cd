/*
 * Declares the data-binding type for header_video_news_layout, holding typed references to its
 * author, follow, share, reward, phrase and title views. It is abstract and not constructed
 * directly. The inflate overloads go through ViewDataBinding.inflateInternal and bind goes through
 * ViewDataBinding.bind, with the data binding library supplying the concrete binding for the
 * layout id. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated ones that take it, so every path ends in one of those two library
 * calls.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.DrawableCenterTextView;
import com.pelmevo.news.R;

public abstract class HeaderVideoNewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAuthGuide;

  @NonNull
  public final ConstraintLayout clWebViewBelow;

  @NonNull
  public final ImageView imagePhraseNews;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserTypeFlag;

  @NonNull
  public final LinearLayout llNewsPhrase;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvAuthAction;

  @NonNull
  public final TextView tvAuthText;

  @NonNull
  public final FollowTextview tvFollowView;

  @NonNull
  public final DrawableCenterTextView tvNewsReward;

  @NonNull
  public final DrawableCenterTextView tvNewsSharePyq;

  @NonNull
  public final DrawableCenterTextView tvNewsShareWx;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPhraseNumber;

  @NonNull
  public final TextView tvUserInstitution;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  /**
   * Called by the concrete binding once it has located the views. _localFieldCount tells
   * ViewDataBinding how many observable fields it must track for this layout. The view arguments
   * are stored unchanged.
   */
  protected HeaderVideoNewsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAuthGuide, ConstraintLayout clWebViewBelow,
      ImageView imagePhraseNews, UserHeadView imageUserHead, ImageView imageUserTypeFlag,
      LinearLayout llNewsPhrase, LinearLayout llUserInfo, TextView tvAuthAction,
      TextView tvAuthText, FollowTextview tvFollowView, DrawableCenterTextView tvNewsReward,
      DrawableCenterTextView tvNewsSharePyq, DrawableCenterTextView tvNewsShareWx,
      TextView tvNewsTitle, TextView tvPhraseNumber, TextView tvUserInstitution,
      TextView tvUserName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAuthGuide = clAuthGuide;
    this.clWebViewBelow = clWebViewBelow;
    this.imagePhraseNews = imagePhraseNews;
    this.imageUserHead = imageUserHead;
    this.imageUserTypeFlag = imageUserTypeFlag;
    this.llNewsPhrase = llNewsPhrase;
    this.llUserInfo = llUserInfo;
    this.tvAuthAction = tvAuthAction;
    this.tvAuthText = tvAuthText;
    this.tvFollowView = tvFollowView;
    this.tvNewsReward = tvNewsReward;
    this.tvNewsSharePyq = tvNewsSharePyq;
    this.tvNewsShareWx = tvNewsShareWx;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPhraseNumber = tvPhraseNumber;
    this.tvUserInstitution = tvUserInstitution;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static HeaderVideoNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderVideoNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // component may be null; it is handed unchanged to inflateInternal along with a null root and
    // attach set to false.
    return ViewDataBinding.<HeaderVideoNewsLayoutBinding>inflateInternal(inflater, R.layout.header_video_news_layout, null, false, component);
  }

  @NonNull
  public static HeaderVideoNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderVideoNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes above, attachToRoot is passed to the library call itself,
    // which performs any attaching to root.
    return ViewDataBinding.<HeaderVideoNewsLayoutBinding>inflateInternal(inflater, R.layout.header_video_news_layout, root, attachToRoot, component);
  }

  public static HeaderVideoNewsLayoutBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil currently holds as its default, which may
    // be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderVideoNewsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that the library builds for the view, and the result
    // is cast to this type.
    return (HeaderVideoNewsLayoutBinding)bind(component, view, R.layout.header_video_news_layout);
  }
}
