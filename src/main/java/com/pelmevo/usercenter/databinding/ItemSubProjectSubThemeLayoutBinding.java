/*
 * Binds an item_sub_project_sub_theme_layout row with the same three project text views as the
 * plain sub-project row. It has no divider but adds two StyleTextView labels for theme count and
 * status. inflate builds the tree and hands it to bind. bind looks up the five children in a fixed
 * order and constructs the binding only if all are found. The first missing child stops the
 * lookups with an exception naming its id, so each field of a returned binding is non-null.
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

import com.common.frame.widget.MediumBoldTextView;
import com.pelmevo.common.common.StyleTextView;
import com.pelmevo.usercenter.R;

public final class ItemSubProjectSubThemeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProjectAction;

  /**
   * Must be a MediumBoldTextView in the layout, because bind casts the lookup result to this
   * class.
   */
  @NonNull
  public final MediumBoldTextView tvProjectName;

  @NonNull
  public final TextView tvProjectTime;

  /**
   * Both theme labels are StyleTextView; a view of another class under either id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final StyleTextView tvThemeCount;

  @NonNull
  public final StyleTextView tvThemeStatus;

  private ItemSubProjectSubThemeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProjectAction, @NonNull MediumBoldTextView tvProjectName,
      @NonNull TextView tvProjectTime, @NonNull StyleTextView tvThemeCount,
      @NonNull StyleTextView tvThemeStatus) {
    this.rootView = rootView;
    this.tvProjectAction = tvProjectAction;
    this.tvProjectName = tvProjectName;
    this.tvProjectTime = tvProjectTime;
    this.tvThemeCount = tvThemeCount;
    this.tvThemeStatus = tvThemeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubProjectSubThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubProjectSubThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; with attachToParent true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.item_sub_project_sub_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubProjectSubThemeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookup order is action, name, time, count, status; when several are missing, only the
      // first in that order is reported.
      id = R.id.tv_project_action;
      TextView tvProjectAction = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectAction == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      MediumBoldTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.tv_theme_count;
      StyleTextView tvThemeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeCount == null) {
        break missingId;
      }

      id = R.id.tv_theme_status;
      StyleTextView tvThemeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeStatus == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new ItemSubProjectSubThemeLayoutBinding((ConstraintLayout) rootView, tvProjectAction,
          tvProjectName, tvProjectTime, tvThemeCount, tvThemeStatus);
    }
    // Example: if tv_theme_count is absent, the three project views are found first, id holds
    // R.id.tv_theme_count, and tv_theme_status is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
