/*
 * Holds typed references to the five child views of the widget_interactive_right_layout layout,
 * rooted in a LinearLayout. Both inflate methods funnel into bind, which finds each view by id in
 * a fixed order and throws on the first one missing. A returned binding therefore always has every
 * field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

public final class WidgetInteractiveRightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFetchDoc;

  @NonNull
  public final ImageView imageFetchDocView;

  @NonNull
  public final ImageView imageTreasureChest;

  @NonNull
  public final LinearLayout llDocField;

  @NonNull
  public final TextView tvTreasureChestStatus;

  private WidgetInteractiveRightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFetchDoc, @NonNull ImageView imageFetchDocView,
      @NonNull ImageView imageTreasureChest, @NonNull LinearLayout llDocField,
      @NonNull TextView tvTreasureChestStatus) {
    this.rootView = rootView;
    this.imageFetchDoc = imageFetchDoc;
    this.imageFetchDocView = imageFetchDocView;
    this.imageTreasureChest = imageTreasureChest;
    this.llDocField = llDocField;
    this.tvTreasureChestStatus = tvTreasureChestStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInteractiveRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInteractiveRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand so that the inflater
    // returns the layout root, which bind then searches.
    View root = inflater.inflate(R.layout.widget_interactive_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInteractiveRightLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when the labeled block is left early it identifies the
    // missing view for the exception message.
    int id;
    missingId: {
      // The id is image_fetch_doc_ as written, trailing underscore included, and it feeds the
      // imageFetchDoc field.
      id = R.id.image_fetch_doc_;
      ImageView imageFetchDoc = ViewBindings.findChildViewById(rootView, id);
      if (imageFetchDoc == null) {
        break missingId;
      }

      id = R.id.image_fetch_doc_view;
      ImageView imageFetchDocView = ViewBindings.findChildViewById(rootView, id);
      if (imageFetchDocView == null) {
        break missingId;
      }

      id = R.id.image_treasure_chest;
      ImageView imageTreasureChest = ViewBindings.findChildViewById(rootView, id);
      if (imageTreasureChest == null) {
        break missingId;
      }

      id = R.id.ll_doc_field;
      LinearLayout llDocField = ViewBindings.findChildViewById(rootView, id);
      if (llDocField == null) {
        break missingId;
      }

      id = R.id.tv_treasure_chest_status;
      TextView tvTreasureChestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureChestStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new WidgetInteractiveRightLayoutBinding((LinearLayout) rootView, imageFetchDoc,
          imageFetchDocView, imageTreasureChest, llDocField, tvTreasureChestStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the id's resource name; when only
    // ll_doc_field is absent, the name ends in id/ll_doc_field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
