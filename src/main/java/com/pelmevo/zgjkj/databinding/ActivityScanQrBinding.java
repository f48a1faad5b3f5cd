/*
 * Wraps the activity_scan_qr layout so callers get its root ConstraintLayout and three child views
 * as typed final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each child by id and builds the binding only when all three
 * are found; otherwise it throws.
 */
package com.pelmevo.zgjkj.databinding;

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

import com.pelmevo.zgjkj.R;
import com.lst.qrcode.zxing.ZXingView;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCloseScan;

  @NonNull
  public final TextView tvSelectPhoto;

  @NonNull
  public final ZXingView zxingView;

  private ActivityScanQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCloseScan,
      @NonNull TextView tvSelectPhoto, @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.imageCloseScan = imageCloseScan;
    this.tvSelectPhoto = tvSelectPhoto;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it. The addView call below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still names the lookup that
      // failed. For example, if tv_select_photo is absent, id holds its value and zxing_view is
      // never searched.
      id = R.id.image_close_scan;
      ImageView imageCloseScan = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseScan == null) {
        break missingId;
      }

      id = R.id.tv_select_photo;
      TextView tvSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhoto == null) {
        break missingId;
      }

      id = R.id.zxing_view;
      ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      return new ActivityScanQrBinding((ConstraintLayout) rootView, imageCloseScan, tvSelectPhoto,
          zxingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
