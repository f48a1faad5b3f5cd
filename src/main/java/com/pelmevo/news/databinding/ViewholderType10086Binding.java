/*
 * Declares the binding for the viewholder_type_10086 layout, exposing an ImageView and a TextView
 * as public final fields. Instances come from an inflate overload, which reaches inflateInternal
 * with this layout id, or from bind on a view already inflated. Overloads with no component
 * argument use DataBindingUtil's default component.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public abstract class ViewholderType10086Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageNewsRefresh;

  @NonNull
  public final TextView tvNewsRefresh;

  /**
   * The views are found by a subclass and handed in; _localFieldCount tells the parent how many
   * observed fields to track.
   */
  protected ViewholderType10086Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageNewsRefresh, TextView tvNewsRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNewsRefresh = imageNewsRefresh;
    this.tvNewsRefresh = tvNewsRefresh;
  }

  @NonNull
  public static ViewholderType10086Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the same path serves callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderType10086Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType10086Binding>inflateInternal(inflater, R.layout.viewholder_type_10086, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType10086Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderType10086Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderType10086Binding>inflateInternal(inflater, R.layout.viewholder_type_10086, null, false, component);
  }

  public static ViewholderType10086Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType10086Binding bind(@NonNull View view, @Nullable Object component) {
    // view must come from this layout for the cast to succeed.
    return (ViewholderType10086Binding)bind(component, view, R.layout.viewholder_type_10086);
  }
}
