/*
 * Binds a layout whose root is a FrameLayout to eight TextViews and one EditText, each found by
 * resource id and kept in a public final field. Both inflate overloads inflate the layout, attach
 * it only when asked, and then call bind. bind looks up the nine children in a fixed order and
 * builds the instance only if every one is found. If any lookup fails, it throws and names the
 * first missing id.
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

public final class AuthCodeEdittextWidget2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pwdEightTv;

  @NonNull
  public final TextView pwdFiveTv;

  @NonNull
  public final TextView pwdFourTv;

  @NonNull
  public final TextView pwdOneTv;

  @NonNull
  public final TextView pwdSevenTv;

  @NonNull
  public final TextView pwdSixTv;

  @NonNull
  public final TextView pwdThreeTv;

  @NonNull
  public final TextView pwdTwoTv;

  @NonNull
  public final EditText sdk2PwdEditSimple;

  private AuthCodeEdittextWidget2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView pwdEightTv, @NonNull TextView pwdFiveTv, @NonNull TextView pwdFourTv,
      @NonNull TextView pwdOneTv, @NonNull TextView pwdSevenTv, @NonNull TextView pwdSixTv,
      @NonNull TextView pwdThreeTv, @NonNull TextView pwdTwoTv,
      @NonNull EditText sdk2PwdEditSimple) {
    this.rootView = rootView;
    this.pwdEightTv = pwdEightTv;
    this.pwdFiveTv = pwdFiveTv;
    this.pwdFourTv = pwdFourTv;
    this.pwdOneTv = pwdOneTv;
    this.pwdSevenTv = pwdSevenTv;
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
  public static AuthCodeEdittextWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCodeEdittextWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachment is left to the
    // next lines. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.auth_code_edittext_widget_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCodeEdittextWidget2Binding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it is exactly the id whose lookup returned null.
    int id;
    // Each break jumps past the return to the error path, so reaching the constructor means all
    // nine views exist. For example, if both pwd_five_tv and the EditText are absent, the message
    // names pwd_five_tv because it is checked first.
    missingId: {
      id = R.id.pwd_eight_tv;
      TextView pwdEightTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdEightTv == null) {
        break missingId;
      }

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

      id = R.id.pwd_seven_tv;
      TextView pwdSevenTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdSevenTv == null) {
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

      // The cast needs a FrameLayout root; any other root type throws ClassCastException even
      // though every child was found.
      return new AuthCodeEdittextWidget2Binding((FrameLayout) rootView, pwdEightTv, pwdFiveTv,
          pwdFourTv, pwdOneTv, pwdSevenTv, pwdSixTv, pwdThreeTv, pwdTwoTv, sdk2PwdEditSimple);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
