/*
 * Exposes the five views of item_month_check_date_layout, two ImageViews, a RelativeLayout and two
 * TextViews, as final fields filled once by the constructor. The static bind and inflate overloads
 * all reach ViewDataBinding.bind or inflateInternal with R.layout.item_month_check_date_layout.
 * Where no component is given, they default it through DataBindingUtil.getDefaultComponent().
 * Construction is left to ItemMonthCheckDateLayoutBindingImpl, which locates the views and passes
 * them in.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public abstract class ItemMonthCheckDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvMonthDate;

  /**
   * Stores each view as passed; ItemMonthCheckDateLayoutBindingImpl passes 0 for _localFieldCount.
   */
  protected ItemMonthCheckDateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageGift, ImageView ivSelect, RelativeLayout rlGift,
      TextView tvGift, TextView tvMonthDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGift = imageGift;
    this.ivSelect = ivSelect;
    this.rlGift = rlGift;
    this.tvGift = tvGift;
    this.tvMonthDate = tvMonthDate;
  }

  /**
   * view must be the root of item_month_check_date_layout, since the layout id is fixed in the
   * overload this calls.
   */
  public static ItemMonthCheckDateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonthCheckDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonthCheckDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonthCheckDateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is needed because the base bind returns ViewDataBinding.
    return (ItemMonthCheckDateLayoutBinding)bind(component, view, R.layout.item_month_check_date_layout);
  }

  @Deprecated
  @NonNull
  public static ItemMonthCheckDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMonthCheckDateLayoutBinding)inflateInternal(inflater, R.layout.item_month_check_date_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMonthCheckDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the returned root has no LayoutParams from a parent.
    return (ItemMonthCheckDateLayoutBinding)inflateInternal(inflater, R.layout.item_month_check_date_layout, null, false, component);
  }
}
