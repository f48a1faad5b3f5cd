/*
 * Declares the typed fields for a document row: a cover image, a document-type icon, a
 * recommend-type icon, and title, description and author texts. The bind overloads wrap an
 * existing view, and the inflate overloads create the layout. All of them go through the
 * ViewDataBinding helpers with this layout's id, which build the concrete subclass. Overloads
 * without a component argument fill in the default component from DataBindingUtil.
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
import com.pelmevo.zhiku.R;

public abstract class ViewholderType1003Binding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageDocCover;

  @NonNull
  public final ImageView imageDocType;

  @NonNull
  public final ImageView imageRecommendType;

  @NonNull
  public final TextView tvDocAuthor;

  @NonNull
  public final TextView tvDocDesc;

  @NonNull
  public final TextView tvDocTitle;

  /**
   * _localFieldCount goes straight to the superclass, and the concrete subclass passes 0. The six
   * views arrive already resolved and are stored in the final fields.
   */
  protected ViewholderType1003Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageDocCover, ImageView imageDocType, ImageView imageRecommendType,
      TextView tvDocAuthor, TextView tvDocDesc, TextView tvDocTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDocCover = imageDocCover;
    this.imageDocType = imageDocType;
    this.imageRecommendType = imageRecommendType;
    this.tvDocAuthor = tvDocAuthor;
    this.tvDocDesc = tvDocDesc;
    this.tvDocTitle = tvDocTitle;
  }

  /**
   * Wraps a view that already exists, using the default component, and casts the helper's result
   * to this type.
   */
  public static ViewholderType1003Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderType1003Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType1003Binding bind(@NonNull View view, @Nullable Object component) {
    // The base helper is given this layout id, so the binding it returns is of this class and the
    // cast holds.
    return (ViewholderType1003Binding)bind(component, view, R.layout.viewholder_type_1003);
  }

  @Deprecated
  @NonNull
  public static ViewholderType1003Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be a group that can take the new view.
    return (ViewholderType1003Binding)inflateInternal(inflater, R.layout.viewholder_type_1003, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType1003Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1003Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row comes back detached from any view group.
    return (ViewholderType1003Binding)inflateInternal(inflater, R.layout.viewholder_type_1003, null, false, component);
  }
}
