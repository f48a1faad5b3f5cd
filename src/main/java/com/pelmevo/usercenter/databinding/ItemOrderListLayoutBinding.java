package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

/**
 * Abstract base for the item_order_list_layout data-binding layout; ItemOrderListLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemOrderListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageOrderCover;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderSendFriend;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderToPay;

  protected ItemOrderListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView imageOrderCover, TextView tvOrderDate, TextView tvOrderDesc, TextView tvOrderMoney, TextView tvOrderSendFriend, TextView tvOrderStatus, TextView tvOrderTitle, TextView tvOrderToPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOrderCover = imageOrderCover;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderSendFriend = tvOrderSendFriend;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderToPay = tvOrderToPay;
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListLayoutBinding>inflateInternal(inflater, R.layout.item_order_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListLayoutBinding>inflateInternal(inflater, R.layout.item_order_list_layout, null, false, component);
  }

  public static ItemOrderListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderListLayoutBinding)bind(component, view, R.layout.item_order_list_layout);
  }
}
