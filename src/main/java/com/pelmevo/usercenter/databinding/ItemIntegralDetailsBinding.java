/*
 * Gives typed access to the five views of the item_integral_details layout through the data
 * binding library. Instances come from the inflate overloads, which create the hierarchy, or from
 * bind, which wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the variant that takes one. A concrete subclass looks up
 * the views and passes them to the protected constructor, which stores them in the final public
 * fields. The root layout itself is not exposed as a field here.
 */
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

public abstract class ItemIntegralDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageGoodsCover;

  @NonNull
  public final TextView tvIntegralDetailNumber;

  @NonNull
  public final TextView tvIntegralDetailsAbstract;

  @NonNull
  public final TextView tvIntegralDetailsTitle;

  @NonNull
  public final TextView tvIntegralGoodsAction;

  /**
   * Receives the views already found by the subclass. The parameters follow alphabetical field
   * order, not their position in the layout.
   */
  protected ItemIntegralDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageGoodsCover, TextView tvIntegralDetailNumber,
      TextView tvIntegralDetailsAbstract, TextView tvIntegralDetailsTitle,
      TextView tvIntegralGoodsAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGoodsCover = imageGoodsCover;
    this.tvIntegralDetailNumber = tvIntegralDetailNumber;
    this.tvIntegralDetailsAbstract = tvIntegralDetailsAbstract;
    this.tvIntegralDetailsTitle = tvIntegralDetailsTitle;
    this.tvIntegralGoodsAction = tvIntegralGoodsAction;
  }

  @NonNull
  public static ItemIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true and root is non-null; otherwise it
    // is returned detached.
    return ViewDataBinding.<ItemIntegralDetailsBinding>inflateInternal(inflater, R.layout.item_integral_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<ItemIntegralDetailsBinding>inflateInternal(inflater, R.layout.item_integral_details, null, false, component);
  }

  public static ItemIntegralDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding from the layout id. The cast assumes the result is of this
    // type.
    return (ItemIntegralDetailsBinding)bind(component, view, R.layout.item_integral_details);
  }
}
