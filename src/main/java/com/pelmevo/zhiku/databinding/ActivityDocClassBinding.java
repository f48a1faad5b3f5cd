/*
 * Exposes the doc-class layout, R.layout.activity_doc_class, as typed references to a top
 * navigation bar, three RecyclerViews, a SmartRefreshLayout, a TextView and a loading FrameLayout.
 * Instances come from the static inflate methods for a new tree, or from bind for an existing one.
 * The two- and three-argument overloads supply DataBindingUtil's default component and forward to
 * the deprecated component overloads. Those overloads give ViewDataBinding this layout's id. Every
 * view field is final and assigned only in the constructor.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zhiku.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDocClassBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listViewDoc;

  @NonNull
  public final RecyclerView listViewDocIndicator;

  @NonNull
  public final RecyclerView listViewLeft;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets mTopBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTotalContent;

  /**
   * Parameters follow the field names in alphabetical order, not the order the views appear on
   * screen. A subclass must therefore pass listViewDoc first and tvTotalContent last.
   */
  protected ActivityDocClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listViewDoc, RecyclerView listViewDocIndicator, RecyclerView listViewLeft,
      FrameLayout loadingView, TopNavigationWidgets mTopBar, SmartRefreshLayout refreshLayout,
      TextView tvTotalContent) {
    // The local field count is handed to ViewDataBinding unchanged before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewDoc = listViewDoc;
    this.listViewDocIndicator = listViewDocIndicator;
    this.listViewLeft = listViewLeft;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
    this.refreshLayout = refreshLayout;
    this.tvTotalContent = tvTotalContent;
  }

  @NonNull
  public static ActivityDocClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component to the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and has no
    // container layout params.
    return ViewDataBinding.<ActivityDocClassBinding>inflateInternal(inflater, R.layout.activity_doc_class, null, false, component);
  }

  @NonNull
  public static ActivityDocClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id activity_doc_class is what ties the inflated tree to this binding type.
    return ViewDataBinding.<ActivityDocClassBinding>inflateInternal(inflater, R.layout.activity_doc_class, root, attachToRoot, component);
  }

  public static ActivityDocClassBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind choosing the binding type from the layout id given here.
    return (ActivityDocClassBinding)bind(component, view, R.layout.activity_doc_class);
  }
}
