/*
 * Binds the flash-news share layout to typed fields, with a ScrollView as root. inflate builds the
 * tree unattached, optionally adds it to the parent and calls bind. bind looks up fourteen
 * children by id in a fixed order and constructs the binding only when all are found; otherwise it
 * throws, naming the first missing one. svScreenshot is taken from the root rather than found by
 * id.
 */
package com.common.jgpushlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.jgpushlib.R;

public final class LayoutFlashNewsShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imageFlashFlag;

  @NonNull
  public final ImageView imageQrcode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl2;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ScrollView svScreenshot;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvFlashNewsTime;

  /**
   * Typed as plain View, so any view with this id is accepted.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View vBgWhite;

  /**
   * Private; bind is the only caller, so no field is ever null.
   */
  private LayoutFlashNewsShareBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imageFlashFlag,
      @NonNull ImageView imageQrcode, @NonNull ImageView ivLogo, @NonNull ImageView ivLogo1,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rl2, @NonNull ScrollView svScreenshot,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCardContent,
      @NonNull TextView tvCardName, @NonNull TextView tvFlashNewsTime, @NonNull View v1,
      @NonNull View vBgWhite) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imageFlashFlag = imageFlashFlag;
    this.imageQrcode = imageQrcode;
    this.ivLogo = ivLogo;
    this.ivLogo1 = ivLogo1;
    this.rl = rl;
    this.rl2 = rl2;
    this.svScreenshot = svScreenshot;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCardContent = tvCardContent;
    this.tvCardName = tvCardName;
    this.tvFlashNewsTime = tvFlashNewsTime;
    this.v1 = v1;
    this.vBgWhite = vBgWhite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlashNewsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlashNewsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment to the step below so it happens at most once.
    View root = inflater.inflate(R.layout.layout_flash_news_share, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlashNewsShareBinding bind(@NonNull View rootView) {
    // Each lookup leaves the label on a missing child so the failing id can be reported.
    int id;
    // id holds the resource id of the lookup in progress; on a break it still names that view, so
    // the one reported is always the earliest missing in this order.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches below the root; a view found with this id but of another class
      // throws ClassCastException at this assignment instead of breaking.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.image_flash_flag;
      ImageView imageFlashFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlashFlag == null) {
        break missingId;
      }

      id = R.id.image_qrcode;
      ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo1;
      ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      // The root is the screenshot view itself, and this step does not touch id, so a later
      // failure still reports its own id.
      ScrollView svScreenshot = (ScrollView) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_card_content;
      TextView tvCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_flash_news_time;
      TextView tvFlashNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashNewsTime == null) {
        break missingId;
      }

      id = R.id.v1;
      // Declared as View, so unlike the typed lookups no class mismatch can throw here; only
      // absence stops binding.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_bg_white;
      View vBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (vBgWhite == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a ScrollView or this
      // cast throws.
      return new LayoutFlashNewsShareBinding((ScrollView) rootView, clContent, imageFlashFlag,
          imageQrcode, ivLogo, ivLogo1, rl, rl2, svScreenshot, tv1, tv2, tvCardContent, tvCardName,
          tvFlashNewsTime, v1, vBgWhite);
    }
    // getResourceName yields the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
