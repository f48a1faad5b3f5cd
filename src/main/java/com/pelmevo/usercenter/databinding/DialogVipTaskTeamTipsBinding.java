/*
 * Holds the views of dialog_vip_task_team_tips: one top ImageView and eight TextViews, including
 * six numbered titles. Callers either inflate the layout or bind an existing root, and both routes
 * pass through bind, which checks the nine required children in a fixed order. On success the
 * private constructor stores them in final non-null fields. On the first miss, bind throws with
 * that view's resource name.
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

public final class DialogVipTaskTeamTipsBinding implements ViewBinding {
  /**
   * The root is private; getRoot is its only accessor and returns this same instance each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final TextView tvRuleTips;

  @NonNull
  public final TextView tvTeamKnow;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  private DialogVipTaskTeamTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTopBg, @NonNull TextView tvRuleTips, @NonNull TextView tvTeamKnow,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull TextView tvTitle6) {
    this.rootView = rootView;
    this.imageTopBg = imageTopBg;
    this.tvRuleTips = tvRuleTips;
    this.tvTeamKnow = tvTeamKnow;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTaskTeamTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTaskTeamTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies LayoutParams, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_vip_task_team_tips, parent, false);
    // attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTaskTeamTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each null check jumps past the constructor to the throw. Because id is set before each
    // lookup, a miss at tv_title5 reports R.id.tv_title5, and tv_title6 is not searched.
    missingId: {
      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.tv_rule_tips;
      TextView tvRuleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTips == null) {
        break missingId;
      }

      id = R.id.tv_team_know;
      TextView tvTeamKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamKnow == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      // All nine lookups succeeded here, so the constructor receives only non-null views.
      return new DialogVipTaskTeamTipsBinding((ConstraintLayout) rootView, imageTopBg, tvRuleTips,
          tvTeamKnow, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6);
    }
    // Resolves the id to its resource name for the message. Any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
