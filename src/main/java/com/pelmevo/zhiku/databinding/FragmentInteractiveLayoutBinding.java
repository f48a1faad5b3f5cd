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
 * Abstract base for the fragment_interactive_layout data-binding layout; FragmentInteractiveLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class FragmentInteractiveLayoutBinding extends ViewDataBinding {
  protected FragmentInteractiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInteractiveLayoutBinding>inflateInternal(inflater, R.layout.fragment_interactive_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInteractiveLayoutBinding>inflateInternal(inflater, R.layout.fragment_interactive_layout, null, false, component);
  }

  public static FragmentInteractiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInteractiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInteractiveLayoutBinding)bind(component, view, R.layout.fragment_interactive_layout);
  }
}
