/*
 * Declares the typed fields for a row with a cover image and two count texts, one for lessons and
 * one for reads. The bind overloads wrap an existing view, and the inflate overloads create the
 * layout. All of them go through the ViewDataBinding helpers with this layout's id, which build
 * the concrete subclass. Overloads without a component argument supply the default component from
 * DataBindingUtil.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

public abstract class ViewholderType1005Binding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageDocCover;

  @NonNull
  public final TextView tvLessonCount;

  @NonNull
  public final TextView tvReadCount;

  /**
   * _localFieldCount goes straight to the superclass. The three views arrive already resolved and
   * are stored in the final fields.
   */
  protected ViewholderType1005Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageDocCover, TextView tvLessonCount, TextView tvReadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDocCover = imageDocCover;
    this.tvLessonCount = tvLessonCount;
    this.tvReadCount = tvReadCount;
  }

  /**
   * Wraps a view that already exists, using the default component, and casts the helper's result
   * to this type.
   */
  public static ViewholderType1005Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderType1005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType1005Binding bind(@NonNull View view, @Nullable Object component) {
    // The base helper is given this layout id, so the binding it returns is of this class and the
    // cast holds.
    return (ViewholderType1005Binding)bind(component, view, R.layout.viewholder_type_1005);
  }

  @Deprecated
  @NonNull
  public static ViewholderType1005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be a group that can take the new view.
    return (ViewholderType1005Binding)inflateInternal(inflater, R.layout.viewholder_type_1005, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType1005Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row comes back detached.
    return (ViewholderType1005Binding)inflateInternal(inflater, R.layout.viewholder_type_1005, null, false, component);
  }
}
