/*
 * Binds the fragment_sign_up_simple layout, giving direct typed access to its ConstraintLayout
 * root and thirteen children: two RadioGroups, five RadioButtons, an ImageView and five TextViews.
 * Inflation and binding follow one route: either inflate overload produces a root, attached or
 * not, and passes it to bind. bind resolves the thirteen IDs one after another and builds the
 * binding only when none is missing. A missing view stops the process with a NullPointerException
 * naming that view's ID, and no partial binding is returned.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

public final class FragmentSignUpSimpleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup doctorRadio;

  @NonNull
  public final RadioGroup roleRadio;

  @NonNull
  public final RadioButton signCharacter1;

  @NonNull
  public final RadioButton signCharacter2;

  @NonNull
  public final RadioButton signCharacter3;

  @NonNull
  public final ImageView signClose;

  @NonNull
  public final RadioButton signDoctorN;

  @NonNull
  public final RadioButton signDoctorY;

  @NonNull
  public final TextView signHint;

  @NonNull
  public final TextView signSubmit;

  @NonNull
  public final TextView signTag1;

  @NonNull
  public final TextView signTag2;

  @NonNull
  public final TextView signTitle;

  private FragmentSignUpSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup doctorRadio, @NonNull RadioGroup roleRadio,
      @NonNull RadioButton signCharacter1, @NonNull RadioButton signCharacter2,
      @NonNull RadioButton signCharacter3, @NonNull ImageView signClose,
      @NonNull RadioButton signDoctorN, @NonNull RadioButton signDoctorY,
      @NonNull TextView signHint, @NonNull TextView signSubmit, @NonNull TextView signTag1,
      @NonNull TextView signTag2, @NonNull TextView signTitle) {
    this.rootView = rootView;
    this.doctorRadio = doctorRadio;
    this.roleRadio = roleRadio;
    this.signCharacter1 = signCharacter1;
    this.signCharacter2 = signCharacter2;
    this.signCharacter3 = signCharacter3;
    this.signClose = signClose;
    this.signDoctorN = signDoctorN;
    this.signDoctorY = signDoctorY;
    this.signHint = signHint;
    this.signSubmit = signSubmit;
    this.signTag1 = signTag1;
    this.signTag2 = signTag2;
    this.signTitle = signTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; parent only supplies layout params here.
    // attachToParent set to true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_sign_up_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, from doctor_radio to sign_title, and only the first
    // missing one is reported. If both sign_hint and sign_title were absent, the message names
    // sign_hint, because the block is left before sign_title is searched.
    missingId: {
      id = R.id.doctor_radio;
      RadioGroup doctorRadio = ViewBindings.findChildViewById(rootView, id);
      if (doctorRadio == null) {
        break missingId;
      }

      id = R.id.role_radio;
      RadioGroup roleRadio = ViewBindings.findChildViewById(rootView, id);
      if (roleRadio == null) {
        break missingId;
      }

      // The three sign_character buttons are found by ID from the root, like every other view, not
      // through either RadioGroup field.
      id = R.id.sign_character1;
      RadioButton signCharacter1 = ViewBindings.findChildViewById(rootView, id);
      if (signCharacter1 == null) {
        break missingId;
      }

      id = R.id.sign_character2;
      RadioButton signCharacter2 = ViewBindings.findChildViewById(rootView, id);
      if (signCharacter2 == null) {
        break missingId;
      }

      id = R.id.sign_character3;
      RadioButton signCharacter3 = ViewBindings.findChildViewById(rootView, id);
      if (signCharacter3 == null) {
        break missingId;
      }

      id = R.id.sign_close;
      ImageView signClose = ViewBindings.findChildViewById(rootView, id);
      if (signClose == null) {
        break missingId;
      }

      id = R.id.sign_doctor_n;
      RadioButton signDoctorN = ViewBindings.findChildViewById(rootView, id);
      if (signDoctorN == null) {
        break missingId;
      }

      id = R.id.sign_doctor_y;
      RadioButton signDoctorY = ViewBindings.findChildViewById(rootView, id);
      if (signDoctorY == null) {
        break missingId;
      }

      id = R.id.sign_hint;
      TextView signHint = ViewBindings.findChildViewById(rootView, id);
      if (signHint == null) {
        break missingId;
      }

      id = R.id.sign_submit;
      TextView signSubmit = ViewBindings.findChildViewById(rootView, id);
      if (signSubmit == null) {
        break missingId;
      }

      id = R.id.sign_tag1;
      TextView signTag1 = ViewBindings.findChildViewById(rootView, id);
      if (signTag1 == null) {
        break missingId;
      }

      id = R.id.sign_tag2;
      TextView signTag2 = ViewBindings.findChildViewById(rootView, id);
      if (signTag2 == null) {
        break missingId;
      }

      id = R.id.sign_title;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout. Any other root type fails
      // here with ClassCastException, after all thirteen lookups have succeeded.
      return new FragmentSignUpSimpleBinding((ConstraintLayout) rootView, doctorRadio, roleRadio,
          signCharacter1, signCharacter2, signCharacter3, signClose, signDoctorN, signDoctorY,
          signHint, signSubmit, signTag1, signTag2, signTitle);
    }
    // Reached only through break, so id holds the ID that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
