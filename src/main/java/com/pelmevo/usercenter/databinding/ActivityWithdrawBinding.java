/*
 * View binding for activity_withdraw that holds the root ConstraintLayout and ten child views.
 * Among them are a money input, a user image, the top bar, five text views and two plain View
 * lines. inflate inflates the layout detached, optionally adds it to the parent, and passes the
 * root to bind. bind checks the views in a fixed order and stops at the first one not found with a
 * NullPointerException naming its ID.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.RoundImageView;
import com.pelmevo.usercenter.R;

/**
 * A view binding for the layout file {@code activity_withdraw.xml}.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWithdrawMoney;

  @NonNull
  public final RoundImageView imageUserHead;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvApplyWithdraw;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvSetPayPwd;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWarnTips;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWithdrawMoney, @NonNull RoundImageView imageUserHead,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvApplyWithdraw,
      @NonNull TextView tvBindWechat, @NonNull TextView tvSetPayPwd, @NonNull TextView tvUserName,
      @NonNull TextView tvWarnTips, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.etWithdrawMoney = etWithdrawMoney;
    this.imageUserHead = imageUserHead;
    this.topBar = topBar;
    this.tvApplyWithdraw = tvApplyWithdraw;
    this.tvBindWechat = tvBindWechat;
    this.tvSetPayPwd = tvSetPayPwd;
    this.tvUserName = tvUserName;
    this.tvWarnTips = tvWarnTips;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Only reaching the
    // end of the block with all ten views found returns a binding.
    missingId: {
      // Lookups run in this order, so when several views are absent the error reports
      // et_withdraw_money before image_user_head, and so on down the list.
      id = R.id.et_withdraw_money;
      EditText etWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      RoundImageView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_apply_withdraw;
      TextView tvApplyWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_set_pay_pwd;
      TextView tvSetPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPayPwd == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_warn_tips;
      TextView tvWarnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so the view_line entry can be any widget type in the layout.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, etWithdrawMoney, imageUserHead,
          topBar, tvApplyWithdraw, tvBindWechat, tvSetPayPwd, tvUserName, tvWarnTips, viewLine,
          viewLine1);
    }
    // id still holds the last ID tried, which is the one not found, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
