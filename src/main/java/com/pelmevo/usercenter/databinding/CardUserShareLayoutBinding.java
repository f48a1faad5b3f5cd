/*
 * Holds typed references to the user share card's root ConstraintLayout and fifteen required
 * children: four ImageViews followed by eleven TextViews. inflate creates the tree and hands it to
 * bind. bind resolves every child by id under the root and builds the holder only when none is
 * missing; otherwise it throws NullPointerException naming the first id not found. The fields are
 * final and set once in the private constructor. Callers reach the children through the public
 * fields and the root only through getRoot.
 */
package com.pelmevo.usercenter.databinding;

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

import com.pelmevo.usercenter.R;

public final class CardUserShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSlogan;

  @NonNull
  public final ImageView imageQrcode;

  @NonNull
  public final ImageView imageUserHead;

  @NonNull
  public final ImageView ivVipBottom;

  @NonNull
  public final TextView tvAmountOfAttention;

  @NonNull
  public final TextView tvAuthContent;

  @NonNull
  public final TextView tvCodeDes;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYearHospitalName;

  @NonNull
  public final TextView viewFans;

  @NonNull
  public final TextView viewLine1;

  @NonNull
  public final TextView viewLine2;

  /**
   * Parameters come in the same order bind resolves them, which is alphabetical by id name
   * (icon_slogan first, view_line2 last), and each is stored unchanged.
   */
  private CardUserShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconSlogan, @NonNull ImageView imageQrcode,
      @NonNull ImageView imageUserHead, @NonNull ImageView ivVipBottom,
      @NonNull TextView tvAmountOfAttention, @NonNull TextView tvAuthContent,
      @NonNull TextView tvCodeDes, @NonNull TextView tvFans, @NonNull TextView tvRank,
      @NonNull TextView tvRankType, @NonNull TextView tvUserName,
      @NonNull TextView tvYearHospitalName, @NonNull TextView viewFans, @NonNull TextView viewLine1,
      @NonNull TextView viewLine2) {
    this.rootView = rootView;
    this.iconSlogan = iconSlogan;
    this.imageQrcode = imageQrcode;
    this.imageUserHead = imageUserHead;
    this.ivVipBottom = ivVipBottom;
    this.tvAmountOfAttention = tvAmountOfAttention;
    this.tvAuthContent = tvAuthContent;
    this.tvCodeDes = tvCodeDes;
    this.tvFans = tvFans;
    this.tvRank = tvRank;
    this.tvRankType = tvRankType;
    this.tvUserName = tvUserName;
    this.tvYearHospitalName = tvYearHospitalName;
    this.viewFans = viewFans;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUserShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the card detached until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUserShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached and the view is then added by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_user_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUserShareLayoutBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, so when several ids are absent the one reported is
      // the earliest; a layout lacking both tv_rank and image_qrcode reports image_qrcode.
      id = R.id.icon_slogan;
      // findChildViewById returns whatever type the local is declared with, so a view of the wrong
      // class under one of these ids fails with ClassCastException instead of taking the
      // missing-id path.
      ImageView iconSlogan = ViewBindings.findChildViewById(rootView, id);
      if (iconSlogan == null) {
        break missingId;
      }

      id = R.id.image_qrcode;
      ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      ImageView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.iv_vip_bottom;
      ImageView ivVipBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBottom == null) {
        break missingId;
      }

      id = R.id.tv_amount_of_attention;
      TextView tvAmountOfAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfAttention == null) {
        break missingId;
      }

      id = R.id.tv_auth_content;
      TextView tvAuthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthContent == null) {
        break missingId;
      }

      id = R.id.tv_code_des;
      TextView tvCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDes == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_type;
      TextView tvRankType = ViewBindings.findChildViewById(rootView, id);
      if (tvRankType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_year_hospital_name;
      TextView tvYearHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvYearHospitalName == null) {
        break missingId;
      }

      // viewFans, viewLine1 and viewLine2 are bound as TextViews, so the layout must declare a
      // TextView or subclass for these three ids as well.
      id = R.id.view_fans;
      TextView viewFans = ViewBindings.findChildViewById(rootView, id);
      if (viewFans == null) {
        break missingId;
      }

      id = R.id.view_line1;
      TextView viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      TextView viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root cast requires the card layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new CardUserShareLayoutBinding((ConstraintLayout) rootView, iconSlogan, imageQrcode,
          imageUserHead, ivVipBottom, tvAmountOfAttention, tvAuthContent, tvCodeDes, tvFans, tvRank,
          tvRankType, tvUserName, tvYearHospitalName, viewFans, viewLine1, viewLine2);
    }
    // Reached only by a break, so id still holds the id that failed, and getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
