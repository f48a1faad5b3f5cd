/*
 * Holds typed references to the withdraw-password screen's root ConstraintLayout and four required
 * children: a SecurityPasswordEditText, a TopNavigationWidgets bar and two TextViews. Both inflate
 * overloads end in bind. bind looks each child up by id under the root and builds the holder only
 * when all are found; otherwise it throws NullPointerException naming the missing resource.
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

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.paypassword.SecurityPasswordEditText;
import com.pelmevo.usercenter.R;

public final class ActivityWithdrawPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecurityPasswordEditText etPayPwd;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvForgetPayPwd;

  @NonNull
  public final TextView tvInputTitle;

  private ActivityWithdrawPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecurityPasswordEditText etPayPwd, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvForgetPayPwd, @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.etPayPwd = etPayPwd;
    this.topBar = topBar;
    this.tvForgetPayPwd = tvForgetPayPwd;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the view has no layout params from a parent
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and then added by hand, so attachToParent true
    // requires a non-null parent; the binding stays rooted at the inflated view, not at parent.
    View root = inflater.inflate(R.layout.activity_withdraw_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawPwdBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.et_pay_pwd;
      SecurityPasswordEditText etPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPayPwd == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_forget_pay_pwd;
      TextView tvForgetPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPayPwd == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityWithdrawPwdBinding((ConstraintLayout) rootView, etPayPwd, topBar,
          tvForgetPayPwd, tvInputTitle);
    }
    // Reached only by a break, so id still holds the id that was just tried, and getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
