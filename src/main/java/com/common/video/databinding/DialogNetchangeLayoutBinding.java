/*
 * Binds the network-change dialog layout to typed fields for its message text and two action
 * texts. inflate creates the view tree and passes the root to bind. bind fetches each text view by
 * id and builds the holder only when all three are present, otherwise it throws.
 */
package com.common.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.video.R;

public final class DialogNetchangeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continuePlay;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView stopPlay;

  private DialogNetchangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continuePlay, @NonNull TextView msg, @NonNull TextView stopPlay) {
    this.rootView = rootView;
    this.continuePlay = continuePlay;
    this.msg = msg;
    this.stopPlay = stopPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetchangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetchangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // while keeping the returned view the root itself; attachToParent true then adds it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_netchange_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetchangeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run continuePlay, msg, stopPlay; when several are missing the exception names the
    // earliest of these.
    missingId: {
      id = R.id.continue_play;
      TextView continuePlay = ViewBindings.findChildViewById(rootView, id);
      if (continuePlay == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.stop_play;
      TextView stopPlay = ViewBindings.findChildViewById(rootView, id);
      if (stopPlay == null) {
        break missingId;
      }

      return new DialogNetchangeLayoutBinding((LinearLayout) rootView, continuePlay, msg,
          stopPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name; e.g. when stop_play is absent
    // the text ends with id/stop_play.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
