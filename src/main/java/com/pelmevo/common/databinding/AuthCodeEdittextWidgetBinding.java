/*
 * Binds a FrameLayout-rooted layout to six TextViews and one EditText, each resolved by resource
 * id into public final fields. inflate creates the view tree without attaching it, adds it to the
 * parent only when attachToParent is set, and hands the root to bind. bind checks each child in
 * turn and stops at the first absent one. That id's resource name goes into a NullPointerException
 * instead of a partly filled binding.
 */
package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

public final class AuthCodeEdittextWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pwdFiveTv;

  @NonNull
  public final TextView pwdFourTv;

  @NonNull
  public final TextView pwdOneTv;

  @NonNull
  public final TextView pwdSixTv;

  @NonNull
  public final TextView pwdThreeTv;

  @NonNull
  public final TextView pwdTwoTv;

  @NonNull
  public final EditText sdk2PwdEditSimple;

  private AuthCodeEdittextWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pwdFiveTv, @NonNull TextView pwdFourTv, @NonNull TextView pwdOneTv,
      @NonNull TextView pwdSixTv, @NonNull TextView pwdThreeTv, @NonNull TextView pwdTwoTv,
      @NonNull EditText sdk2PwdEditSimple) {
    this.rootView = rootView;
    this.pwdFiveTv = pwdFiveTv;
    this.pwdFourTv = pwdFourTv;
    this.pwdOneTv = pwdOneTv;
    this.pwdSixTv = pwdSixTv;
    this.pwdThreeTv = pwdThreeTv;
    this.pwdTwoTv = pwdTwoTv;
    this.sdk2PwdEditSimple = sdk2PwdEditSimple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCodeEdittextWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCodeEdittextWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Callers that pass true
    // must also pass a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.auth_code_edittext_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCodeEdittextWidgetBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the error path can report the one that failed.
    int id;
    // Lookups run pwd_five, four, one, six, three, two, then the EditText. The first null breaks
    // out, so only that id is reported even if later views are also absent.
    missingId: {
      id = R.id.pwd_five_tv;
      TextView pwdFiveTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdFiveTv == null) {
        break missingId;
      }

      id = R.id.pwd_four_tv;
      TextView pwdFourTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdFourTv == null) {
        break missingId;
      }

      id = R.id.pwd_one_tv;
      TextView pwdOneTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdOneTv == null) {
        break missingId;
      }

      id = R.id.pwd_six_tv;
      TextView pwdSixTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdSixTv == null) {
        break missingId;
      }

      id = R.id.pwd_three_tv;
      TextView pwdThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdThreeTv == null) {
        break missingId;
      }

      id = R.id.pwd_two_tv;
      TextView pwdTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdTwoTv == null) {
        break missingId;
      }

      id = R.id.sdk2_pwd_edit_simple;
      EditText sdk2PwdEditSimple = ViewBindings.findChildViewById(rootView, id);
      if (sdk2PwdEditSimple == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout with a different root type fails with
      // ClassCastException.
      return new AuthCodeEdittextWidgetBinding((FrameLayout) rootView, pwdFiveTv, pwdFourTv,
          pwdOneTv, pwdSixTv, pwdThreeTv, pwdTwoTv, sdk2PwdEditSimple);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
