/*
 * Holds typed references to the views of the dialog_share_user_layout layout, so callers do not
 * have to look each view up themselves. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id and creates the holder only when all seventeen are
 * present; otherwise it throws, naming the first missing id. Once built, every field is final and
 * non-null, and getRoot returns the ConstraintLayout that was bound.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.usercenter.R;

public final class DialogShareUserLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPictureShare;

  @NonNull
  public final CheckBox cbShareLink;

  @NonNull
  public final ConstraintLayout clBottomShare;

  @NonNull
  public final ConstraintLayout clShareContent;

  @NonNull
  public final ConstraintLayout clShareLink;

  @NonNull
  public final ConstraintLayout clSharePicture;

  @NonNull
  public final ImageView imageSharePicture;

  /**
   * Declared as UserHeadView, so the view found under image_user_head must be that class or a
   * subclass, because the generic lookup result is cast to this type when bind assigns it.
   */
  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final TextView tvCancelShare;

  @NonNull
  public final TextView tvSharePicture;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareSina;

  @NonNull
  public final TextView tvShareType;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvShareWechatCollection;

  @NonNull
  public final TextView tvShareWechatMoments;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null; the constructor just stores them.
   */
  private DialogShareUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPictureShare, @NonNull CheckBox cbShareLink,
      @NonNull ConstraintLayout clBottomShare, @NonNull ConstraintLayout clShareContent,
      @NonNull ConstraintLayout clShareLink, @NonNull ConstraintLayout clSharePicture,
      @NonNull ImageView imageSharePicture, @NonNull UserHeadView imageUserHead,
      @NonNull TextView tvCancelShare, @NonNull TextView tvSharePicture,
      @NonNull TextView tvShareQq, @NonNull TextView tvShareSina, @NonNull TextView tvShareType,
      @NonNull TextView tvShareWechat, @NonNull TextView tvShareWechatCollection,
      @NonNull TextView tvShareWechatMoments, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbPictureShare = cbPictureShare;
    this.cbShareLink = cbShareLink;
    this.clBottomShare = clBottomShare;
    this.clShareContent = clShareContent;
    this.clShareLink = clShareLink;
    this.clSharePicture = clSharePicture;
    this.imageSharePicture = imageSharePicture;
    this.imageUserHead = imageUserHead;
    this.tvCancelShare = tvCancelShare;
    this.tvSharePicture = tvSharePicture;
    this.tvShareQq = tvShareQq;
    this.tvShareSina = tvShareSina;
    this.tvShareType = tvShareType;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWechatCollection = tvShareWechatCollection;
    this.tvShareWechatMoments = tvShareWechatMoments;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root instance on every call; this is the view to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from and are not applied. Use the three-argument overload when a parent is known.
   */
  @NonNull
  public static DialogShareUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so it can build
    // LayoutParams for the root from the XML. Attaching is done by hand below, so the binding
    // wraps the inflated root, not the parent that an attaching inflate call would return.
    View root = inflater.inflate(R.layout.dialog_share_user_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_picture_share;
      // For example, if cb_picture_share is found but cb_share_link is not, the second check
      // breaks out with id still equal to R.id.cb_share_link, and that is the name reported.
      CheckBox cbPictureShare = ViewBindings.findChildViewById(rootView, id);
      if (cbPictureShare == null) {
        break missingId;
      }

      id = R.id.cb_share_link;
      CheckBox cbShareLink = ViewBindings.findChildViewById(rootView, id);
      if (cbShareLink == null) {
        break missingId;
      }

      id = R.id.cl_bottom_share;
      ConstraintLayout clBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (clBottomShare == null) {
        break missingId;
      }

      id = R.id.cl_share_content;
      ConstraintLayout clShareContent = ViewBindings.findChildViewById(rootView, id);
      if (clShareContent == null) {
        break missingId;
      }

      id = R.id.cl_share_link;
      ConstraintLayout clShareLink = ViewBindings.findChildViewById(rootView, id);
      if (clShareLink == null) {
        break missingId;
      }

      id = R.id.cl_share_picture;
      ConstraintLayout clSharePicture = ViewBindings.findChildViewById(rootView, id);
      if (clSharePicture == null) {
        break missingId;
      }

      id = R.id.image_share_picture;
      ImageView imageSharePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageSharePicture == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_share_picture;
      TextView tvSharePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePicture == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_sina;
      TextView tvShareSina = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSina == null) {
        break missingId;
      }

      id = R.id.tv_share_type;
      TextView tvShareType = ViewBindings.findChildViewById(rootView, id);
      if (tvShareType == null) {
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

      // Reached only when all seventeen lookups succeeded, so every argument is non-null.
      return new DialogShareUserLayoutBinding((ConstraintLayout) rootView, cbPictureShare,
          cbShareLink, clBottomShare, clShareContent, clShareLink, clSharePicture,
          imageSharePicture, imageUserHead, tvCancelShare, tvSharePicture, tvShareQq, tvShareSina,
          tvShareType, tvShareWechat, tvShareWechatCollection, tvShareWechatMoments, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing an integer. Only the first missing id is reported, even if later
    // ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
