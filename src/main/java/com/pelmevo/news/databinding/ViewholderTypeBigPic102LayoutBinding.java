/*
 * Declares the abstract data-binding class for a large-image news item, with a SimpleDraweeView
 * and four TextViews as public final fields plus static factories. Every factory passes this
 * layout's id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library supplies
 * the subclass mapped to that layout. Overloads without a component use DataBindingUtil's default
 * one.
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

public abstract class ViewholderTypeBigPic102LayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageBig;

  @NonNull
  public final TextView tvNewsSolution;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvSetTop;

  /**
   * The subclass calls this with views already found and cast, so each field is set once and never
   * changes.
   */
  protected ViewholderTypeBigPic102LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageBig, TextView tvNewsSolution,
      TextView tvNewsTitle, TextView tvReadNumber, TextView tvSetTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBig = imageBig;
    this.tvNewsSolution = tvNewsSolution;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReadNumber = tvReadNumber;
    this.tvSetTop = tvSetTop;
  }

  @NonNull
  public static ViewholderTypeBigPic102LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTypeBigPic102LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library attaches the inflated view to root only when attachToRoot is true and a root is
    // given.
    return ViewDataBinding.<ViewholderTypeBigPic102LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_big_pic_102_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderTypeBigPic102LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTypeBigPic102LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view, since no parent is given.
    return ViewDataBinding.<ViewholderTypeBigPic102LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_big_pic_102_layout, null, false, component);
  }

  public static ViewholderTypeBigPic102LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderTypeBigPic102LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps this layout id to a subclass of this class.
    return (ViewholderTypeBigPic102LayoutBinding)bind(component, view, R.layout.viewholder_type_big_pic_102_layout);
  }
}
