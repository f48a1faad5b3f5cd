/*
 * Holds typed references to the password verification layout's root, password input, top bar and
 * two text views. Callers inflate through either inflate method, both of which end in bind, or
 * bind an existing view. bind checks the four children in order and throws, naming the first
 * missing one, instead of returning a partial holder.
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
import com.pelmevo.usercenter.R;

public final class ActivityVerifyLoginPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputPwd;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvBindType;

  @NonNull
  public final TextView tvVerifyAction;

  private ActivityVerifyLoginPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputPwd, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvBindType, @NonNull TextView tvVerifyAction) {
    this.rootView = rootView;
    this.etInputPwd = etInputPwd;
    this.topBar = topBar;
    this.tvBindType = tvBindType;
    this.tvVerifyAction = tvVerifyAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned, and parent only
    // shapes layout params. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_verify_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyLoginPwdBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break out of missingId leaves it on the absent view. If
    // et_input_pwd is present but top_bar is not, the exception names top_bar.
    int id;
    missingId: {
      id = R.id.et_input_pwd;
      EditText etInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputPwd == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_type;
      TextView tvBindType = ViewBindings.findChildViewById(rootView, id);
      if (tvBindType == null) {
        break missingId;
      }

      id = R.id.tv_verify_action;
      TextView tvVerifyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyAction == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityVerifyLoginPwdBinding((ConstraintLayout) rootView, etInputPwd, topBar,
          tvBindType, tvVerifyAction);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
