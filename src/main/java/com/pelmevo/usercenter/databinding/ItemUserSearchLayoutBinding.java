/*
 * Declares the three view fields of the item_user_search_layout layout for the data binding
 * library, with the ring held as a plain View. The shorter inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the longer ones. Those pass this layout's id
 * into ViewDataBinding to build or look up the concrete binding.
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

import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.usercenter.R;

public abstract class ItemUserSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewRing;

  /**
   * The fields are set once here. The subclass supplies them already cast from the array its
   * mapping step filled.
   */
  protected ItemUserSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserHeadView imageUserHead, TextView tvUserName, View viewRing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserHead = imageUserHead;
    this.tvUserName = tvUserName;
    this.viewRing = viewRing;
  }

  @NonNull
  public static ItemUserSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserSearchLayoutBinding>inflateInternal(inflater, R.layout.item_user_search_layout, null, false, component);
  }

  @NonNull
  public static ItemUserSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemUserSearchLayoutBinding>inflateInternal(inflater, R.layout.item_user_search_layout, root, attachToRoot, component);
  }

  public static ItemUserSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against this layout's id and returns the matching binding, cast
    // to this abstract type.
    return (ItemUserSearchLayoutBinding)bind(component, view, R.layout.item_user_search_layout);
  }
}
