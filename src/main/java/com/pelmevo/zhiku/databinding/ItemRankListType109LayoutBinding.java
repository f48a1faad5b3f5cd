/*
 * Declares the data-binding type for the type-109 rank list item layout and exposes its five
 * children: a ConstraintLayout, a RecyclerView and three TextViews. The inflate and bind overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and call the
 * deprecated overloads that take one. Those pass R.layout.item_rank_list_type_109_layout to
 * ViewDataBinding's inflateInternal or bind, which create and return the concrete binding. Only
 * the fields and these static factories appear here, so callers fill the views themselves, for
 * example by setting an adapter on listViewRankData.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.zhiku.R;

public abstract class ItemRankListType109LayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRankBg;

  @NonNull
  public final RecyclerView listViewRankData;

  @NonNull
  public final TextView tvCheckAllRank;

  @NonNull
  public final TextView tvRankTopNumber;

  @NonNull
  public final TextView tvRankTopTypeTitle;

  /**
   * The view arguments come from the generated subclass in the order declared here;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemRankListType109LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRankBg, RecyclerView listViewRankData,
      TextView tvCheckAllRank, TextView tvRankTopNumber, TextView tvRankTopTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRankBg = clRankBg;
    this.listViewRankData = listViewRankData;
    this.tvCheckAllRank = tvCheckAllRank;
    this.tvRankTopNumber = tvRankTopNumber;
    this.tvRankTopTypeTitle = tvRankTopTypeTitle;
  }

  @NonNull
  public static ItemRankListType109LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankListType109LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankListType109LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout under parent, attaching it only when attachToParent is true, and returns
    // the binding created for this layout ID.
    return ViewDataBinding.<ItemRankListType109LayoutBinding>inflateInternal(inflater, R.layout.item_rank_list_type_109_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemRankListType109LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and false, so the caller must add
    // the returned root to a container.
    return ViewDataBinding.<ItemRankListType109LayoutBinding>inflateInternal(inflater, R.layout.item_rank_list_type_109_layout, null, false, component);
  }

  public static ItemRankListType109LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankListType109LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind ties the view to the binding for this layout ID; the cast is valid
    // only for a view inflated from item_rank_list_type_109_layout.
    return (ItemRankListType109LayoutBinding)bind(component, view, R.layout.item_rank_list_type_109_layout);
  }
}
