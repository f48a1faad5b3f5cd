/*
 * Holds typed references to the views of the view_control_layout resource, which has a top bar,
 * bottom video controls and an audio-mode panel, and offers static factories that inflate that
 * layout or bind an existing view tree through the data binding library. The non-deprecated
 * inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take an explicit component. Those overloads call ViewDataBinding with
 * R.layout.view_control_layout. ViewControlLayoutBindingImpl extends this class and supplies each
 * view to the protected constructor, and every field is final and set once there.
 */
package com.common.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.video.R;
import com.common.video.view.IndicatorSeekBar;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ViewControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioNext;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final ImageView audioPrevious;

  /**
   * Typed as plain View, so only generic View calls are available without a cast.
   */
  @NonNull
  public final View audioView1;

  @NonNull
  public final View audioView2;

  @NonNull
  public final ConstraintLayout clAudioInfo;

  @NonNull
  public final ConstraintLayout clBottomControl;

  @NonNull
  public final ConstraintLayout clSmallInfo;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView imageAudioBg;

  /**
   * A Fresco image view, unlike the other images, which are plain ImageViews.
   */
  @NonNull
  public final SimpleDraweeView imageAudioCover;

  @NonNull
  public final ImageView imageBackBtn;

  @NonNull
  public final ImageView imageBottomCover;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageContactService;

  @NonNull
  public final ImageView imageControlPlay;

  @NonNull
  public final ImageView imageFullScreen;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageSpeed;

  @NonNull
  public final LinearLayout llRightAction;

  /**
   * The audio panel uses the custom IndicatorSeekBar, while the video controls use the stock
   * SeekBar in videoSeekBar.
   */
  @NonNull
  public final IndicatorSeekBar seekbarAudio;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvReplayFlag;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoPosition;

  @NonNull
  public final SeekBar videoSeekBar;

  /**
   * Parameters run in alphabetical field order, not layout order. Many neighbours share the type
   * ImageView or TextView, so a subclass that swaps two arguments still compiles but wires the
   * wrong view to the field. _localFieldCount goes straight to ViewDataBinding; the Impl passes 0.
   */
  protected ViewControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioNext, ImageView audioPlay, ImageView audioPrevious, View audioView1,
      View audioView2, ConstraintLayout clAudioInfo, ConstraintLayout clBottomControl,
      ConstraintLayout clSmallInfo, ConstraintLayout clTopBar, ImageView imageAudioBg,
      SimpleDraweeView imageAudioCover, ImageView imageBackBtn, ImageView imageBottomCover,
      ImageView imageCollect, ImageView imageContactService, ImageView imageControlPlay,
      ImageView imageFullScreen, ImageView imageShare, ImageView imageSpeed,
      LinearLayout llRightAction, IndicatorSeekBar seekbarAudio, TextView tvDefinition,
      TextView tvReplayFlag, TextView tvSpeed, TextView tvVideoDuration, TextView tvVideoPosition,
      SeekBar videoSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioNext = audioNext;
    this.audioPlay = audioPlay;
    this.audioPrevious = audioPrevious;
    this.audioView1 = audioView1;
    this.audioView2 = audioView2;
    this.clAudioInfo = clAudioInfo;
    this.clBottomControl = clBottomControl;
    this.clSmallInfo = clSmallInfo;
    this.clTopBar = clTopBar;
    this.imageAudioBg = imageAudioBg;
    this.imageAudioCover = imageAudioCover;
    this.imageBackBtn = imageBackBtn;
    this.imageBottomCover = imageBottomCover;
    this.imageCollect = imageCollect;
    this.imageContactService = imageContactService;
    this.imageControlPlay = imageControlPlay;
    this.imageFullScreen = imageFullScreen;
    this.imageShare = imageShare;
    this.imageSpeed = imageSpeed;
    this.llRightAction = llRightAction;
    this.seekbarAudio = seekbarAudio;
    this.tvDefinition = tvDefinition;
    this.tvReplayFlag = tvReplayFlag;
    this.tvSpeed = tvSpeed;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoPosition = tvVideoPosition;
    this.videoSeekBar = videoSeekBar;
  }

  @NonNull
  public static ViewControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // DataBindingUtil.getDefaultComponent()), which then calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent and does not attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an inflated view_control_layout, because the lookup is keyed by
   * that layout id.
   */
  public static ViewControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root, typed by
    // the explicit type argument.
    return ViewDataBinding.<ViewControlLayoutBinding>inflateInternal(inflater, R.layout.view_control_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewControlLayoutBinding>inflateInternal(inflater, R.layout.view_control_layout, null, false, component);
  }

  @Deprecated
  public static ViewControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding library mapping R.layout.view_control_layout to this type.
    return (ViewControlLayoutBinding)bind(component, view, R.layout.view_control_layout);
  }
}
