/*
 * Holds typed references to the views of the share-dialog layout so callers need no repeated
 * lookups. inflate builds the layout without attaching it, optionally adds it to the parent, then
 * hands the root to bind. bind resolves each child by id in a fixed order and only then calls the
 * private constructor, so every field of an instance is non-null. A missing child stops binding
 * with a NullPointerException naming that child's resource.
 */
package com.common.jgpushlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.jgpushlib.R;

/**
 * Instances are immutable once built, and the only route to one is bind.
 */
public final class DialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final HorizontalScrollView clNewsShare;

  @NonNull
  public final HorizontalScrollView clTopShare;

  @NonNull
  public final ImageView imageShareCover;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareCollect;

  @NonNull
  public final TextView tvShareCopyLink;

  @NonNull
  public final TextView tvShareFontSize;

  @NonNull
  public final TextView tvShareLaterRead;

  @NonNull
  public final TextView tvSharePoster;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareReport;

  @NonNull
  public final TextView tvShareSaveAlbum;

  @NonNull
  public final TextView tvShareSina;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvShareWechatCollection;

  @NonNull
  public final TextView tvShareWechatMoments;

  /**
   * Private so that every instance goes through bind's null checks.
   */
  private DialogShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull HorizontalScrollView clNewsShare,
      @NonNull HorizontalScrollView clTopShare, @NonNull ImageView imageShareCover,
      @NonNull TextView tvShareCancel, @NonNull TextView tvShareCollect,
      @NonNull TextView tvShareCopyLink, @NonNull TextView tvShareFontSize,
      @NonNull TextView tvShareLaterRead, @NonNull TextView tvSharePoster,
      @NonNull TextView tvShareQq, @NonNull TextView tvShareReport,
      @NonNull TextView tvShareSaveAlbum, @NonNull TextView tvShareSina,
      @NonNull TextView tvShareWechat, @NonNull TextView tvShareWechatCollection,
      @NonNull TextView tvShareWechatMoments) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clNewsShare = clNewsShare;
    this.clTopShare = clTopShare;
    this.imageShareCover = imageShareCover;
    this.tvShareCancel = tvShareCancel;
    this.tvShareCollect = tvShareCollect;
    this.tvShareCopyLink = tvShareCopyLink;
    this.tvShareFontSize = tvShareFontSize;
    this.tvShareLaterRead = tvShareLaterRead;
    this.tvSharePoster = tvSharePoster;
    this.tvShareQq = tvShareQq;
    this.tvShareReport = tvShareReport;
    this.tvShareSaveAlbum = tvShareSaveAlbum;
    this.tvShareSina = tvShareSina;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWechatCollection = tvShareWechatCollection;
    this.tvShareWechatMoments = tvShareWechatMoments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters from the layout's root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens at most once, below;
    // parent still supplies layout parameters when non-null.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the label on a missing child so the failing id can be reported.
    int id;
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // view that was not found. Lookups run from cl_bottom through tv_share_wechat_moments, so if
    // several are missing only the first one in that order is reported.
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById searches below rootView; if the found view is not a ConstraintLayout,
      // the assignment throws ClassCastException rather than breaking.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_news_share;
      HorizontalScrollView clNewsShare = ViewBindings.findChildViewById(rootView, id);
      if (clNewsShare == null) {
        break missingId;
      }

      id = R.id.cl_top_share;
      HorizontalScrollView clTopShare = ViewBindings.findChildViewById(rootView, id);
      if (clTopShare == null) {
        break missingId;
      }

      id = R.id.image_share_cover;
      ImageView imageShareCover = ViewBindings.findChildViewById(rootView, id);
      if (imageShareCover == null) {
        break missingId;
      }

      id = R.id.tv_share_cancel;
      TextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_collect;
      TextView tvShareCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCollect == null) {
        break missingId;
      }

      id = R.id.tv_share_copy_link;
      TextView tvShareCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_share_font_size;
      TextView tvShareFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFontSize == null) {
        break missingId;
      }

      id = R.id.tv_share_later_read;
      TextView tvShareLaterRead = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLaterRead == null) {
        break missingId;
      }

      id = R.id.tv_share_poster;
      TextView tvSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePoster == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_report;
      TextView tvShareReport = ViewBindings.findChildViewById(rootView, id);
      if (tvShareReport == null) {
        break missingId;
      }

      id = R.id.tv_share_save_album;
      TextView tvShareSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSaveAlbum == null) {
        break missingId;
      }

      id = R.id.tv_share_sina;
      TextView tvShareSina = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSina == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat_collection;
      TextView tvShareWechatCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechatCollection == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat_moments;
      TextView tvShareWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechatMoments == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root itself must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new DialogShareLayoutBinding((ConstraintLayout) rootView, clBottom, clNewsShare,
          clTopShare, imageShareCover, tvShareCancel, tvShareCollect, tvShareCopyLink,
          tvShareFontSize, tvShareLaterRead, tvSharePoster, tvShareQq, tvShareReport,
          tvShareSaveAlbum, tvShareSina, tvShareWechat, tvShareWechatCollection,
          tvShareWechatMoments);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tv_share_qq, for example, is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that the @NonNull contract of bind holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
