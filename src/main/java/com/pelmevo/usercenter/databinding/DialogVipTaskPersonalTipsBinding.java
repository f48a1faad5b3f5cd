/*
 * Wraps the dialog_vip_task_personal_tips layout, exposing its top ImageView and six TextViews as
 * final fields. Both inflate overloads end in bind, which finds every child by id in declaration
 * order and only then calls the private constructor, so no holder exists with a null field. The
 * first id that cannot be found is turned into a resource name and thrown as a
 * NullPointerException.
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

public final class DialogVipTaskPersonalTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final TextView tvPersonalKnow;

  @NonNull
  public final TextView tvRuleTips;

  /**
   * tvTitle1 through tvTitle4 map one-to-one to the ids tv_title1 to tv_title4. Each field needs a
   * matching constructor parameter and a lookup in bind.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  private DialogVipTaskPersonalTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTopBg, @NonNull TextView tvPersonalKnow,
      @NonNull TextView tvRuleTips, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.imageTopBg = imageTopBg;
    this.tvPersonalKnow = tvPersonalKnow;
    this.tvRuleTips = tvRuleTips;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTaskPersonalTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTaskPersonalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned binding's root is the
    // layout root, not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_vip_task_personal_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTaskPersonalTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is kept in a local so the constructor can be called once at the end. A null
    // at, say, tv_title3 breaks out with id equal to R.id.tv_title3, and tv_title4 is never
    // searched.
    missingId: {
      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.tv_personal_know;
      TextView tvPersonalKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalKnow == null) {
        break missingId;
      }

      id = R.id.tv_rule_tips;
      TextView tvRuleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTips == null) {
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

      // The ConstraintLayout cast throws ClassCastException if the bound root is some other view
      // type.
      return new DialogVipTaskPersonalTipsBinding((ConstraintLayout) rootView, imageTopBg,
          tvPersonalKnow, tvRuleTips, tvTitle1, tvTitle2, tvTitle3, tvTitle4);
    }
    // Only the first missing id reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
