/*
 * Declares the typed data-binding handle for the viewholder_type_39 layout, exposing its one
 * RecyclerView child as a public final field. Callers get an instance from the static bind and
 * inflate methods. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those pass the layout id to ViewDataBinding's shared bind
 * or inflateInternal and cast the result back to this type, while the concrete subclass supplies
 * the view lookup and rebinding logic.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.news.R;

public abstract class ViewholderType39LayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listViewClassifyFind;

  /**
   * Subclasses pass the already-resolved RecyclerView here, and the base constructor receives the
   * component, root and count of observed local fields.
   */
  protected ViewholderType39LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listViewClassifyFind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewClassifyFind = listViewClassifyFind;
  }

  public static ViewholderType39LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType39LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderType39LayoutBinding)bind(component, view, R.layout.viewholder_type_39_layout);
  }

  @NonNull
  public static ViewholderType39LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderType39LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType39LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderType39LayoutBinding)inflateInternal(inflater, R.layout.viewholder_type_39_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderType39LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return (ViewholderType39LayoutBinding)inflateInternal(inflater, R.layout.viewholder_type_39_layout, null, false, component);
  }
}
