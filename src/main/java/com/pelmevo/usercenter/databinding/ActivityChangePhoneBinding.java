/*
 * Holds typed references to the views of the change-phone layout, so callers get each widget
 * without looking it up again. Both inflate overloads inflate R.layout.activity_change_phone and
 * pass the root to bind. bind finds every required child by id, and only the private constructor
 * stores them. A binding exists only when all fourteen child views were found; otherwise bind
 * throws and names the first id it could not find.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Every field is final and set once in the constructor, so a binding always points at the same
 * views for its whole life.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the inflated root to ConstraintLayout,
   * so the layout's root element must be that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownButton btnSendCode;

  @NonNull
  public final EditText etBindCode;

  @NonNull
  public final EditText etNumberInput;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindType;

  @NonNull
  public final TextView tvChangeCountry;

  @NonNull
  public final TextView tvChangeTips;

  @NonNull
  public final TextView tvChangeTips2;

  @NonNull
  public final TextView tvCountryAreaCode;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private so that bind, after its null checks, is the only place a binding is built. Each
   * argument here is already known to be non-null.
   */
  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownButton btnSendCode, @NonNull EditText etBindCode,
      @NonNull EditText etNumberInput, @NonNull FrameLayout loadingView,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvBind, @NonNull TextView tvBindType,
      @NonNull TextView tvChangeCountry, @NonNull TextView tvChangeTips,
      @NonNull TextView tvChangeTips2, @NonNull TextView tvCountryAreaCode, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etBindCode = etBindCode;
    this.etNumberInput = etNumberInput;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvBind = tvBind;
    this.tvBindType = tvBindType;
    this.tvChangeCountry = tvChangeCountry;
    this.tvChangeTips = tvChangeTips;
    this.tvChangeTips2 = tvChangeTips2;
    this.tvCountryAreaCode = tvCountryAreaCode;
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
   * Same as inflate(inflater, null, false). With no parent, no parent layout params apply to the
   * root, and nothing attaches it.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. That way inflate returns the
    // new layout itself rather than the parent. The parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor. Because lookups run in this order, btn_send_code is the one reported when
    // several ids are missing.
    missingId: {
      id = R.id.btn_send_code;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches.
      CountDownButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.et_bind_code;
      EditText etBindCode = ViewBindings.findChildViewById(rootView, id);
      if (etBindCode == null) {
        break missingId;
      }

      id = R.id.et_number_input;
      EditText etNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (etNumberInput == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_type;
      TextView tvBindType = ViewBindings.findChildViewById(rootView, id);
      if (tvBindType == null) {
        break missingId;
      }

      id = R.id.tv_change_country;
      TextView tvChangeCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCountry == null) {
        break missingId;
      }

      id = R.id.tv_change_tips;
      TextView tvChangeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTips == null) {
        break missingId;
      }

      id = R.id.tv_change_tips2;
      TextView tvChangeTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTips2 == null) {
        break missingId;
      }

      id = R.id.tv_country_area_code;
      TextView tvCountryAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryAreaCode == null) {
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

      // Reached only after all fourteen lookups succeeded.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, btnSendCode, etBindCode,
          etNumberInput, loadingView, topBar, tvBind, tvBindType, tvChangeCountry, tvChangeTips,
          tvChangeTips2, tvCountryAreaCode, view1, view2, view3);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tv_bind, for example, gives "Missing required view with ID: <package>:id/tv_bind".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
