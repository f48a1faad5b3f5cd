/*
 * Declares the typed view fields for the viewholder_type_10007_layout data-binding layout and the
 * static entry points that create an instance. Each inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Those overloads
 * that take no component supply DataBindingUtil.getDefaultComponent(). The concrete instance is a
 * subclass, which fills the four fields through the protected constructor.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public abstract class ViewholderType10007LayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageEbookCover;

  @NonNull
  public final TextView tvEbookAuthor;

  @NonNull
  public final TextView tvEbookDesc;

  @NonNull
  public final TextView tvEbookTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * tracks. The four views are stored in final fields once.
   */
  protected ViewholderType10007LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageEbookCover, TextView tvEbookAuthor,
      TextView tvEbookDesc, TextView tvEbookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEbookCover = imageEbookCover;
    this.tvEbookAuthor = tvEbookAuthor;
    this.tvEbookDesc = tvEbookDesc;
    this.tvEbookTitle = tvEbookTitle;
  }

  @NonNull
  public static ViewholderType10007LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderType10007LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent and attaches it when attachToParent is true,
    // then returns the binding for the inflated root.
    return ViewDataBinding.<ViewholderType10007LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_10007_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ViewholderType10007LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderType10007LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to any view group.
    return ViewDataBinding.<ViewholderType10007LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_10007_layout, null, false, component);
  }

  public static ViewholderType10007LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType10007LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates a binding for an existing view of this layout. The cast narrows
    // its result to this type.
    return (ViewholderType10007LayoutBinding)bind(component, view, R.layout.viewholder_type_10007_layout);
  }
}
