/*
 * Binds the password reset screen's layout, holding two password inputs, their two visibility
 * checkboxes, a top bar, two text views and two plain View lines. inflate expands
 * activity_reset_pwd, attaches it to the parent when requested and passes the root to bind. bind
 * looks up all nine required views in a fixed order and builds the holder through the private
 * constructor, so every field is non-null and set exactly once. If any view is absent, no object
 * is created and a NullPointerException reports the first missing id.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPwdConfirmVisible;

  @NonNull
  public final CheckBox cbPwdVisible;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdConfirm;

  @NonNull
  public final TopNavigationWidgets loginTopBar;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvOkStep;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPwdConfirmVisible, @NonNull CheckBox cbPwdVisible,
      @NonNull EditText etNewPwd, @NonNull EditText etNewPwdConfirm,
      @NonNull TopNavigationWidgets loginTopBar, @NonNull TextView tvLoginType,
      @NonNull TextView tvOkStep, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.cbPwdConfirmVisible = cbPwdConfirmVisible;
    this.cbPwdVisible = cbPwdVisible;
    this.etNewPwd = etNewPwd;
    this.etNewPwdConfirm = etNewPwdConfirm;
    this.loginTopBar = loginTopBar;
    this.tvLoginType = tvLoginType;
    this.tvOkStep = tvOkStep;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so it is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and id is updated before each one. A break therefore leaves id
    // naming the first absent view, for example view_line when the seven earlier lookups succeed.
    missingId: {
      id = R.id.cb_pwd_confirm_visible;
      CheckBox cbPwdConfirmVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdConfirmVisible == null) {
        break missingId;
      }

      id = R.id.cb_pwd_visible;
      CheckBox cbPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdVisible == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_confirm;
      EditText etNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.login_top_bar;
      TopNavigationWidgets loginTopBar = ViewBindings.findChildViewById(rootView, id);
      if (loginTopBar == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_ok_step;
      TextView tvOkStep = ViewBindings.findChildViewById(rootView, id);
      if (tvOkStep == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The two lines are typed as plain View, so any view class with these ids satisfies the
      // lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; the nine found views are passed in constructor
      // order.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, cbPwdConfirmVisible,
          cbPwdVisible, etNewPwd, etNewPwdConfirm, loginTopBar, tvLoginType, tvOkStep, viewLine,
          viewLine1);
    }
    // Reached only through a break, after which the resource name of the unresolved id builds the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
