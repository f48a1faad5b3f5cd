/*
 * Inflates or wraps the daily sign-in layout and holds typed references to its seven child views
 * plus the root. Both inflate overloads end in bind, which looks each id up under the root in a
 * fixed order and builds the object only when every lookup succeeds. The first id that is missing
 * is turned into its resource name and thrown as a NullPointerException, so a partial binding
 * never exists. The fields are final and set once in the private constructor.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zgjkj.R;

/**
 * The `WidgetDailySignInLayoutBinding` class is a View Binding
 * class that implements `ViewBinding` class.
 *
 * It provides references to views defined in the `widget_daily_sign_in_layout.xml` file for
 * inflating and binding to those views conveniently.
 */
public final class WidgetDailySignInLayoutBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final RecyclerView listViewSignIn;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvSignInNow;

  @NonNull
  public final TextView tvSignInView;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final View viewLine;

  private WidgetDailySignInLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTask, @NonNull RecyclerView listViewSignIn,
      @NonNull TextView tvIntegralNum, @NonNull TextView tvSignInNow,
      @NonNull TextView tvSignInView, @NonNull TextView tvTaskNum, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTask = clTask;
    this.listViewSignIn = listViewSignIn;
    this.tvIntegralNum = tvIntegralNum;
    this.tvSignInNow = tvSignInNow;
    this.tvSignInView = tvSignInView;
    this.tvTaskNum = tvTaskNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDailySignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams for the root from its XML
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDailySignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view, while a non-null parent still supplies
    // the LayoutParams; attaching happens separately below.
    View root = inflater.inflate(R.layout.widget_daily_sign_in_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDailySignInLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after any break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_task;
      // Returns null when no view with this id exists below rootView, which sends control out of
      // the block to the throw.
      ConstraintLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.list_view_signIn;
      RecyclerView listViewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (listViewSignIn == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      TextView tvIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_now;
      TextView tvSignInNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInNow == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_view;
      TextView tvSignInView = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInView == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only if all seven lookups succeeded.
      return new WidgetDailySignInLayoutBinding((ConstraintLayout) rootView, clTask, listViewSignIn,
          tvIntegralNum, tvSignInNow, tvSignInView, tvTaskNum, viewLine);
    }
    // For example, a missing tv_task_num yields a name of the form package:id/tv_task_num for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
