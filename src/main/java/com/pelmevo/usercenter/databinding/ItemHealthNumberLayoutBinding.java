/*
 * Gives typed access to the views of the item_health_number_layout layout through the data binding
 * library. Callers get an instance either by inflating the layout with one of the inflate
 * overloads or by wrapping an already inflated view with bind. The overloads without a component
 * fill in DataBindingUtil's default component and forward to the variant that takes one. The
 * concrete subclass finds the views in the inflated hierarchy and passes them up through the
 * protected constructor, which stores them in the public fields.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.usercenter.R;

/**
 * The public view fields are final and set once in the constructor, so they keep pointing at the
 * same views for the whole life of the binding.
 */
public abstract class ItemHealthNumberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserTypeFlag;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final FollowTextview tvFollowView;

  @NonNull
  public final TextView tvUserInstitution;

  @NonNull
  public final TextView tvUserName;

  protected ItemHealthNumberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserHeadView imageUserHead, ImageView imageUserTypeFlag, LinearLayout llUserInfo,
      FollowTextview tvFollowView, TextView tvUserInstitution, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserHead = imageUserHead;
    this.imageUserTypeFlag = imageUserTypeFlag;
    this.llUserInfo = llUserInfo;
    this.tvFollowView = tvFollowView;
    this.tvUserInstitution = tvUserInstitution;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemHealthNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, but with the library's default binding component
    // supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true and root is non-null; with a
    // null root the view comes back detached.
    return ViewDataBinding.<ItemHealthNumberLayoutBinding>inflateInternal(inflater, R.layout.item_health_number_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHealthNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no layout params
    // from a parent.
    return ViewDataBinding.<ItemHealthNumberLayoutBinding>inflateInternal(inflater, R.layout.item_health_number_layout, null, false, component);
  }

  public static ItemHealthNumberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHealthNumberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding for the view from the layout id. The cast assumes that binding
    // is of this type.
    return (ItemHealthNumberLayoutBinding)bind(component, view, R.layout.item_health_number_layout);
  }
}
