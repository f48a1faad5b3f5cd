/*
 * Binds the dialog_font_size_layout layout to an IndicatorSeekBar and a TextView below a
 * ConstraintLayout root. inflate creates the tree and always delegates to bind, which returns an
 * instance only when both ids are found and otherwise throws, naming the first one missing.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.news.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class DialogFontSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBar;

  @NonNull
  public final TextView tvCancelDialog;

  private DialogFontSizeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar fontSizeSeekBar, @NonNull TextView tvCancelDialog) {
    this.rootView = rootView;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.tvCancelDialog = tvCancelDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_font_size_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontSizeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The seek bar is looked up first, so if both views are absent the message names
      // font_size_seek_bar.
      id = R.id.font_size_seek_bar;
      IndicatorSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_dialog;
      TextView tvCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root; any other root type throws
      // ClassCastException after both lookups pass.
      return new DialogFontSizeLayoutBinding((ConstraintLayout) rootView, fontSizeSeekBar,
          tvCancelDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
