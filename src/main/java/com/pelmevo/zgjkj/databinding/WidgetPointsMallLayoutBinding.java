/*
 * Binds four views of a layout that is inflated directly into a given parent. inflate attaches the
 * layout to that parent, and bind then treats the parent as root, resolving the list, the top view
 * and two text views by id in the order they are declared.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zgjkj.R;

import java.util.Objects;

/**
 * 积分商城广告位布局文件
 */
public final class WidgetPointsMallLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView listMallGoods;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvMallTitleView;

  /**
   * Private so that instances are only produced by bind, after all four views were found non-null.
   */
  private WidgetPointsMallLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView listMallGoods, @NonNull View topView, @NonNull TextView tvCheckMore,
      @NonNull TextView tvMallTitleView) {
    this.rootView = rootView;
    this.listMallGoods = listMallGoods;
    this.topView = topView;
    this.tvCheckMore = tvCheckMore;
    this.tvMallTitleView = tvMallTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPointsMallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating; bind's root will be this same parent, so getRoot
    // later returns it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_points_mall_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPointsMallLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first failure, so if top_view and tv_check_more are both absent only
    // top_view is reported.
    missingId: {
      id = R.id.list_mall_goods;
      RecyclerView listMallGoods = ViewBindings.findChildViewById(rootView, id);
      if (listMallGoods == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_check_more;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tv_mall_title_view;
      TextView tvMallTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvMallTitleView == null) {
        break missingId;
      }

      return new WidgetPointsMallLayoutBinding(rootView, listMallGoods, topView, tvCheckMore,
          tvMallTitleView);
    }
    // Reported as a NullPointerException carrying the resource name of the absent view, not the
    // raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
