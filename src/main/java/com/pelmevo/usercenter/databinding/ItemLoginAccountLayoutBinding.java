/*
 * Wraps the item_login_account_layout view tree: inflate creates the layout, and bind looks up
 * three TextViews by id and returns an object holding them plus the root. Unlike the data-binding
 * classes beside it, it implements ViewBinding, keeps no dirty state and does no rebinding. Both
 * inflate overloads end in bind, the single place views are resolved, and a missing view stops
 * construction with an exception naming the absent id.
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

public final class ItemLoginAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLoginMobile;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvLoginRemark;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ItemLoginAccountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLoginMobile, @NonNull TextView tvLoginPwd,
      @NonNull TextView tvLoginRemark) {
    this.rootView = rootView;
    this.tvLoginMobile = tvLoginMobile;
    this.tvLoginPwd = tvLoginPwd;
    this.tvLoginRemark = tvLoginRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are built from it. Attaching is done separately so
    // bind receives the inflated root rather than parent. If attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_login_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginAccountLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Any lookup that returns null breaks out of this block with id already set. For example, if
    // tv_login_pwd is absent, id is R.id.tv_login_pwd and the exception message ends with that
    // id's full resource name.
    missingId: {
      id = R.id.tv_login_mobile;
      TextView tvLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMobile == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd;
      TextView tvLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_remark;
      TextView tvLoginRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRemark == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLoginAccountLayoutBinding((ConstraintLayout) rootView, tvLoginMobile,
          tvLoginPwd, tvLoginRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
