/*
 * Holds typed references to the root ConstraintLayout and five child views of the
 * fragment_resource_data_dialog layout: two ImageViews, two TextViews and a BottomStateButton.
 * Both inflate overloads end in bind, so every instance comes from the same lookup sequence. bind
 * searches for each child by ID in a fixed order and builds the binding only after all five are
 * found. The first ID that cannot be found stops binding with a NullPointerException whose message
 * carries that ID's resource name.
 */
package com.pelmevo.zhiku.databinding;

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

import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.BottomStateButton;

public final class FragmentResourceDataDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView resourceDialogBg;

  @NonNull
  public final BottomStateButton resourceDialogButton;

  @NonNull
  public final ImageView resourceDialogClose;

  @NonNull
  public final TextView resourceDialogContent;

  @NonNull
  public final TextView resourceDialogLabel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentResourceDataDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView resourceDialogBg, @NonNull BottomStateButton resourceDialogButton,
      @NonNull ImageView resourceDialogClose, @NonNull TextView resourceDialogContent,
      @NonNull TextView resourceDialogLabel) {
    this.rootView = rootView;
    this.resourceDialogBg = resourceDialogBg;
    this.resourceDialogButton = resourceDialogButton;
    this.resourceDialogClose = resourceDialogClose;
    this.resourceDialogContent = resourceDialogContent;
    this.resourceDialogLabel = resourceDialogLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent only supplies layout params, so the inflater
    // returns the layout's own root rather than the parent. The view is added by hand only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_resource_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceDataDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed. For
    // example, if resource_dialog_close is absent, lookups stop there even though bg and button
    // were already found, and content and label are never searched.
    missingId: {
      id = R.id.resource_dialog_bg;
      ImageView resourceDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (resourceDialogBg == null) {
        break missingId;
      }

      id = R.id.resource_dialog_button;
      BottomStateButton resourceDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (resourceDialogButton == null) {
        break missingId;
      }

      id = R.id.resource_dialog_close;
      ImageView resourceDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (resourceDialogClose == null) {
        break missingId;
      }

      id = R.id.resource_dialog_content;
      TextView resourceDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (resourceDialogContent == null) {
        break missingId;
      }

      id = R.id.resource_dialog_label;
      TextView resourceDialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (resourceDialogLabel == null) {
        break missingId;
      }

      return new FragmentResourceDataDialogBinding((ConstraintLayout) rootView, resourceDialogBg,
          resourceDialogButton, resourceDialogClose, resourceDialogContent, resourceDialogLabel);
    }
    // Reached only through break, so id is the failing ID. getResourceName expands it to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
