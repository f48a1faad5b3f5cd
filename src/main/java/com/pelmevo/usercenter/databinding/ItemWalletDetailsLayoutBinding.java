/*
 * Wraps a view tree built from item_wallet_details_layout and keeps final references to its type
 * image and its money, time, title and type text views. Both inflate overloads lead into bind.
 * bind checks that all five ids exist under the root, and the cast needs the root to be a
 * ConstraintLayout, before the instance is built. A missing id ends in NullPointerException rather
 * than a partly filled binding.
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

public final class ItemWalletDetailsLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which is typed ConstraintLayout to match the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDetailsType;

  @NonNull
  public final TextView tvDetailsMoney;

  @NonNull
  public final TextView tvDetailsTime;

  @NonNull
  public final TextView tvDetailsTitle;

  @NonNull
  public final TextView tvDetailsType;

  private ItemWalletDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDetailsType, @NonNull TextView tvDetailsMoney,
      @NonNull TextView tvDetailsTime, @NonNull TextView tvDetailsTitle,
      @NonNull TextView tvDetailsType) {
    this.rootView = rootView;
    this.imageDetailsType = imageDetailsType;
    this.tvDetailsMoney = tvDetailsMoney;
    this.tvDetailsTime = tvDetailsTime;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvDetailsType = tvDetailsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_details_layout, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; it adds the inflated root to parent directly, so
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight past the constructor call to the error code,
    // with id still set to the id that failed.
    missingId: {
      id = R.id.image_details_type;
      ImageView imageDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsType == null) {
        break missingId;
      }

      id = R.id.tv_details_money;
      TextView tvDetailsMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsMoney == null) {
        break missingId;
      }

      id = R.id.tv_details_time;
      TextView tvDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTime == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      TextView tvDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_details_type;
      TextView tvDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsType == null) {
        break missingId;
      }

      return new ItemWalletDetailsLayoutBinding((ConstraintLayout) rootView, imageDetailsType,
          tvDetailsMoney, tvDetailsTime, tvDetailsTitle, tvDetailsType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing view: a layout lacking tv_details_time reports
    // that id's resource name even if later ids are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
