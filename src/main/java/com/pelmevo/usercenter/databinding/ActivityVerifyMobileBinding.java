/*
 * Gives typed access to the mobile-number verification layout: a countdown send-code button, a
 * code input, a top bar, three text views and a plain view. Both inflate methods funnel into bind,
 * which finds the seven children under the root in order and builds the holder only when every one
 * exists. A missing child stops the search and raises a NullPointerException naming that id, so a
 * layout edit that drops or renames one of these ids fails at bind time rather than at first use.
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

public final class ActivityVerifyMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownButton btnSendCode;

  @NonNull
  public final EditText etBindCode;

  @NonNull
  public final TopNavigationWidgets loginTopBar;

  @NonNull
  public final TextView tvCurrentMobile;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final View view3;

  /**
   * Private so that only bind creates instances, after checking each argument.
   */
  private ActivityVerifyMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownButton btnSendCode, @NonNull EditText etBindCode,
      @NonNull TopNavigationWidgets loginTopBar, @NonNull TextView tvCurrentMobile,
      @NonNull TextView tvLoginType, @NonNull TextView tvVerify, @NonNull View view3) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etBindCode = etBindCode;
    this.loginTopBar = loginTopBar;
    this.tvCurrentMobile = tvCurrentMobile;
    this.tvLoginType = tvLoginType;
    this.tvVerify = tvVerify;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. The manual addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyMobileBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the code after the labeled block can report it. With
    // btn_send_code and et_bind_code found but login_top_bar missing, id ends as
    // R.id.login_top_bar.
    int id;
    missingId: {
      id = R.id.btn_send_code;
      CountDownButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.et_bind_code;
      EditText etBindCode = ViewBindings.findChildViewById(rootView, id);
      if (etBindCode == null) {
        break missingId;
      }

      id = R.id.login_top_bar;
      TopNavigationWidgets loginTopBar = ViewBindings.findChildViewById(rootView, id);
      if (loginTopBar == null) {
        break missingId;
      }

      id = R.id.tv_current_mobile;
      TextView tvCurrentMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMobile == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The resource id is view_3 while the field is view3; the lookup and any error message use
      // the resource name.
      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ActivityVerifyMobileBinding((ConstraintLayout) rootView, btnSendCode, etBindCode,
          loginTopBar, tvCurrentMobile, tvLoginType, tvVerify, view3);
    }
    // Turns the failing id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
