/*
 * Declares the data binding type for the activity_knowledge_point_featured_list layout, exposing
 * its list, loading overlay, top bar and refresh layout as final fields. The class is abstract
 * with a protected constructor, so instances come from the data binding library. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and bind ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zhiku.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityKnowledgePointFeaturedListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listKnowledgePoint;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets mTopBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is how many observable fields the binding tracks; it and _bindingComponent go
   * straight to ViewDataBinding, and the four views are stored unchanged.
   */
  protected ActivityKnowledgePointFeaturedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listKnowledgePoint, FrameLayout loadingView,
      TopNavigationWidgets mTopBar, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listKnowledgePoint = listKnowledgePoint;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Unlike the view binding classes, attachToRoot is handed to the library, which performs any
   * attaching itself.
   */
  @NonNull
  public static ActivityKnowledgePointFeaturedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the overloads without a component reach it, or its sibling, through
   * the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityKnowledgePointFeaturedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKnowledgePointFeaturedListBinding>inflateInternal(inflater, R.layout.activity_knowledge_point_featured_list, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the returned binding's root is detached until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityKnowledgePointFeaturedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgePointFeaturedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKnowledgePointFeaturedListBinding>inflateInternal(inflater, R.layout.activity_knowledge_point_featured_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_knowledge_point_featured_list layout, since the
   * layout id is what selects the binding class.
   */
  public static ActivityKnowledgePointFeaturedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowledgePointFeaturedListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a ViewDataBinding, so the cast relies on the layout id mapping to this
    // type.
    return (ActivityKnowledgePointFeaturedListBinding)bind(component, view, R.layout.activity_knowledge_point_featured_list);
  }
}
