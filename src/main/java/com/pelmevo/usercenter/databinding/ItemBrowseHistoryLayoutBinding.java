/*
 * Holds typed references to the six views of the browse-history item and offers static factories
 * that inflate or bind that layout through the data binding library. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated component-taking twin.
 * Those twins hand the layout id to ViewDataBinding, which returns the binding for
 * item_browse_history_layout. The bind overloads wrap a view that is already inflated instead of
 * inflating a new one. The view fields are set once by the constructor, which only a subclass can
 * call, with views it found in the inflated tree.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

/**
 * 浏览历史
 *
 */
public abstract class ItemBrowseHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageBrowseCover;

  @NonNull
  public final SimpleDraweeView imageBrowseEbookCover;

  @NonNull
  public final ImageView imageCourseType;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvBrowseTitle;

  @NonNull
  public final TextView tvReadNumber;

  /**
   * The subclass passes in the views it located; _localFieldCount is the number of observable
   * fields to track and goes straight to ViewDataBinding.
   */
  protected ItemBrowseHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageBrowseCover, SimpleDraweeView imageBrowseEbookCover,
      ImageView imageCourseType, TextView tvBrowseTime, TextView tvBrowseTitle,
      TextView tvReadNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBrowseCover = imageBrowseCover;
    this.imageBrowseEbookCover = imageBrowseEbookCover;
    this.imageCourseType = imageCourseType;
    this.tvBrowseTime = tvBrowseTime;
    this.tvBrowseTitle = tvBrowseTitle;
    this.tvReadNumber = tvReadNumber;
  }

  @NonNull
  public static ItemBrowseHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBrowseHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ItemBrowseHistoryLayoutBinding>inflateInternal(inflater, R.layout.item_browse_history_layout, null, false, component);
  }

  @NonNull
  public static ItemBrowseHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBrowseHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given, its layout params shape the item; attachToRoot true also adds the item
    // to root.
    return ViewDataBinding.<ItemBrowseHistoryLayoutBinding>inflateInternal(inflater, R.layout.item_browse_history_layout, root, attachToRoot, component);
  }

  public static ItemBrowseHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrowseHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding comes back to be cast here, so the view must have been
    // inflated from item_browse_history_layout.
    return (ItemBrowseHistoryLayoutBinding)bind(component, view, R.layout.item_browse_history_layout);
  }
}
