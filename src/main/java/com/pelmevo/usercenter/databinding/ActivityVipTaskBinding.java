/*
 * Data binding base for the activity_vip_task layout: it keeps one final reference per view that
 * has an ID, and offers static factories that either inflate that layout or wrap a view tree
 * already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload hands
 * R.layout.activity_vip_task to the ViewDataBinding helpers. The object they return is a subclass
 * whose constructor fills these fields through the protected constructor.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.usercenter.R;

public abstract class ActivityVipTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imageRuleTips;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageVipBg;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipExpireDate;

  @NonNull
  public final RecyclerView vipTaskListView;

  @NonNull
  public final NestedScrollView vipTaskScroll;

  @NonNull
  public final TopNavigationWidgets vipTaskTopBar;

  /**
   * Subclasses must pass the views in exactly this parameter order, since each argument is stored
   * into the field of the same name without any check of its ID.
   */
  protected ActivityVipTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView imageRuleTips, UserHeadView imageUserHead,
      ImageView imageVipBg, FrameLayout loadingView, TextView tvUserName, TextView tvVipExpireDate,
      RecyclerView vipTaskListView, NestedScrollView vipTaskScroll,
      TopNavigationWidgets vipTaskTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.imageRuleTips = imageRuleTips;
    this.imageUserHead = imageUserHead;
    this.imageVipBg = imageVipBg;
    this.loadingView = loadingView;
    this.tvUserName = tvUserName;
    this.tvVipExpireDate = tvVipExpireDate;
    this.vipTaskListView = vipTaskListView;
    this.vipTaskScroll = vipTaskScroll;
    this.vipTaskTopBar = vipTaskTopBar;
  }

  @NonNull
  public static ActivityVipTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the inflated tree takes its layout params from root but stays
    // detached, so the caller must add getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipTaskBinding>inflateInternal(inflater, R.layout.activity_vip_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent-derived layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<ActivityVipTaskBinding>inflateInternal(inflater, R.layout.activity_vip_task, null, false, component);
  }

  public static ActivityVipTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which binding the runtime builds for the view, and the cast relies on
    // that binding being this type.
    return (ActivityVipTaskBinding)bind(component, view, R.layout.activity_vip_task);
  }
}
