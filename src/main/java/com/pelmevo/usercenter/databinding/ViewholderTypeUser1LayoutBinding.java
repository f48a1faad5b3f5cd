/*
 * Holds typed references to the four child views of viewholder_type_user_1_layout and offers
 * static factories that either inflate that layout or attach to an already inflated view. Each
 * factory without a component argument forwards to its deprecated twin, passing DataBindingUtil's
 * default component. The library then builds the concrete subclass, which looks the views up and
 * fills these fields.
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

public abstract class ViewholderTypeUser1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageNewsCover;

  @NonNull
  public final TextView tvNewsFrom;

  @NonNull
  public final TextView tvNewsSolution;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount tells the base class how
   * many observable fields it must track, and the shown subclass passes zero.
   */
  protected ViewholderTypeUser1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageNewsCover, TextView tvNewsFrom, TextView tvNewsSolution,
      TextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNewsCover = imageNewsCover;
    this.tvNewsFrom = tvNewsFrom;
    this.tvNewsSolution = tvNewsSolution;
    this.tvNewsTitle = tvNewsTitle;
  }

  @NonNull
  public static ViewholderTypeUser1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTypeUser1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeUser1LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_user_1_layout, null, false, component);
  }

  @NonNull
  public static ViewholderTypeUser1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTypeUser1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeUser1LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_user_1_layout, parent, attachToParent, component);
  }

  public static ViewholderTypeUser1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderTypeUser1LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class lookup returns a general binding for the given layout id, so the cast narrows
    // it to this type.
    return (ViewholderTypeUser1LayoutBinding)bind(component, view, R.layout.viewholder_type_user_1_layout);
  }
}
