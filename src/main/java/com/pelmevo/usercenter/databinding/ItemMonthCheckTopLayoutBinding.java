/*
 * Gives typed access to six views of item_month_check_top_layout: a LinearLayout, a RelativeLayout
 * held in the field parent, and four TextViews, each fixed once by the constructor. Every static
 * method resolves to ViewDataBinding.bind or inflateInternal with
 * R.layout.item_month_check_top_layout. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). A subclass has to find the views and supply them in the
 * constructor's parameter order.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public abstract class ItemMonthCheckTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop1;

  /**
   * A RelativeLayout inside the bound layout, distinct from the root ViewGroup argument of
   * inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvMiddle1;

  @NonNull
  public final TextView tvMiddle2;

  @NonNull
  public final TextView tvTop1;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the six views are stored in the order
   * received.
   */
  protected ItemMonthCheckTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTop1, RelativeLayout parent, TextView tvBottom1,
      TextView tvMiddle1, TextView tvMiddle2, TextView tvTop1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop1 = llTop1;
    this.parent = parent;
    this.tvBottom1 = tvBottom1;
    this.tvMiddle1 = tvMiddle1;
    this.tvMiddle2 = tvMiddle2;
    this.tvTop1 = tvTop1;
  }

  /**
   * view must be the inflated root of item_month_check_top_layout.
   */
  public static ItemMonthCheckTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonthCheckTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the returned view is unattached and has no LayoutParams from a parent.
   */
  @NonNull
  public static ItemMonthCheckTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonthCheckTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast; component may be null.
    return (ItemMonthCheckTopLayoutBinding)bind(component, view, R.layout.item_month_check_top_layout);
  }

  @Deprecated
  @NonNull
  public static ItemMonthCheckTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflateInternal with this layout's id.
    return (ItemMonthCheckTopLayoutBinding)inflateInternal(inflater, R.layout.item_month_check_top_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMonthCheckTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMonthCheckTopLayoutBinding)inflateInternal(inflater, R.layout.item_month_check_top_layout, null, false, component);
  }
}
