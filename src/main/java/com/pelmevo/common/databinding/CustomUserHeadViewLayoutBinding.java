/*
 * Declares the data-binding type for the user-head layout, exposing two SimpleDraweeViews,
 * imageUserHead and ivVipBottom. Each factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with custom_user_head_view_layout. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(). Unlike the follow layout, this type exposes no root
 * field; the root is reached through getRoot() on the base class.
 */
package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.common.R;

public abstract class CustomUserHeadViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageUserHead;

  @NonNull
  public final SimpleDraweeView ivVipBottom;

  /**
   * The local field count is forwarded so the base class can size its tracking of observable
   * fields.
   */
  protected CustomUserHeadViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageUserHead, SimpleDraweeView ivVipBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserHead = imageUserHead;
    this.ivVipBottom = ivVipBottom;
  }

  @NonNull
  public static CustomUserHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomUserHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomUserHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CustomUserHeadViewLayoutBinding>inflateInternal(inflater, R.layout.custom_user_head_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomUserHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no container layout
    // params.
    return ViewDataBinding.<CustomUserHeadViewLayoutBinding>inflateInternal(inflater, R.layout.custom_user_head_view_layout, null, false, component);
  }

  public static CustomUserHeadViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomUserHeadViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of custom_user_head_view_layout; otherwise the library cannot
    // produce this binding type and the cast fails.
    return (CustomUserHeadViewLayoutBinding)bind(component, view, R.layout.custom_user_head_view_layout);
  }
}
