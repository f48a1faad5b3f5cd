/*
 * Declares the six view fields of the item_user_my_follow_layout layout for the data binding
 * library and leaves the binding logic to a subclass. The inflate and bind overloads differ only
 * in whether they take a parent and a binding component. The shorter ones fill in the default
 * component from DataBindingUtil and forward to the longer ones, which call into ViewDataBinding
 * with this layout's id. The fields are set once in the constructor and never change.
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

public abstract class ItemUserMyFollowLayoutBinding extends ViewDataBinding {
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

  /**
   * The base constructor first records the component, the root view and the count of observed
   * fields. The six child views handed in by the subclass are then stored.
   */
  protected ItemUserMyFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemUserMyFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMyFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached. The library uses the layout id to choose the
    // concrete binding and casts the result to this type.
    return ViewDataBinding.<ItemUserMyFollowLayoutBinding>inflateInternal(inflater, R.layout.item_user_my_follow_layout, null, false, component);
  }

  @NonNull
  public static ItemUserMyFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMyFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ItemUserMyFollowLayoutBinding>inflateInternal(inflater, R.layout.item_user_my_follow_layout, root, attachToRoot, component);
  }

  public static ItemUserMyFollowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserMyFollowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library, which matches the view against this layout's id and returns the
    // binding for it; the result is cast to this abstract type.
    return (ItemUserMyFollowLayoutBinding)bind(component, view, R.layout.item_user_my_follow_layout);
  }
}
