/*
 * Binds the sign-in item layout: a LinearLayout root holding a background LinearLayout, an
 * ImageView and two TextViews. inflate creates the view tree and passes its root to bind, which
 * resolves the four children in a fixed order and stops at the first missing one. Only when all
 * four are found does the private constructor store them in public final fields.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zgjkj.R;

public final class ItemDailySignInLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ImageView myFragmentMenuItemViewImage;

  @NonNull
  public final TextView myFragmentMenuItemViewText;

  @NonNull
  public final TextView tvMyJifen;

  private ItemDailySignInLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBg, @NonNull ImageView myFragmentMenuItemViewImage,
      @NonNull TextView myFragmentMenuItemViewText, @NonNull TextView tvMyJifen) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.myFragmentMenuItemViewImage = myFragmentMenuItemViewImage;
    this.myFragmentMenuItemViewText = myFragmentMenuItemViewText;
    this.tvMyJifen = tvMyJifen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the view joins the parent only through
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_sign_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySignInLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_bg, image, text, tv_my_jifen. If the first three are found and
    // tv_my_jifen is not, id equals tv_my_jifen at the break, and the exception names it.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.my_fragment_menu_item_view_image;
      ImageView myFragmentMenuItemViewImage = ViewBindings.findChildViewById(rootView, id);
      if (myFragmentMenuItemViewImage == null) {
        break missingId;
      }

      id = R.id.my_fragment_menu_item_view_text;
      TextView myFragmentMenuItemViewText = ViewBindings.findChildViewById(rootView, id);
      if (myFragmentMenuItemViewText == null) {
        break missingId;
      }

      id = R.id.tv_my_jifen;
      TextView tvMyJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvMyJifen == null) {
        break missingId;
      }

      // Reached only with all four children non-null; the root cast requires the layout root to be
      // a LinearLayout.
      return new ItemDailySignInLayoutBinding((LinearLayout) rootView, llBg,
          myFragmentMenuItemViewImage, myFragmentMenuItemViewText, tvMyJifen);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
