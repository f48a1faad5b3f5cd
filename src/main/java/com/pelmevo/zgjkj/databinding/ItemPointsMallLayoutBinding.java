/*
 * Declares typed fields for the points-mall item: a cover ImageView, an exchange ProgressBar, and
 * three TextViews for goods name, integral number and remaining number. The static inflate and
 * bind overloads use DataBindingUtil's default binding component unless one is passed. They then
 * hand off to ViewDataBinding, which creates the concrete binding for this layout id. Views reach
 * the fields only through the protected constructor.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zgjkj.R;

public abstract class ItemPointsMallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageGoodsCover;

  @NonNull
  public final ProgressBar progressExchange;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegralNumber;

  @NonNull
  public final TextView tvRemainingNumber;

  /**
   * Three parameters share the TextView type, so the compiler cannot catch a swapped order; a
   * subclass must pass name, integral number and remaining number in that sequence.
   */
  protected ItemPointsMallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageGoodsCover, ProgressBar progressExchange, TextView tvGoodsName,
      TextView tvIntegralNumber, TextView tvRemainingNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGoodsCover = imageGoodsCover;
    this.progressExchange = progressExchange;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegralNumber = tvIntegralNumber;
    this.tvRemainingNumber = tvRemainingNumber;
  }

  @NonNull
  public static ItemPointsMallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPointsMallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the item is inflated on its own, and the caller adds it
    // to a container itself.
    return ViewDataBinding.<ItemPointsMallLayoutBinding>inflateInternal(inflater, R.layout.item_points_mall_layout, null, false, component);
  }

  @NonNull
  public static ItemPointsMallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPointsMallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPointsMallLayoutBinding>inflateInternal(inflater, R.layout.item_points_mall_layout, root, attachToRoot, component);
  }

  public static ItemPointsMallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPointsMallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this abstract type, so callers use the public fields without
    // knowing the concrete class.
    return (ItemPointsMallLayoutBinding)bind(component, view, R.layout.item_points_mall_layout);
  }
}
