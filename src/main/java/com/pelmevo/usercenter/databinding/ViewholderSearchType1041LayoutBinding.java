/*
 * Declares typed view fields for a news row: a SimpleDraweeView cover, an ImageView marker, two
 * text views and a divider. Every inflate and bind overload routes to the data-binding library
 * with the viewholder_search_type_1041_layout resource id, and the result is cast to this type.
 * The concrete subclass fills these fields through the protected constructor. Overloads without a
 * component argument pass DataBindingUtil's default component.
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

public abstract class ViewholderSearchType1041LayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageNewsCover;

  @NonNull
  public final ImageView imageVideoFlag;

  @NonNull
  public final TextView tvNewsFrom;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * subclass passes 0, so no field changes are observed.
   */
  protected ViewholderSearchType1041LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageNewsCover, ImageView imageVideoFlag,
      TextView tvNewsFrom, TextView tvNewsTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNewsCover = imageNewsCover;
    this.imageVideoFlag = imageVideoFlag;
    this.tvNewsFrom = tvNewsFrom;
    this.tvNewsTitle = tvNewsTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ViewholderSearchType1041LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderSearchType1041LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSearchType1041LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library associates with
    // this layout id, which is why the result can be typed as this class.
    return ViewDataBinding.<ViewholderSearchType1041LayoutBinding>inflateInternal(inflater, R.layout.viewholder_search_type_1041_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderSearchType1041LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ViewholderSearchType1041LayoutBinding>inflateInternal(inflater, R.layout.viewholder_search_type_1041_layout, null, false, component);
  }

  public static ViewholderSearchType1041LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSearchType1041LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding by layout id, so the cast holds only for a view inflated
    // from viewholder_search_type_1041_layout.
    return (ViewholderSearchType1041LayoutBinding)bind(component, view, R.layout.viewholder_search_type_1041_layout);
  }
}
