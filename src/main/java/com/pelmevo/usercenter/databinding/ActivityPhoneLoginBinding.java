/*
 * Holds typed references to the views of the activity_phone_login layout. Either inflate builds
 * the view tree from that layout and passes it to bind, or a caller passes an already inflated
 * tree straight to bind. bind looks up all nineteen child views by id. It throws at the first one
 * that is missing; otherwise it passes them all, with the root, to the private constructor. The
 * resulting object keeps the root, reached through getRoot, and every looked-up view in a final
 * public field.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.textview.CountDownButton;
import com.pelmevo.common.common.widget.textview.PolicyTextView;
import com.pelmevo.usercenter.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to ConstraintLayout, so a layout whose root
   * has another type fails there with a ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is set once by the constructor from a lookup that bind has already
   * checked for null, so none of them is null on a constructed binding.
   */
  @NonNull
  public final CountDownButton btnSendCode;

  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginMobile;

  @NonNull
  public final LinearLayout llRuleInfo;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets loginTopBar;

  @NonNull
  public final TextView tvCancelLogin;

  @NonNull
  public final PolicyTextView tvCbLogin;

  @NonNull
  public final TextView tvChangeCountry;

  @NonNull
  public final TextView tvCountryAreaCode;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginByPwd;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvSelectAccount;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only way to build one. It only stores its arguments and does no
   * checking of its own.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownButton btnSendCode, @NonNull CheckBox cbLogin,
      @NonNull EditText etLoginCode, @NonNull EditText etLoginMobile,
      @NonNull LinearLayout llRuleInfo, @NonNull FrameLayout loadingView,
      @NonNull TopNavigationWidgets loginTopBar, @NonNull TextView tvCancelLogin,
      @NonNull PolicyTextView tvCbLogin, @NonNull TextView tvChangeCountry,
      @NonNull TextView tvCountryAreaCode, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginByPwd, @NonNull TextView tvLoginType,
      @NonNull TextView tvSelectAccount, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.cbLogin = cbLogin;
    this.etLoginCode = etLoginCode;
    this.etLoginMobile = etLoginMobile;
    this.llRuleInfo = llRuleInfo;
    this.loadingView = loadingView;
    this.loginTopBar = loginTopBar;
    this.tvCancelLogin = tvCancelLogin;
    this.tvCbLogin = tvCbLogin;
    this.tvChangeCountry = tvChangeCountry;
    this.tvCountryAreaCode = tvCountryAreaCode;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvLoginByPwd = tvLoginByPwd;
    this.tvLoginType = tvLoginType;
    this.tvSelectAccount = tvSelectAccount;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root to parent here. During inflation
   * parent still supplies the layout params for the root. When attachToParent is true, parent must
   * not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order. If every id is found, control reaches the return inside the
   * labeled block; any null jumps to the code after it. The order decides which id is reported: if
   * both et_login_code and view_3 are absent, id still holds et_login_code when the block is left,
   * since the later lookups never run.
   */
  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_send_code;
      CountDownButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cb_login;
      CheckBox cbLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText etLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_mobile;
      EditText etLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.ll_rule_info;
      LinearLayout llRuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRuleInfo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_top_bar;
      TopNavigationWidgets loginTopBar = ViewBindings.findChildViewById(rootView, id);
      if (loginTopBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_login;
      TextView tvCancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLogin == null) {
        break missingId;
      }

      id = R.id.tv_cb_login;
      PolicyTextView tvCbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCbLogin == null) {
        break missingId;
      }

      id = R.id.tv_change_country;
      TextView tvChangeCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_area_code;
      TextView tvCountryAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_by_pwd;
      TextView tvLoginByPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_select_account;
      TextView tvSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. By this point every child has been found, so all
      // arguments are non-null.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, btnSendCode, cbLogin,
          etLoginCode, etLoginMobile, llRuleInfo, loadingView, loginTopBar, tvCancelLogin, tvCbLogin,
          tvChangeCountry, tvCountryAreaCode, tvForgetPwd, tvLogin, tvLoginByPwd, tvLoginType,
          tvSelectAccount, view1, view2, view3);
    }
    // getResourceName turns the saved int id back into its full package:type/entry resource name.
    // For example, when only view_3 is absent, the message ends in id/view_3.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException here rather than leaving a null field
    // in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
