package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

/**
 * Abstract base for the fragment_doc_details data-binding layout; FragmentDocDetailsBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class FragmentDocDetailsBinding extends ViewDataBinding {
  protected FragmentDocDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDocDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocDetailsBinding>inflateInternal(inflater, R.layout.fragment_doc_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocDetailsBinding>inflateInternal(inflater, R.layout.fragment_doc_details, null, false, component);
  }

  public static FragmentDocDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocDetailsBinding)bind(component, view, R.layout.fragment_doc_details);
  }
}
