/*
 * Binds the layout_dialog_upgrade tree, a ConstraintLayout root with eleven required descendants,
 * to typed final fields. Both inflate overloads funnel into bind. bind looks up each id under the
 * root in field order. It either builds the binding with every view found or throws a
 * NullPointerException naming the first id that is absent. The class only holds references; it
 * sets no text, visibility or listeners.
 */
package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

public final class LayoutDialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionContent;

  @NonNull
  public final TextView upgradeCancel;

  @NonNull
  public final TextView upgradeDownload;

  @NonNull
  public final TextView upgradeHint;

  @NonNull
  public final ProgressBar upgradeProgress;

  @NonNull
  public final ScrollView upgradeScroll;

  /**
   * Typed as plain View, so only View methods are available here without a further cast.
   */
  @NonNull
  public final View upgradeSplit;

  @NonNull
  public final ImageView upgradeTop;

  @NonNull
  public final TextView upgradeUser;

  @NonNull
  public final View viewLine;

  private LayoutDialogUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionContent,
      @NonNull TextView upgradeCancel, @NonNull TextView upgradeDownload,
      @NonNull TextView upgradeHint, @NonNull ProgressBar upgradeProgress,
      @NonNull ScrollView upgradeScroll, @NonNull View upgradeSplit, @NonNull ImageView upgradeTop,
      @NonNull TextView upgradeUser, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvVersionContent = tvVersionContent;
    this.upgradeCancel = upgradeCancel;
    this.upgradeDownload = upgradeDownload;
    this.upgradeHint = upgradeHint;
    this.upgradeProgress = upgradeProgress;
    this.upgradeScroll = upgradeScroll;
    this.upgradeSplit = upgradeSplit;
    this.upgradeTop = upgradeTop;
    this.upgradeUser = upgradeUser;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached; the caller must
    // add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the inflated root, and parent still
    // supplies its layout params. The manual addView then attaches it on request. That step
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUpgradeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Only falling through to the
    // return means all eleven views were found.
    missingId: {
      id = R.id.tv_version;
      // findChildViewById searches under rootView. A view with this id but another class fails the
      // assignment with ClassCastException rather than taking the missing-id path.
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_content;
      TextView tvVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionContent == null) {
        break missingId;
      }

      id = R.id.upgrade_cancel;
      TextView upgradeCancel = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCancel == null) {
        break missingId;
      }

      id = R.id.upgrade_download;
      TextView upgradeDownload = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDownload == null) {
        break missingId;
      }

      id = R.id.upgrade_hint;
      TextView upgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (upgradeHint == null) {
        break missingId;
      }

      id = R.id.upgrade_progress;
      ProgressBar upgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProgress == null) {
        break missingId;
      }

      id = R.id.upgrade_scroll;
      ScrollView upgradeScroll = ViewBindings.findChildViewById(rootView, id);
      if (upgradeScroll == null) {
        break missingId;
      }

      id = R.id.upgrade_split;
      View upgradeSplit = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSplit == null) {
        break missingId;
      }

      id = R.id.upgrade_top;
      ImageView upgradeTop = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTop == null) {
        break missingId;
      }

      id = R.id.upgrade_user;
      TextView upgradeUser = ViewBindings.findChildViewById(rootView, id);
      if (upgradeUser == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-id error.
      return new LayoutDialogUpgradeBinding((ConstraintLayout) rootView, tvVersion, tvVersionContent,
          upgradeCancel, upgradeDownload, upgradeHint, upgradeProgress, upgradeScroll,
          upgradeSplit, upgradeTop, upgradeUser, viewLine);
    }
    // Reached only through a break. getResourceName turns the int into its package:type/entry
    // form, so a missing upgrade_hint is reported by that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
