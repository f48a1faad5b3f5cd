/*
 * Resolves the six text views of item_wallet_record_layout once and exposes them as final fields.
 * inflate builds the tree, optionally attaches it and passes it to bind, and bind alone decides
 * whether the tree is complete. Fields are set only through the private constructor, so every
 * instance holds non-null references to all six views.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class ItemWalletRecordLayoutBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordMoney;

  @NonNull
  public final TextView tvRecordTag;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvRecordType;

  /**
   * Instances come only from bind, after each argument was checked for null.
   */
  private ItemWalletRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecordDate, @NonNull TextView tvRecordMoney, @NonNull TextView tvRecordTag,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRecordTitle,
      @NonNull TextView tvRecordType) {
    this.rootView = rootView;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordMoney = tvRecordMoney;
    this.tvRecordTag = tvRecordTag;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTitle = tvRecordTitle;
    this.tvRecordType = tvRecordType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the third argument is false, parent only provides layout params here; the optional
    // attach follows below.
    View root = inflater.inflate(R.layout.item_wallet_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if tv_record_tag is missing, tv_record_date and
    // tv_record_money have already been found, the tag lookup breaks out, and tv_record_time and
    // later views are never searched.
    missingId: {
      id = R.id.tv_record_date;
      TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_record_money;
      TextView tvRecordMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMoney == null) {
        break missingId;
      }

      id = R.id.tv_record_tag;
      TextView tvRecordTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTag == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_type;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root of another class, even when all six
      // ids were found.
      return new ItemWalletRecordLayoutBinding((ConstraintLayout) rootView, tvRecordDate,
          tvRecordMoney, tvRecordTag, tvRecordTime, tvRecordTitle, tvRecordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
