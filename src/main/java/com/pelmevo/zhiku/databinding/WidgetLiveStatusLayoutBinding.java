/*
 * Binds the widget_live_status_layout layout, rooted in a LinearLayout, to eight typed fields, one
 * of them a Lottie animation view. The inflate methods create the view tree and pass its root to
 * bind, and bind can also be called on its own with a root inflated elsewhere. bind resolves the
 * ids one after another and either returns a fully populated binding or throws, so callers never
 * see a partial one.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zhiku.R;

/**
 * Instances are immutable: each field is final and set once, in the private constructor that only
 * bind calls.
 */
public final class WidgetLiveStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveAction;

  @NonNull
  public final LinearLayout llLiveOnAir;

  /**
   * Looked up as a LottieAnimationView, so the view with id lottie_live_lav must be that class or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieLiveLav;

  @NonNull
  public final TextView tvLiveAuth;

  @NonNull
  public final TextView tvLiveOnAir;

  @NonNull
  public final TextView tvLiveSignUp;

  @NonNull
  public final TextView tvLiveWatch;

  @NonNull
  public final TextView tvReserveStatus;

  private WidgetLiveStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLiveAction, @NonNull LinearLayout llLiveOnAir,
      @NonNull LottieAnimationView lottieLiveLav, @NonNull TextView tvLiveAuth,
      @NonNull TextView tvLiveOnAir, @NonNull TextView tvLiveSignUp, @NonNull TextView tvLiveWatch,
      @NonNull TextView tvReserveStatus) {
    this.rootView = rootView;
    this.clLiveAction = clLiveAction;
    this.llLiveOnAir = llLiveOnAir;
    this.lottieLiveLav = lottieLiveLav;
    this.tvLiveAuth = tvLiveAuth;
    this.tvLiveOnAir = tvLiveOnAir;
    this.tvLiveSignUp = tvLiveSignUp;
    this.tvLiveWatch = tvLiveWatch;
    this.tvReserveStatus = tvReserveStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLiveStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the layout_ width, height and margins on the root are not
    // turned into layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLiveStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_live_status_layout, parent, false);
    // parent is marked @Nullable but must be non-null here; a null parent with attachToParent true
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLiveStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that came back null.
    missingId: {
      id = R.id.cl_live_action;
      ConstraintLayout clLiveAction = ViewBindings.findChildViewById(rootView, id);
      if (clLiveAction == null) {
        break missingId;
      }

      id = R.id.ll_live_on_air;
      LinearLayout llLiveOnAir = ViewBindings.findChildViewById(rootView, id);
      if (llLiveOnAir == null) {
        break missingId;
      }

      id = R.id.lottie_live_lav;
      LottieAnimationView lottieLiveLav = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiveLav == null) {
        break missingId;
      }

      id = R.id.tv_live_auth;
      TextView tvLiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAuth == null) {
        break missingId;
      }

      id = R.id.tv_live_on_air;
      TextView tvLiveOnAir = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOnAir == null) {
        break missingId;
      }

      id = R.id.tv_live_sign_up;
      TextView tvLiveSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSignUp == null) {
        break missingId;
      }

      id = R.id.tv_live_watch;
      TextView tvLiveWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveWatch == null) {
        break missingId;
      }

      id = R.id.tv_reserve_status;
      TextView tvReserveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new WidgetLiveStatusLayoutBinding((LinearLayout) rootView, clLiveAction, llLiveOnAir,
          lottieLiveLav, tvLiveAuth, tvLiveOnAir, tvLiveSignUp, tvLiveWatch, tvReserveStatus);
    }
    // If lottie_live_lav is the first absent id, for example, the message ends with that entry's
    // resource name, id/lottie_live_lav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
