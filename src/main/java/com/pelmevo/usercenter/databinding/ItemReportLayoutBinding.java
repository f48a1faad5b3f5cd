/*
 * Holds the checkbox and description text of one item_report_layout row under a ConstraintLayout
 * root. Inflation always goes through bind, which looks up the two children in order and builds
 * the binding only once both are present, so its fields never hold null.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class ItemReportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbReportCheck;

  @NonNull
  public final TextView tvReportDesc;

  private ItemReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbReportCheck, @NonNull TextView tvReportDesc) {
    this.rootView = rootView;
    this.cbReportCheck = cbReportCheck;
    this.tvReportDesc = tvReportDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, not the inflater, while parent still shapes the root's
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // The checkbox is looked up first, so when both children are missing the error names
      // cb_report_check.
      id = R.id.cb_report_check;
      CheckBox cbReportCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbReportCheck == null) {
        break missingId;
      }

      id = R.id.tv_report_desc;
      TextView tvReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemReportLayoutBinding((ConstraintLayout) rootView, cbReportCheck, tvReportDesc);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
