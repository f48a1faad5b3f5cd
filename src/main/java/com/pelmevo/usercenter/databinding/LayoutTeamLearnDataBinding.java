/*
 * Exposes sixteen child views of one ConstraintLayout: eleven text views and five fields typed
 * only as View. inflate loads the layout and hands its root to bind, which searches for each ID in
 * field declaration order. bind stops at the first missing ID; otherwise it passes all sixteen
 * views to the private constructor. Because every field is final and bind checks each before
 * construction, code holding an instance can use any field without a null check.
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

public final class LayoutTeamLearnDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView learnDuration;

  /**
   * Typed as plain View, so bind accepts any widget class with this ID and callers get only base
   * View methods such as visibility or background.
   */
  @NonNull
  public final View learnLine1;

  @NonNull
  public final View learnLine2;

  @NonNull
  public final TextView learnNumber;

  @NonNull
  public final TextView learnProgress;

  @NonNull
  public final TextView learnT1;

  @NonNull
  public final TextView learnTag1;

  @NonNull
  public final TextView learnTag2;

  @NonNull
  public final TextView learnTag3;

  @NonNull
  public final TextView learnTag4;

  @NonNull
  public final TextView learnTag5;

  @NonNull
  public final TextView learnTotalDays;

  @NonNull
  public final TextView learnTotalDuration;

  /**
   * Also a plain View; like the line views, its widget class in the layout can change without
   * breaking bind.
   */
  @NonNull
  public final View learnView5;

  @NonNull
  public final View learnView6;

  @NonNull
  public final View learnView7;

  /**
   * Parameter order must match the argument order in bind's return statement. Many neighbouring
   * parameters share a type, so swapping two of them would still compile and bind views to the
   * wrong fields.
   */
  private LayoutTeamLearnDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView learnDuration, @NonNull View learnLine1, @NonNull View learnLine2,
      @NonNull TextView learnNumber, @NonNull TextView learnProgress, @NonNull TextView learnT1,
      @NonNull TextView learnTag1, @NonNull TextView learnTag2, @NonNull TextView learnTag3,
      @NonNull TextView learnTag4, @NonNull TextView learnTag5, @NonNull TextView learnTotalDays,
      @NonNull TextView learnTotalDuration, @NonNull View learnView5, @NonNull View learnView6,
      @NonNull View learnView7) {
    this.rootView = rootView;
    this.learnDuration = learnDuration;
    this.learnLine1 = learnLine1;
    this.learnLine2 = learnLine2;
    this.learnNumber = learnNumber;
    this.learnProgress = learnProgress;
    this.learnT1 = learnT1;
    this.learnTag1 = learnTag1;
    this.learnTag2 = learnTag2;
    this.learnTag3 = learnTag3;
    this.learnTag4 = learnTag4;
    this.learnTag5 = learnTag5;
    this.learnTotalDays = learnTotalDays;
    this.learnTotalDuration = learnTotalDuration;
    this.learnView5 = learnView5;
    this.learnView6 = learnView6;
    this.learnView7 = learnView7;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, the same object bind cast and
   * stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamLearnDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamLearnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent, which is what bind
    // must receive. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_team_learn_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamLearnDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if learn_tag4 is missing, the nine lookups before it succeed, the break leaves id
    // equal to R.id.learn_tag4, and the six lookups after it never run.
    missingId: {
      id = R.id.learn_duration;
      TextView learnDuration = ViewBindings.findChildViewById(rootView, id);
      if (learnDuration == null) {
        break missingId;
      }

      id = R.id.learn_line1;
      View learnLine1 = ViewBindings.findChildViewById(rootView, id);
      if (learnLine1 == null) {
        break missingId;
      }

      id = R.id.learn_line2;
      View learnLine2 = ViewBindings.findChildViewById(rootView, id);
      if (learnLine2 == null) {
        break missingId;
      }

      id = R.id.learn_number;
      TextView learnNumber = ViewBindings.findChildViewById(rootView, id);
      if (learnNumber == null) {
        break missingId;
      }

      id = R.id.learn_progress;
      TextView learnProgress = ViewBindings.findChildViewById(rootView, id);
      if (learnProgress == null) {
        break missingId;
      }

      id = R.id.learn_t1;
      TextView learnT1 = ViewBindings.findChildViewById(rootView, id);
      if (learnT1 == null) {
        break missingId;
      }

      id = R.id.learn_tag1;
      TextView learnTag1 = ViewBindings.findChildViewById(rootView, id);
      if (learnTag1 == null) {
        break missingId;
      }

      id = R.id.learn_tag2;
      TextView learnTag2 = ViewBindings.findChildViewById(rootView, id);
      if (learnTag2 == null) {
        break missingId;
      }

      id = R.id.learn_tag3;
      TextView learnTag3 = ViewBindings.findChildViewById(rootView, id);
      if (learnTag3 == null) {
        break missingId;
      }

      id = R.id.learn_tag4;
      TextView learnTag4 = ViewBindings.findChildViewById(rootView, id);
      if (learnTag4 == null) {
        break missingId;
      }

      id = R.id.learn_tag5;
      TextView learnTag5 = ViewBindings.findChildViewById(rootView, id);
      if (learnTag5 == null) {
        break missingId;
      }

      id = R.id.learn_totalDays;
      TextView learnTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (learnTotalDays == null) {
        break missingId;
      }

      id = R.id.learn_totalDuration;
      TextView learnTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (learnTotalDuration == null) {
        break missingId;
      }

      id = R.id.learn_view5;
      View learnView5 = ViewBindings.findChildViewById(rootView, id);
      if (learnView5 == null) {
        break missingId;
      }

      id = R.id.learn_view6;
      View learnView6 = ViewBindings.findChildViewById(rootView, id);
      if (learnView6 == null) {
        break missingId;
      }

      id = R.id.learn_view7;
      View learnView7 = ViewBindings.findChildViewById(rootView, id);
      if (learnView7 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new LayoutTeamLearnDataBinding((ConstraintLayout) rootView, learnDuration, learnLine1,
          learnLine2, learnNumber, learnProgress, learnT1, learnTag1, learnTag2, learnTag3,
          learnTag4, learnTag5, learnTotalDays, learnTotalDuration, learnView5, learnView6,
          learnView7);
    }
    // getResourceName turns the int ID into a readable package:id/name string, so the exception
    // names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
