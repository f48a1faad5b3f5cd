/*
 * Abstract data binding for the college top-banner item that exposes its one banner image view.
 * The plain inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated component-taking forms. Those forms pass item_college_top_banner_layout to
 * ViewDataBinding, which returns the binding for that layout.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public abstract class ItemCollegeTopBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageBannerCover;

  /**
   * The subclass supplies the banner view it found; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ItemCollegeTopBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageBannerCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBannerCover = imageBannerCover;
  }

  @NonNull
  public static ItemCollegeTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollegeTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ItemCollegeTopBannerLayoutBinding>inflateInternal(inflater, R.layout.item_college_top_banner_layout, null, false, component);
  }

  @NonNull
  public static ItemCollegeTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollegeTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given root lends its layout params to the item; attachToRoot true also adds the item to
    // that root.
    return ViewDataBinding.<ItemCollegeTopBannerLayoutBinding>inflateInternal(inflater, R.layout.item_college_top_banner_layout, root, attachToRoot, component);
  }

  public static ItemCollegeTopBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollegeTopBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding comes back to be cast, so the view must have been
    // inflated from item_college_top_banner_layout.
    return (ItemCollegeTopBannerLayoutBinding)bind(component, view, R.layout.item_college_top_banner_layout);
  }
}
