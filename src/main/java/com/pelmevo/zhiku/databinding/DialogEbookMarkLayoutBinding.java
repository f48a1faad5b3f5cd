/*
 * Inflates the e-book mark sharing dialog layout and binds eighteen required children under a
 * LinearLayout root. These are a bottom share container, three images, thirteen text views and a
 * NestedScrollView. Both inflate overloads end in bind, which resolves the children one by one in
 * a fixed order and builds the binding only when all are present. The first absent child ends the
 * lookups and produces a NullPointerException naming its resource. Callers then use the public
 * fields for the lifetime of the inflated view.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

/**
 * The root is typed LinearLayout, and getRoot returns that type, so callers can use its API
 * without a cast.
 */
public final class DialogEbookMarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although this one is a container, it is required and looked up by id exactly like the leaf
   * views.
   */
  @NonNull
  public final ConstraintLayout clBottomShare;

  @NonNull
  public final ImageView imageSentenceStart;

  @NonNull
  public final ImageView imageUserHead;

  @NonNull
  public final ImageView shareQr;

  @NonNull
  public final TextView tvCancelShare;

  @NonNull
  public final TextView tvSentenceAuthor;

  @NonNull
  public final TextView tvSentenceContent;

  @NonNull
  public final TextView tvSentenceTitle;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareSaveAlbum;

  @NonNull
  public final TextView tvShareSina;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvShareWechatCollection;

  @NonNull
  public final TextView tvShareWechatMoments;

  @NonNull
  public final TextView tvUserName;

  /**
   * A required child distinct from the root, held as its own field rather than reached through
   * getRoot.
   */
  @NonNull
  public final NestedScrollView viewEbookMark;

  /**
   * Typed as TextView despite its id. A view of another class at view_line makes bind throw
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final TextView viewLine;

  /**
   * The argument order matches the order bind passes the views. Since thirteen arguments share the
   * TextView type, a swapped pair would still compile but bind the wrong views to fields.
   */
  private DialogEbookMarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottomShare, @NonNull ImageView imageSentenceStart,
      @NonNull ImageView imageUserHead, @NonNull ImageView shareQr,
      @NonNull TextView tvCancelShare, @NonNull TextView tvSentenceAuthor,
      @NonNull TextView tvSentenceContent, @NonNull TextView tvSentenceTitle,
      @NonNull TextView tvShareQq, @NonNull TextView tvShareSaveAlbum,
      @NonNull TextView tvShareSina, @NonNull TextView tvShareTime,
      @NonNull TextView tvShareWechat, @NonNull TextView tvShareWechatCollection,
      @NonNull TextView tvShareWechatMoments, @NonNull TextView tvUserName,
      @NonNull NestedScrollView viewEbookMark, @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.clBottomShare = clBottomShare;
    this.imageSentenceStart = imageSentenceStart;
    this.imageUserHead = imageUserHead;
    this.shareQr = shareQr;
    this.tvCancelShare = tvCancelShare;
    this.tvSentenceAuthor = tvSentenceAuthor;
    this.tvSentenceContent = tvSentenceContent;
    this.tvSentenceTitle = tvSentenceTitle;
    this.tvShareQq = tvShareQq;
    this.tvShareSaveAlbum = tvShareSaveAlbum;
    this.tvShareSina = tvShareSina;
    this.tvShareTime = tvShareTime;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWechatCollection = tvShareWechatCollection;
    this.tvShareWechatMoments = tvShareWechatMoments;
    this.tvUserName = tvUserName;
    this.viewEbookMark = viewEbookMark;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEbookMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEbookMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done separately below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ebook_mark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEbookMarkLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The lookups run in id order from cl_bottom_share to view_line, and that order decides which
    // id is reported when several are missing. For example, if share_qr and tv_user_name are both
    // absent, the fourth lookup breaks out and the message names share_qr.
    missingId: {
      id = R.id.cl_bottom_share;
      ConstraintLayout clBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (clBottomShare == null) {
        break missingId;
      }

      id = R.id.image_sentence_start;
      ImageView imageSentenceStart = ViewBindings.findChildViewById(rootView, id);
      if (imageSentenceStart == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      ImageView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.share_qr;
      ImageView shareQr = ViewBindings.findChildViewById(rootView, id);
      if (shareQr == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_sentence_author;
      TextView tvSentenceAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceAuthor == null) {
        break missingId;
      }

      id = R.id.tv_sentence_content;
      TextView tvSentenceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceContent == null) {
        break missingId;
      }

      id = R.id.tv_sentence_title;
      TextView tvSentenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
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

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The NestedScrollView is searched for under rootView like any other child. Its absence is
      // reported as view_ebook_mark.
      id = R.id.view_ebook_mark;
      NestedScrollView viewEbookMark = ViewBindings.findChildViewById(rootView, id);
      if (viewEbookMark == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Another root type throws
      // ClassCastException here, after all eighteen lookups passed.
      return new DialogEbookMarkLayoutBinding((LinearLayout) rootView, clBottomShare,
          imageSentenceStart, imageUserHead, shareQr, tvCancelShare, tvSentenceAuthor,
          tvSentenceContent, tvSentenceTitle, tvShareQq, tvShareSaveAlbum, tvShareSina, tvShareTime,
          tvShareWechat, tvShareWechatCollection, tvShareWechatMoments, tvUserName, viewEbookMark,
          viewLine);
    }
    // The id left by the failing lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
