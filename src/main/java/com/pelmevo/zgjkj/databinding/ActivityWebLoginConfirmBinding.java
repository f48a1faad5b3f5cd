/*
 * Binds the activity_web_login_confirm layout: a ConstraintLayout root with an image, a top
 * navigation bar, and cancel and confirm TextViews, each a public final field. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up the four children in order
 * and constructs the binding only when all are present; the first absent one aborts with a
 * NullPointerException naming its resource.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zgjkj.R;

public final class ActivityWebLoginConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageConfirmWebLogin;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCancelLogin;

  @NonNull
  public final TextView tvConfirmLogin;

  /**
   * Private; each instance is built by bind after all four lookups succeed, so none of the fields
   * is null.
   */
  private ActivityWebLoginConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageConfirmWebLogin, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvCancelLogin, @NonNull TextView tvConfirmLogin) {
    this.rootView = rootView;
    this.imageConfirmWebLogin = imageConfirmWebLogin;
    this.topBar = topBar;
    this.tvCancelLogin = tvCancelLogin;
    this.tvConfirmLogin = tvConfirmLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the returned View is the layout's own root even when
    // a parent is given. bind needs that root, because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_web_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLoginConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.image_confirm_web_login;
      ImageView imageConfirmWebLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirmWebLogin == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // tv_cancel_login and tv_confirm_login are both TextViews, so the constructor arguments
      // below must keep this order. Swapping them would compile and put the cancel view in the
      // confirm field.
      id = R.id.tv_cancel_login;
      TextView tvCancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLogin == null) {
        break missingId;
      }

      id = R.id.tv_confirm_login;
      TextView tvConfirmLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLogin == null) {
        break missingId;
      }

      return new ActivityWebLoginConfirmBinding((ConstraintLayout) rootView, imageConfirmWebLogin,
          topBar, tvCancelLogin, tvConfirmLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
