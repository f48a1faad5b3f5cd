/*
 * Exposes the doc-details layout, R.layout.activity_doc_details, as ten typed view references.
 * These are a top navigation bar, three ImageViews, a NoScrollViewPager, a RelativeLayout with a
 * TextView, a BottomStateView, a DocEbookTryReadWidget and a loading FrameLayout. Instances come
 * from the static inflate methods for a fresh tree, or from bind for an already inflated one. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. Each view field is final and
 * is set once in the constructor.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.NoScrollViewPager;
import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.BottomStateView;
import com.pelmevo.zhiku.widget.DocEbookTryReadWidget;

public abstract class ActivityDocDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BottomStateView docBottomStateView;

  @NonNull
  public final NoScrollViewPager docViewpager;

  @NonNull
  public final ImageView imageCollectDoc;

  @NonNull
  public final ImageView imageDocCopyright;

  @NonNull
  public final ImageView imageShareDoc;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RelativeLayout rlDocIndicator;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final DocEbookTryReadWidget widgetTryRead;

  /**
   * The ten view parameters are ordered by field name, so a subclass must pass docBottomStateView
   * first and widgetTryRead last. Swapping the two ImageView arguments would compile but bind the
   * wrong views.
   */
  protected ActivityDocDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomStateView docBottomStateView, NoScrollViewPager docViewpager, ImageView imageCollectDoc,
      ImageView imageDocCopyright, ImageView imageShareDoc, FrameLayout loadingView,
      RelativeLayout rlDocIndicator, TopNavigationWidgets topBar, TextView tvIndicator,
      DocEbookTryReadWidget widgetTryRead) {
    // The local field count goes to ViewDataBinding unchanged, ahead of the view assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.docBottomStateView = docBottomStateView;
    this.docViewpager = docViewpager;
    this.imageCollectDoc = imageCollectDoc;
    this.imageDocCopyright = imageDocCopyright;
    this.imageShareDoc = imageShareDoc;
    this.loadingView = loadingView;
    this.rlDocIndicator = rlDocIndicator;
    this.topBar = topBar;
    this.tvIndicator = tvIndicator;
    this.widgetTryRead = widgetTryRead;
  }

  @NonNull
  public static ActivityDocDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so the caller needs only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and without attaching, so the root returned has no
    // container layout params.
    return ViewDataBinding.<ActivityDocDetailsBinding>inflateInternal(inflater, R.layout.activity_doc_details, null, false, component);
  }

  @NonNull
  public static ActivityDocDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root. The
    // binding is returned in both cases.
    return ViewDataBinding.<ActivityDocDetailsBinding>inflateInternal(inflater, R.layout.activity_doc_details, root, attachToRoot, component);
  }

  public static ActivityDocDetailsBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Building the binding from the layout id activity_doc_details is what makes this cast match.
    return (ActivityDocDetailsBinding)bind(component, view, R.layout.activity_doc_details);
  }
}
