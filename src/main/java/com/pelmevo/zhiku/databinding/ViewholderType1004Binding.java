/*
 * Declares the typed fields for a report row with eight views: a cover, a vip tag, and a
 * document-type icon, plus title, description, time and read-count texts and a flow layout. The
 * bind overloads wrap an existing view, and the inflate overloads create the layout. All of them
 * go through the ViewDataBinding helpers with this layout's id, which build the concrete subclass.
 * Overloads without a component argument supply the default component from DataBindingUtil.
 */
package com.pelmevo.zhiku.databinding;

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
import com.pelmevo.common.common.widget.FlowLayout;
import com.pelmevo.zhiku.R;

public abstract class ViewholderType1004Binding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imageDocType;

  @NonNull
  public final SimpleDraweeView imageReportCover;

  @NonNull
  public final ImageView imageVipTag;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvReportDesc;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReportTitle;

  /**
   * _localFieldCount goes straight to the superclass, and the concrete subclass passes 0. The
   * eight views arrive already resolved and are stored in the final fields.
   */
  protected ViewholderType1004Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, ImageView imageDocType, SimpleDraweeView imageReportCover,
      ImageView imageVipTag, TextView tvReadCount, TextView tvReportDesc, TextView tvReportTime,
      TextView tvReportTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.imageDocType = imageDocType;
    this.imageReportCover = imageReportCover;
    this.imageVipTag = imageVipTag;
    this.tvReadCount = tvReadCount;
    this.tvReportDesc = tvReportDesc;
    this.tvReportTime = tvReportTime;
    this.tvReportTitle = tvReportTitle;
  }

  /**
   * Wraps a view that already exists, using the default component, and casts the helper's result
   * to this type.
   */
  public static ViewholderType1004Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderType1004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType1004Binding bind(@NonNull View view, @Nullable Object component) {
    // The base helper is given this layout id, so the binding it returns is of this class and the
    // cast holds.
    return (ViewholderType1004Binding)bind(component, view, R.layout.viewholder_type_1004);
  }

  @Deprecated
  @NonNull
  public static ViewholderType1004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be a group that can take the new view. The binding
    // still wraps the layout's own root.
    return (ViewholderType1004Binding)inflateInternal(inflater, R.layout.viewholder_type_1004, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType1004Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row comes back detached from any view group.
    return (ViewholderType1004Binding)inflateInternal(inflater, R.layout.viewholder_type_1004, null, false, component);
  }
}
