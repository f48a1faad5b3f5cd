/*
 * Binds the error dialog layout to typed fields so callers reach its five child views without
 * repeated lookups. inflate builds the view tree and passes its root to bind. bind finds each
 * child by id and then either builds the holder or throws, naming the first id it could not find.
 */
package com.common.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.video.R;

public final class DialogErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView imageBackBtn;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RelativeLayout retry;

  @NonNull
  public final TextView retryBtn;

  private DialogErrorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView code,
      @NonNull ImageView imageBackBtn, @NonNull TextView msg, @NonNull RelativeLayout retry,
      @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.code = code;
    this.imageBackBtn = imageBackBtn;
    this.msg = msg;
    this.retry = retry;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root instead of the parent.
    // Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id just tried, so the exception names
    // the first missing view in lookup order; if msg is absent, code and imageBackBtn are found
    // and the message names the msg id.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.image_back_btn;
      ImageView imageBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBackBtn == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.retry;
      RelativeLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; another root type throws ClassCastException once
      // all five children were found.
      return new DialogErrorLayoutBinding((RelativeLayout) rootView, code, imageBackBtn, msg, retry,
          retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
