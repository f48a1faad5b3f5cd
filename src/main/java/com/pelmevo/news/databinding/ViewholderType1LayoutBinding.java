/*
 * Declares the four typed view fields of the viewholder_type_1_layout binding: a SimpleDraweeView
 * cover, two TextViews and a TagTextView title. A subclass fills them through the protected
 * constructor. The static inflate and bind overloads pass this layout id to ViewDataBinding. Those
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.news.R;
import com.view.text.TagTextView;

public abstract class ViewholderType1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageNewsCover;

  @NonNull
  public final TextView tvNewsFrom;

  @NonNull
  public final TextView tvNewsSolution;

  @NonNull
  public final TagTextView tvNewsTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding for observed fields; the subclass passes 0.
   */
  protected ViewholderType1LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageNewsCover, TextView tvNewsFrom,
      TextView tvNewsSolution, TagTextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNewsCover = imageNewsCover;
    this.tvNewsFrom = tvNewsFrom;
    this.tvNewsSolution = tvNewsSolution;
    this.tvNewsTitle = tvNewsTitle;
  }

  @NonNull
  public static ViewholderType1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderType1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is never attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.viewholder_type_1_layout and returns the binding that
    // DataBindingUtil creates for that layout.
    return ViewDataBinding.<ViewholderType1LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_1_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderType1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderType1LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_1_layout, null, false, component);
  }

  public static ViewholderType1LayoutBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, then cast to this abstract type.
    return (ViewholderType1LayoutBinding)bind(component, view, R.layout.viewholder_type_1_layout);
  }
}
