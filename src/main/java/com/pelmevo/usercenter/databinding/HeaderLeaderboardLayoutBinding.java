/*
 * Wraps header_leaderboard_layout, whose binding holds only its ConstraintLayout root and no child
 * views. Inflating always ends in bind.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevo.usercenter.R;

public final class HeaderLeaderboardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HeaderLeaderboardLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_leaderboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLeaderboardLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail here, so the null root is the only case rejected up
    // front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the root is not a ConstraintLayout.
    return new HeaderLeaderboardLayoutBinding((ConstraintLayout) rootView);
  }
}
