/*
 * Declares the abstract data-binding class for a video news item, with nine view references as
 * public final fields and static inflate and bind factories. Each factory hands this layout's id
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library returns the
 * registered subclass, ViewholderType7LayoutBindingImpl. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.video.widget.VideoPlayerView;
import com.pelmevo.news.R;

public abstract class ViewholderType7LayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final ImageView imageVideoPlay;

  @NonNull
  public final RelativeLayout rlVideoPlay;

  /**
   * The implementation fills this from slot 0, so it is the same object as getRoot() and is public
   * here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewsFrom;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvSetTop;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * The implementation supplies each argument by casting a bindings slot to the declared type, so
   * a view of another type at that id fails with ClassCastException there.
   */
  protected ViewholderType7LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewVideo, ImageView imageVideoPlay,
      RelativeLayout rlVideoPlay, ConstraintLayout rootView, TextView tvNewsFrom,
      TextView tvNewsTitle, TextView tvPlayTimes, TextView tvSetTop,
      VideoPlayerView videoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewVideo = cardViewVideo;
    this.imageVideoPlay = imageVideoPlay;
    this.rlVideoPlay = rlVideoPlay;
    this.rootView = rootView;
    this.tvNewsFrom = tvNewsFrom;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPlayTimes = tvPlayTimes;
    this.tvSetTop = tvSetTop;
    this.videoPlayerView = videoPlayerView;
  }

  @NonNull
  public static ViewholderType7LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType7LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library attaches the inflated view to root when attachToRoot is true and a root is
    // given.
    return ViewDataBinding.<ViewholderType7LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_7_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType7LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType7LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view is returned detached, without parent layout params.
    return ViewDataBinding.<ViewholderType7LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_7_layout, null, false, component);
  }

  public static ViewholderType7LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType7LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this class.
    return (ViewholderType7LayoutBinding)bind(component, view, R.layout.viewholder_type_7_layout);
  }
}
