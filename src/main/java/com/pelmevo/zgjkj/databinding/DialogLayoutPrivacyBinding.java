/*
 * Binds the dialog_layout_privacy layout, whose root is a CardView holding agree, reject and
 * content TextViews and a PolicyTextView. inflate builds the tree and passes it to bind, which
 * looks up the four children in order and throws, naming the first one absent. Only when all four
 * are found is the binding created around the cast root.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.textview.PolicyTextView;
import com.pelmevo.zgjkj.R;

public final class DialogLayoutPrivacyBinding implements ViewBinding {
  /**
   * Typed as CardView to match the layout root, so getRoot returns that type. bind fails with a
   * ClassCastException if the root view is not a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final PolicyTextView tvDes;

  @NonNull
  public final TextView tvReject;

  private DialogLayoutPrivacyBinding(@NonNull CardView rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull PolicyTextView tvDes, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // tv_content is referenced through com.common.video.R, unlike the other three ids here, so
      // the layout's view must carry that module's id for this lookup to succeed.
      id = com.common.video.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      PolicyTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // tvAgree, tvContent and tvReject are all TextViews, so the order must match the
      // constructor's parameters; a swap would still compile.
      return new DialogLayoutPrivacyBinding((CardView) rootView, tvAgree, tvContent, tvDes,
          tvReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
