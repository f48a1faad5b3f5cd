/*
 * Binds the fragment_news_notification_setting_dialog layout, exposing its two images and three
 * text views. The inflate overloads only create the root view and pass it to bind. bind looks up
 * every child by id and constructs the binding only when all five are found. Otherwise it throws a
 * NullPointerException whose message names the first missing id, so a partly filled instance is
 * never returned.
 */
package com.pelmevo.news.databinding;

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

import com.pelmevo.news.R;

public final class FragmentNewsNotificationSettingDialogBinding implements ViewBinding {
  /**
   * Private root of the inflated layout, returned by getRoot. It must be a ConstraintLayout
   * because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageDialogBg;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  private FragmentNewsNotificationSettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageDialogBg, @NonNull TextView tvOpen,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageDialogBg = imageDialogBg;
    this.tvOpen = tvOpen;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsNotificationSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsNotificationSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's view rather than parent, which bind
    // needs. parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_news_notification_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsNotificationSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The break target of every failed lookup. id is assigned before each search, so afterward it
    // identifies the missing view.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_dialog_bg;
      ImageView imageDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogBg == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentNewsNotificationSettingDialogBinding((ConstraintLayout) rootView,
          imageClose, imageDialogBg, tvOpen, tvSummary, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
