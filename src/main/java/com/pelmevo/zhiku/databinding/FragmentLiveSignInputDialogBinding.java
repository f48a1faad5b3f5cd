/*
 * Gives typed access to the eighteen child views of the sign-input dialog layout, under a
 * ConstraintLayout root: five EditText fields, eleven TextViews, one ImageView and one Barrier.
 * inflate inflates the layout and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind requires all eighteen ids to be present. It stops at the first one
 * missing and throws a NullPointerException with that id's resource name. All fields are final and
 * set once by the private constructor, so a binding always refers to the views of the single root
 * it was built from.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

public final class FragmentLiveSignInputDialogBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot. bind casts it to ConstraintLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper for placing other views, not visible content, yet bind
   * still treats it as required like the rest.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView signAreaTag;

  @NonNull
  public final TextView signCity;

  @NonNull
  public final ImageView signClose;

  @NonNull
  public final EditText signCompany;

  @NonNull
  public final TextView signCompanyTag;

  @NonNull
  public final EditText signDep;

  @NonNull
  public final TextView signDepTag;

  @NonNull
  public final EditText signDuty;

  @NonNull
  public final TextView signDutyTag;

  @NonNull
  public final TextView signHint;

  @NonNull
  public final TextView signLabel;

  @NonNull
  public final EditText signName;

  @NonNull
  public final TextView signNameTag;

  @NonNull
  public final TextView signProvince;

  @NonNull
  public final TextView signSubmit;

  @NonNull
  public final EditText signTitle;

  @NonNull
  public final TextView signTitleTag;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type (five
   * EditTexts, eleven TextViews), so the positional call in bind must keep this exact order; a
   * swap would still compile but bind the wrong views.
   */
  private FragmentLiveSignInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull TextView signAreaTag, @NonNull TextView signCity,
      @NonNull ImageView signClose, @NonNull EditText signCompany, @NonNull TextView signCompanyTag,
      @NonNull EditText signDep, @NonNull TextView signDepTag, @NonNull EditText signDuty,
      @NonNull TextView signDutyTag, @NonNull TextView signHint, @NonNull TextView signLabel,
      @NonNull EditText signName, @NonNull TextView signNameTag, @NonNull TextView signProvince,
      @NonNull TextView signSubmit, @NonNull EditText signTitle, @NonNull TextView signTitleTag) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.signAreaTag = signAreaTag;
    this.signCity = signCity;
    this.signClose = signClose;
    this.signCompany = signCompany;
    this.signCompanyTag = signCompanyTag;
    this.signDep = signDep;
    this.signDepTag = signDepTag;
    this.signDuty = signDuty;
    this.signDutyTag = signDutyTag;
    this.signHint = signHint;
    this.signLabel = signLabel;
    this.signName = signName;
    this.signNameTag = signNameTag;
    this.signProvince = signProvince;
    this.signSubmit = signSubmit;
    this.signTitle = signTitle;
    this.signTitleTag = signTitleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSignInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSignInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than the parent,
    // which is what bind needs; a parent only supplies LayoutParams. addView then does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_sign_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSignInputDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each block below sets id, looks up one view and breaks out of the label on null, skipping
    // the return and reaching the throw with id naming the failed view. If a layout lacks both
    // sign_dep and sign_title, only sign_dep is reported, because sign_dep is looked up first and
    // the search stops there.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.sign_area_tag;
      TextView signAreaTag = ViewBindings.findChildViewById(rootView, id);
      if (signAreaTag == null) {
        break missingId;
      }

      id = R.id.sign_city;
      TextView signCity = ViewBindings.findChildViewById(rootView, id);
      if (signCity == null) {
        break missingId;
      }

      id = R.id.sign_close;
      ImageView signClose = ViewBindings.findChildViewById(rootView, id);
      if (signClose == null) {
        break missingId;
      }

      id = R.id.sign_company;
      EditText signCompany = ViewBindings.findChildViewById(rootView, id);
      if (signCompany == null) {
        break missingId;
      }

      id = R.id.sign_company_tag;
      TextView signCompanyTag = ViewBindings.findChildViewById(rootView, id);
      if (signCompanyTag == null) {
        break missingId;
      }

      id = R.id.sign_dep;
      EditText signDep = ViewBindings.findChildViewById(rootView, id);
      if (signDep == null) {
        break missingId;
      }

      id = R.id.sign_dep_tag;
      TextView signDepTag = ViewBindings.findChildViewById(rootView, id);
      if (signDepTag == null) {
        break missingId;
      }

      id = R.id.sign_duty;
      EditText signDuty = ViewBindings.findChildViewById(rootView, id);
      if (signDuty == null) {
        break missingId;
      }

      id = R.id.sign_duty_tag;
      TextView signDutyTag = ViewBindings.findChildViewById(rootView, id);
      if (signDutyTag == null) {
        break missingId;
      }

      id = R.id.sign_hint;
      TextView signHint = ViewBindings.findChildViewById(rootView, id);
      if (signHint == null) {
        break missingId;
      }

      id = R.id.sign_label;
      TextView signLabel = ViewBindings.findChildViewById(rootView, id);
      if (signLabel == null) {
        break missingId;
      }

      id = R.id.sign_name;
      EditText signName = ViewBindings.findChildViewById(rootView, id);
      if (signName == null) {
        break missingId;
      }

      id = R.id.sign_name_tag;
      TextView signNameTag = ViewBindings.findChildViewById(rootView, id);
      if (signNameTag == null) {
        break missingId;
      }

      id = R.id.sign_province;
      TextView signProvince = ViewBindings.findChildViewById(rootView, id);
      if (signProvince == null) {
        break missingId;
      }

      id = R.id.sign_submit;
      TextView signSubmit = ViewBindings.findChildViewById(rootView, id);
      if (signSubmit == null) {
        break missingId;
      }

      id = R.id.sign_title;
      EditText signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.sign_title_tag;
      TextView signTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (signTitleTag == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The arguments follow the constructor's
      // parameter order one for one.
      return new FragmentLiveSignInputDialogBinding((ConstraintLayout) rootView, barrier2,
          signAreaTag, signCity, signClose, signCompany, signCompanyTag, signDep, signDepTag,
          signDuty, signDutyTag, signHint, signLabel, signName, signNameTag, signProvince,
          signSubmit, signTitle, signTitleTag);
    }
    // getResourceName gives the id's full package:type/entry name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
