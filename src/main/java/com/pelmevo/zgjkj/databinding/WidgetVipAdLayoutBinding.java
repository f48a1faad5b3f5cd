/*
 * Binds a layout whose root is a ConstraintLayout holding two text views, a plain view and a
 * Banner. Unlike bindings that inflate into a parent, this one inflates the layout as its own
 * root. The one-argument inflate passes no parent, and the three-argument one can add the root to
 * a parent. Both end in bind, which resolves the four children by id and throws, naming the first
 * missing one.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zgjkj.R;
import com.youth.banner.Banner;

/**
 * VIP 广告位
 */
public final class WidgetVipAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipStatusTitle;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final Banner vipBanner;

  private WidgetVipAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvVipPrice,
      @NonNull TextView tvVipStatusTitle, @NonNull View viewCenter, @NonNull Banner vipBanner) {
    this.rootView = rootView;
    this.tvVipPrice = tvVipPrice;
    this.tvVipStatusTitle = tvVipStatusTitle;
    this.viewCenter = viewCenter;
    this.vipBanner = vipBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVipAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVipAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters and the returned
    // view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.widget_vip_ad_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVipAdLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_status_title;
      TextView tvVipStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatusTitle == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.vip_banner;
      Banner vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other view type
      // throws ClassCastException here, even after all four lookups succeed.
      return new WidgetVipAdLayoutBinding((ConstraintLayout) rootView, tvVipPrice, tvVipStatusTitle,
          viewCenter, vipBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
