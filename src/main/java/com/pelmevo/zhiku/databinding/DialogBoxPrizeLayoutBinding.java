/*
 * Inflates the prize dialog layout and binds seven required children: a tips image, a
 * SimpleDraweeView cover and five text views. Both inflate overloads end in bind, which looks up
 * each child in a fixed order and casts the root to ConstraintLayout. It returns a binding whose
 * public fields never change afterwards. A missing child stops the lookups at that point and
 * raises NullPointerException naming the resource.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

/**
 * The root is private and reached through getRoot, while children are public final fields. A
 * holder reads views directly but cannot replace them.
 */
public final class DialogBoxPrizeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBoxTips;

  /**
   * Typed as the Fresco SimpleDraweeView. If the view at this id is of another class, the
   * assignment in bind throws ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final SimpleDraweeView imagePrizeCover;

  @NonNull
  public final TextView tvCheckContinue;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvOpenBoxTips;

  @NonNull
  public final TextView tvPrizeDesc;

  @NonNull
  public final TextView tvPrizeTitle;

  private DialogBoxPrizeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBoxTips, @NonNull SimpleDraweeView imagePrizeCover,
      @NonNull TextView tvCheckContinue, @NonNull TextView tvCountTime,
      @NonNull TextView tvOpenBoxTips, @NonNull TextView tvPrizeDesc,
      @NonNull TextView tvPrizeTitle) {
    this.rootView = rootView;
    this.imageBoxTips = imageBoxTips;
    this.imagePrizeCover = imagePrizeCover;
    this.tvCheckContinue = tvCheckContinue;
    this.tvCountTime = tvCountTime;
    this.tvOpenBoxTips = tvOpenBoxTips;
    this.tvPrizeDesc = tvPrizeDesc;
    this.tvPrizeTitle = tvPrizeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxPrizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxPrizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, and adding happens below when requested.
    // A true attachToParent with no parent cannot be honoured.
    View root = inflater.inflate(R.layout.dialog_box_prize_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxPrizeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id always holds the last id tried, so after a break it names the first child not found. For
    // example, if tv_count_time is absent, the first three lookups succeed and the message names
    // tv_count_time.
    missingId: {
      id = R.id.image_box_tips;
      ImageView imageBoxTips = ViewBindings.findChildViewById(rootView, id);
      if (imageBoxTips == null) {
        break missingId;
      }

      id = R.id.image_prize_cover;
      SimpleDraweeView imagePrizeCover = ViewBindings.findChildViewById(rootView, id);
      if (imagePrizeCover == null) {
        break missingId;
      }

      id = R.id.tv_check_continue;
      TextView tvCheckContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckContinue == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_open_box_tips;
      TextView tvOpenBoxTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBoxTips == null) {
        break missingId;
      }

      id = R.id.tv_prize_desc;
      TextView tvPrizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeDesc == null) {
        break missingId;
      }

      id = R.id.tv_prize_title;
      TextView tvPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding any other view type throws
      // ClassCastException here, after all seven lookups passed.
      return new DialogBoxPrizeLayoutBinding((ConstraintLayout) rootView, imageBoxTips,
          imagePrizeCover, tvCheckContinue, tvCountTime, tvOpenBoxTips, tvPrizeDesc, tvPrizeTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
