/*
 * Declares typed fields for the mini-program item layout: a Fresco SimpleDraweeView for the cover,
 * and TextViews for the name and description. The static factories use DataBindingUtil's default
 * binding component unless one is passed, then delegate to ViewDataBinding to inflate or bind.
 * That returns the concrete binding for this layout, and the protected constructor lets that
 * subclass fill the fields.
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

public abstract class ItemMiniProgramLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageTvMiniProgramCover;

  @NonNull
  public final TextView tvMiniProgramDesc;

  @NonNull
  public final TextView tvMiniProgramName;

  /**
   * The argument order is cover, description, name. Both text fields share a type, so a subclass
   * must pass views in exactly this order, or the fields receive each other's TextViews.
   */
  protected ItemMiniProgramLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageTvMiniProgramCover, TextView tvMiniProgramDesc,
      TextView tvMiniProgramName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTvMiniProgramCover = imageTvMiniProgramCover;
    this.tvMiniProgramDesc = tvMiniProgramDesc;
    this.tvMiniProgramName = tvMiniProgramName;
  }

  @NonNull
  public static ItemMiniProgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMiniProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMiniProgramLayoutBinding>inflateInternal(inflater, R.layout.item_mini_program_layout, null, false, component);
  }

  @NonNull
  public static ItemMiniProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is not deprecated; it supplies the default component and defers to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMiniProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMiniProgramLayoutBinding>inflateInternal(inflater, R.layout.item_mini_program_layout, root, attachToRoot, component);
  }

  public static ItemMiniProgramLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMiniProgramLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMiniProgramLayoutBinding)bind(component, view, R.layout.item_mini_program_layout);
  }
}
