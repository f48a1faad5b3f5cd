package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.textview.CountDownButton;
import com.pelmevo.usercenter.R;

/**
 * Holds the views of R.layout.activity_bind_phone that the code uses.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CountDownButton btnSendCode;

  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final EditText etBindCode;

  @NonNull
  public final EditText etBindMobile;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCancelBind;

  @NonNull
  public final TextView tvChangeCountry;

  @NonNull
  public final TextView tvCountryAreaCode;

  private ActivityBindPhoneBinding(@NonNull View rootView, @NonNull CountDownButton btnSendCode, @NonNull CheckBox cbLogin, @NonNull EditText etBindCode, @NonNull EditText etBindMobile, @NonNull FrameLayout loadingView, @NonNull TextView tvBind, @NonNull TextView tvCancelBind, @NonNull TextView tvChangeCountry, @NonNull TextView tvCountryAreaCode) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.cbLogin = cbLogin;
    this.etBindCode = etBindCode;
    this.etBindMobile = etBindMobile;
    this.loadingView = loadingView;
    this.tvBind = tvBind;
    this.tvCancelBind = tvCancelBind;
    this.tvChangeCountry = tvChangeCountry;
    this.tvCountryAreaCode = tvCountryAreaCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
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

      id = R.id.et_bind_code;
      EditText etBindCode = ViewBindings.findChildViewById(rootView, id);
      if (etBindCode == null) {
        break missingId;
      }

      id = R.id.et_bind_mobile;
      EditText etBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (etBindMobile == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_cancel_bind;
      TextView tvCancelBind = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBind == null) {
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

      return new ActivityBindPhoneBinding(rootView, btnSendCode, cbLogin, etBindCode, etBindMobile, loadingView, tvBind, tvCancelBind, tvChangeCountry, tvCountryAreaCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
