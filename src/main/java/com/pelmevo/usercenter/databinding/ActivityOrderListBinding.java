/*
 * Binds the three views of the activity_order_list layout to final fields: a MagicIndicator, a
 * ViewPager2 and the top navigation bar. inflate builds the layout and hands its root to bind.
 * bind looks up each id in order and either builds the binding with all three views or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator orderIndicator;

  @NonNull
  public final ViewPager2 orderViewpager;

  @NonNull
  public final TopNavigationWidgets topBar;

  private ActivityOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator orderIndicator, @NonNull ViewPager2 orderViewpager,
      @NonNull TopNavigationWidgets topBar) {
    this.rootView = rootView;
    this.orderIndicator = orderIndicator;
    this.orderViewpager = orderViewpager;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params while still returning the layout root. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress. If order_viewpager is missing, id equals
    // R.id.order_viewpager at the break, and the message names it; top_bar is never checked.
    missingId: {
      id = R.id.order_indicator;
      MagicIndicator orderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderIndicator == null) {
        break missingId;
      }

      id = R.id.order_viewpager;
      ViewPager2 orderViewpager = ViewBindings.findChildViewById(rootView, id);
      if (orderViewpager == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because any other root type fails this cast with
      // ClassCastException.
      return new ActivityOrderListBinding((ConstraintLayout) rootView, orderIndicator,
          orderViewpager, topBar);
    }
    // getResourceName turns the id left over from the failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
