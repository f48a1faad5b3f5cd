/*
 * Declares the binding for the viewholder_news_type_6 layout, exposing its LinearLayout and a
 * TextView as public final fields. Callers either inflate the layout through one of four inflate
 * overloads, all ending in inflateInternal, or wrap a view that already exists through bind.
 * Overloads that take no component use the default one from DataBindingUtil.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public abstract class ViewholderNewsType6Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoComment;

  @NonNull
  public final TextView tvCommentAction;

  /**
   * Both views arrive already resolved by the subclass; the fields are final and set once here.
   */
  protected ViewholderNewsType6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoComment, TextView tvCommentAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoComment = llNoComment;
    this.tvCommentAction = tvCommentAction;
  }

  @NonNull
  public static ViewholderNewsType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNewsType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the layout resource is fixed, so only the parent and the attach choice
    // vary between calls.
    return ViewDataBinding.<ViewholderNewsType6Binding>inflateInternal(inflater, R.layout.viewholder_news_type_6, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderNewsType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNewsType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderNewsType6Binding>inflateInternal(inflater, R.layout.viewholder_news_type_6, null, false, component);
  }

  public static ViewholderNewsType6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderNewsType6Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the layout the view came from for the cast to hold.
    return (ViewholderNewsType6Binding)bind(component, view, R.layout.viewholder_news_type_6);
  }
}
