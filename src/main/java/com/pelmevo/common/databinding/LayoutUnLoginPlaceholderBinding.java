/*
 * Binds the layout_un_login_placeholder tree, a LinearLayout root with two required TextViews, to
 * typed fields. bind takes llPlaceholder straight from the root, then looks up tv_login and
 * tv_login_content in order. It throws a NullPointerException naming the first one absent.
 * getRoot() and llPlaceholder return the same view.
 */
package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

public final class LayoutUnLoginPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginContent;

  private LayoutUnLoginPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlaceholder, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginContent) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.tvLogin = tvLogin;
    this.tvLoginContent = tvLoginContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnLoginPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnLoginPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only if attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_un_login_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnLoginPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the one statement run before id is first assigned, and it cannot break. Every
      // break therefore has an assigned id for the throw below. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout llPlaceholder = (LinearLayout) rootView;

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_content;
      TextView tvLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginContent == null) {
        break missingId;
      }

      return new LayoutUnLoginPlaceholderBinding((LinearLayout) rootView, llPlaceholder, tvLogin,
          tvLoginContent);
    }
    // For example, a layout lacking tv_login_content passes the tv_login check and arrives here
    // with id set to R.id.tv_login_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
