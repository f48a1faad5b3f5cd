/*
 * Wraps the view tree of item_year_curriculum_layout, whose root is a RelativeLayout, and stores
 * final references to an image, a LinearLayout, a nested RelativeLayout, two text views and three
 * plain views. Control goes from inflate, which inflates and optionally attaches the tree, to
 * bind, which looks up all eight ids under the root and only then calls the private constructor.
 * An incomplete tree never yields an instance, because bind throws instead.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class ItemYearCurriculumLayoutBinding implements ViewBinding {
  /**
   * The outer RelativeLayout received by bind and returned by getRoot; the rl field is a separate
   * lookup by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBt;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvStudyTitel;

  @NonNull
  public final TextView tvTeamDate;

  /**
   * view1 to view3 are bound as plain View, so any view class under those ids is accepted, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ItemYearCurriculumLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBt, @NonNull LinearLayout ll01, @NonNull RelativeLayout rl,
      @NonNull TextView tvStudyTitel, @NonNull TextView tvTeamDate, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.ivBt = ivBt;
    this.ll01 = ll01;
    this.rl = rl;
    this.tvStudyTitel = tvStudyTitel;
    this.tvTeamDate = tvTeamDate;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearCurriculumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearCurriculumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout itself; parent, if given,
    // still sets its layout params.
    View root = inflater.inflate(R.layout.item_year_curriculum_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearCurriculumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: with iv_bt present and ll01 missing, the first break fires
    // at ll01 and the message names R.id.ll01 whatever else is missing.
    missingId: {
      id = R.id.iv_bt;
      ImageView ivBt = ViewBindings.findChildViewById(rootView, id);
      if (ivBt == null) {
        break missingId;
      }

      id = R.id.ll01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_study_titel;
      TextView tvStudyTitel = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTitel == null) {
        break missingId;
      }

      id = R.id.tv_team_date;
      TextView tvTeamDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDate == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ItemYearCurriculumLayoutBinding((RelativeLayout) rootView, ivBt, ll01, rl,
          tvStudyTitel, tvTeamDate, view1, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
