/*
 * Declares the typed fields for a document row: a cover image, a recommend-type icon, title,
 * description and author texts, and a tag flow layout. The static bind and inflate overloads
 * either wrap an existing view or inflate the layout. All of them go through the ViewDataBinding
 * helpers with this layout's id, which build the concrete subclass. Overloads without a component
 * argument fill in the default component from DataBindingUtil.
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

public abstract class ViewholderType1002Binding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flTags;

  @NonNull
  public final SimpleDraweeView imageDocCover;

  @NonNull
  public final ImageView imageRecommendType;

  @NonNull
  public final TextView tvDocAuthor;

  @NonNull
  public final TextView tvDocDesc;

  @NonNull
  public final TextView tvDocTitle;

  /**
   * _localFieldCount goes straight to the superclass, and the concrete subclass passes 0 for it.
   * The six views arrive already resolved and are stored in the final fields.
   */
  protected ViewholderType1002Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flTags, SimpleDraweeView imageDocCover, ImageView imageRecommendType,
      TextView tvDocAuthor, TextView tvDocDesc, TextView tvDocTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTags = flTags;
    this.imageDocCover = imageDocCover;
    this.imageRecommendType = imageRecommendType;
    this.tvDocAuthor = tvDocAuthor;
    this.tvDocDesc = tvDocDesc;
    this.tvDocTitle = tvDocTitle;
  }

  /**
   * Wraps a view that already exists, using the default component, and casts the helper's result
   * to this type.
   */
  public static ViewholderType1002Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderType1002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType1002Binding bind(@NonNull View view, @Nullable Object component) {
    // The base helper is given this layout id, so the binding it returns matches this class and
    // the cast holds.
    return (ViewholderType1002Binding)bind(component, view, R.layout.viewholder_type_1002);
  }

  @Deprecated
  @NonNull
  public static ViewholderType1002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is inflated through the data-binding helper rather than a plain inflater, so the
    // returned object is a binding and not a bare view.
    return (ViewholderType1002Binding)inflateInternal(inflater, R.layout.viewholder_type_1002, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType1002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row comes back detached from any view group.
    return (ViewholderType1002Binding)inflateInternal(inflater, R.layout.viewholder_type_1002, null, false, component);
  }
}
