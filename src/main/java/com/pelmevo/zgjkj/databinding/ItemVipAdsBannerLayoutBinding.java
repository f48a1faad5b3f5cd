/*
 * Binds item_vip_ads_banner_layout for data binding and exposes its cover image plus the
 * description and title text views as final fields. Static inflate and bind overloads pass the
 * layout id to ViewDataBinding.inflateInternal or to the protected ViewDataBinding.bind. When no
 * component is given, they substitute DataBindingUtil's default component. The concrete subclass
 * fills the fields through the protected constructor.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zgjkj.R;

public abstract class ItemVipAdsBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageAdsCover;

  @NonNull
  public final TextView tvAdsDesc;

  @NonNull
  public final TextView tvAdsTitle;

  /**
   * Parameters run cover, description, title. The subclass reorders its lookup array to match,
   * because its id slots run title, description, cover.
   */
  protected ItemVipAdsBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageAdsCover, TextView tvAdsDesc, TextView tvAdsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAdsCover = imageAdsCover;
    this.tvAdsDesc = tvAdsDesc;
    this.tvAdsTitle = tvAdsTitle;
  }

  @NonNull
  public static ItemVipAdsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters, and the inflated view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemVipAdsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipAdsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_ads_banner_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipAdsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_ads_banner_layout, null, false, component);
  }

  public static ItemVipAdsBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipAdsBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated elsewhere. The layout id lets the library choose which
    // binding to build before the cast.
    return (ItemVipAdsBannerLayoutBinding)bind(component, view, R.layout.item_vip_ads_banner_layout);
  }
}
