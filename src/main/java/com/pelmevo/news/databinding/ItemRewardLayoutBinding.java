/*
 * View binding for item_reward_layout: a root ConstraintLayout with two TextviewWithNoPadding
 * children, tv_reward_money and tv_reward_unit. inflate creates the view tree, adds it to the
 * given parent if asked, and passes it to bind. bind fetches both children by id and fails with a
 * NullPointerException naming the first id it could not find.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.textview.TextviewWithNoPadding;
import com.pelmevo.news.R;

public final class ItemRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextviewWithNoPadding tvRewardMoney;

  @NonNull
  public final TextviewWithNoPadding tvRewardUnit;

  private ItemRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextviewWithNoPadding tvRewardMoney, @NonNull TextviewWithNoPadding tvRewardUnit) {
    this.rootView = rootView;
    this.tvRewardMoney = tvRewardMoney;
    this.tvRewardUnit = tvRewardUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_reward_money;
      TextviewWithNoPadding tvRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMoney == null) {
        break missingId;
      }

      id = R.id.tv_reward_unit;
      TextviewWithNoPadding tvRewardUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardUnit == null) {
        break missingId;
      }

      // Both views exist at this point. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemRewardLayoutBinding((ConstraintLayout) rootView, tvRewardMoney, tvRewardUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
