/*
 * Binds the replay dialog layout, a ConstraintLayout with a share panel, action icons, several
 * share text views, a replay text and viewLine, to typed final fields. inflate builds the tree and
 * passes its root to bind. bind looks up the twelve children in declaration order and returns a
 * holder only when every one is found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id that failed, and no holder is built.
 */
package com.common.video.databinding;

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

import com.common.video.R;

public final class DialogReplayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShareContent;

  @NonNull
  public final ImageView imageBackBtn;

  @NonNull
  public final ImageView imageCollectAction;

  @NonNull
  public final ImageView imageShareAction;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareReward;

  @NonNull
  public final TextView tvShareSina;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvShareWechatMoments;

  @NonNull
  public final TextView tvVideoReplay;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after every lookup succeeded, so all fields are non-null.
   */
  private DialogReplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareContent, @NonNull ImageView imageBackBtn,
      @NonNull ImageView imageCollectAction, @NonNull ImageView imageShareAction,
      @NonNull TextView tvShareQq, @NonNull TextView tvShareReward, @NonNull TextView tvShareSina,
      @NonNull TextView tvShareTitle, @NonNull TextView tvShareWechat,
      @NonNull TextView tvShareWechatMoments, @NonNull TextView tvVideoReplay,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clShareContent = clShareContent;
    this.imageBackBtn = imageBackBtn;
    this.imageCollectAction = imageCollectAction;
    this.imageShareAction = imageShareAction;
    this.tvShareQq = tvShareQq;
    this.tvShareReward = tvShareReward;
    this.tvShareSina = tvShareSina;
    this.tvShareTitle = tvShareTitle;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWechatMoments = tvShareWechatMoments;
    this.tvVideoReplay = tvVideoReplay;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root, not the parent; attaching
    // happens by hand only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_replay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here with id left at that lookup's id; e.g. if
    // tvShareWechat is missing the first eight lookups succeed and the message names the
    // tv_share_wechat id, without checking the three after it.
    missingId: {
      id = R.id.cl_share_content;
      // findChildViewById searches below the root, so clShareContent must be a descendant, not the
      // root.
      ConstraintLayout clShareContent = ViewBindings.findChildViewById(rootView, id);
      if (clShareContent == null) {
        break missingId;
      }

      id = R.id.image_back_btn;
      ImageView imageBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBackBtn == null) {
        break missingId;
      }

      id = R.id.image_collect_action;
      ImageView imageCollectAction = ViewBindings.findChildViewById(rootView, id);
      if (imageCollectAction == null) {
        break missingId;
      }

      id = R.id.image_share_action;
      ImageView imageShareAction = ViewBindings.findChildViewById(rootView, id);
      if (imageShareAction == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_reward;
      TextView tvShareReward = ViewBindings.findChildViewById(rootView, id);
      if (tvShareReward == null) {
        break missingId;
      }

      id = R.id.tv_share_sina;
      TextView tvShareSina = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSina == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat_moments;
      TextView tvShareWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechatMoments == null) {
        break missingId;
      }

      id = R.id.tv_video_replay;
      TextView tvVideoReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoReplay == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as View, so any widget type carrying this id passes the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root throws ClassCastException after
      // all twelve lookups succeed.
      return new DialogReplayLayoutBinding((ConstraintLayout) rootView, clShareContent, imageBackBtn,
          imageCollectAction, imageShareAction, tvShareQq, tvShareReward, tvShareSina, tvShareTitle,
          tvShareWechat, tvShareWechatMoments, tvVideoReplay, viewLine);
    }
    // The name is resolved only on failure, so successful binds do no resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
