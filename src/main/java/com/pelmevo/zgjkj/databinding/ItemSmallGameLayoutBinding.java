/*
 * Binds the item_small_game_layout layout for data binding and exposes its cover image view and
 * name text view as final fields. Each inflate and bind overload ends in one of two library entry
 * points: inflateInternal, which inflates the layout and builds its binding, or the protected
 * bind, which wraps a view that is already inflated. Overloads without a component fill in
 * DataBindingUtil's default component. The concrete subclass supplies the field values through the
 * protected constructor.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zgjkj.R;

public abstract class ItemSmallGameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageGameCover;

  @NonNull
  public final TextView tvGameName;

  /**
   * Subclasses pass in the views they located in the inflated tree. _localFieldCount is the number
   * of observable fields they track, and it goes straight to ViewDataBinding.
   */
  protected ItemSmallGameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageGameCover, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGameCover = imageGameCover;
    this.tvGameName = tvGameName;
  }

  @NonNull
  public static ItemSmallGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters, and the inflated view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemSmallGameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallGameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_small_game_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSmallGameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_small_game_layout, null, false, component);
  }

  public static ItemSmallGameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallGameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the result is
    // cast to this type.
    return (ItemSmallGameLayoutBinding)bind(component, view, R.layout.item_small_game_layout);
  }
}
