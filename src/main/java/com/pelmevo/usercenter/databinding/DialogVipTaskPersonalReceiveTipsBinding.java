/*
 * Gives direct, typed access to the three required children of
 * dialog_vip_task_personal_receive_tips: the top ImageView and the two TextViews. Inflation always
 * goes through bind, which checks each id in turn and either builds the holder or throws, naming
 * the first absent view.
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

public final class DialogVipTaskPersonalReceiveTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPersonalKnow;

  private DialogVipTaskPersonalReceiveTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTopBg, @NonNull TextView tvContent,
      @NonNull TextView tvPersonalKnow) {
    this.rootView = rootView;
    this.imageTopBg = imageTopBg;
    this.tvContent = tvContent;
    this.tvPersonalKnow = tvPersonalKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTaskPersonalReceiveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTaskPersonalReceiveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the binding's root is the inflated
    // ConstraintLayout rather than the parent. A true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.dialog_vip_task_personal_receive_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTaskPersonalReceiveTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image_top_bg, tv_content, tv_personal_know. If tv_content is absent, id
    // stays R.id.tv_content and the last lookup never runs.
    missingId: {
      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_personal_know;
      TextView tvPersonalKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalKnow == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a ConstraintLayout fails
      // at this cast.
      return new DialogVipTaskPersonalReceiveTipsBinding((ConstraintLayout) rootView, imageTopBg,
          tvContent, tvPersonalKnow);
    }
    // The numeric id is turned into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
