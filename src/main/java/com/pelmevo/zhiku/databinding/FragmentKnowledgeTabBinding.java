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
 * Abstract base for the fragment_knowledge_tab data-binding layout; FragmentKnowledgeTabBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class FragmentKnowledgeTabBinding extends ViewDataBinding {
  protected FragmentKnowledgeTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentKnowledgeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKnowledgeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKnowledgeTabBinding>inflateInternal(inflater, R.layout.fragment_knowledge_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKnowledgeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKnowledgeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentKnowledgeTabBinding>inflateInternal(inflater, R.layout.fragment_knowledge_tab, null, false, component);
  }

  public static FragmentKnowledgeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKnowledgeTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKnowledgeTabBinding)bind(component, view, R.layout.fragment_knowledge_tab);
  }
}
