/*
 * Binds the dialog_login_privacy layout: a LinearLayout root holding ivClose, an agree TextView
 * and a PolicyTextView. inflate builds the tree and passes it to bind. bind resolves the three
 * children in order and either builds the binding or throws a NullPointerException naming the
 * first child not found.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.textview.PolicyTextView;
import com.pelmevo.zgjkj.R;

public final class DialogLoginPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView. bind assigns the iv_close lookup to this type, so a view of another class
   * under that id fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final PolicyTextView tvDes;

  private DialogLoginPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose,
      @NonNull TextView tvAgree, @NonNull PolicyTextView tvDes) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, since attachToRoot is false, so the LinearLayout root
    // itself is returned. When attachToParent is true, addView adds it, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_des;
      PolicyTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new DialogLoginPrivacyBinding((LinearLayout) rootView, ivClose, tvAgree, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
