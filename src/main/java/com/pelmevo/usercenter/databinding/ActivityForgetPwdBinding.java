/*
 * Exposes the eleven required views of the activity_forget_pwd layout as typed final fields. These
 * include a countdown button from the shared module, two text inputs, a top bar, four labels and
 * three plain View elements. The inflate path inflates detached, optionally attaches the root to
 * the parent, and always ends in bind. bind searches by id in field order and builds the holder
 * only if every view is present. The first absent view triggers a NullPointerException naming its
 * resource, and the root must be a ConstraintLayout or the cast fails.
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
import com.pelmevo.common.common.widget.textview.CountDownButton;
import com.pelmevo.usercenter.R;

/**
 * Apart from the views, the class holds no state. Callers keep one instance per inflated layout
 * and read the fields directly.
 */
public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownButton btnSendCode;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPhone;

  /**
   * The top bar here uses the id login_top_bar rather than top_bar, so code shared with the other
   * screens' topBar field cannot reuse the same id.
   */
  @NonNull
  public final TopNavigationWidgets loginTopBar;

  @NonNull
  public final TextView tvChangeCountry;

  @NonNull
  public final TextView tvCountryAreaCode;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvNextStep;

  /**
   * view1 to view3 are typed as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownButton btnSendCode, @NonNull EditText etLoginCode,
      @NonNull EditText etLoginPhone, @NonNull TopNavigationWidgets loginTopBar,
      @NonNull TextView tvChangeCountry, @NonNull TextView tvCountryAreaCode,
      @NonNull TextView tvLoginType, @NonNull TextView tvNextStep, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.loginTopBar = loginTopBar;
    this.tvChangeCountry = tvChangeCountry;
    this.tvCountryAreaCode = tvCountryAreaCode;
    this.tvLoginType = tvLoginType;
    this.tvNextStep = tvNextStep;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is not attached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false makes inflate return the layout root itself, which bind requires. The optional
    // attach happens once, below.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The search starts with btn_send_code. If it is missing, the error names it even when other
    // views are absent too.
    missingId: {
      id = R.id.btn_send_code;
      // findChildViewById returns the view typed to the local variable, so a view with this id but
      // a different class would fail with a ClassCastException rather than be treated as missing.
      CountDownButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText etLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.login_top_bar;
      TopNavigationWidgets loginTopBar = ViewBindings.findChildViewById(rootView, id);
      if (loginTopBar == null) {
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

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The three plain View elements are still required: a missing view_1, view_2 or view_3 fails
      // the bind like any other view.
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

      // The constructor is reached only after all eleven lookups succeed. Its argument order must
      // match the private constructor's parameter order.
      return new ActivityForgetPwdBinding((ConstraintLayout) rootView, btnSendCode, etLoginCode,
          etLoginPhone, loginTopBar, tvChangeCountry, tvCountryAreaCode, tvLoginType, tvNextStep,
          view1, view2, view3);
    }
    // id holds the id of the first view that came back null. For example, if only tv_next_step is
    // absent, the message names tv_next_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
