package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelmevo.zgjkj.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract base for the fragment_knowledge data-binding layout; FragmentKnowledgeBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class FragmentKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator knowledgeTabIndicator;

  @NonNull
  public final ViewPager2 knowledgeViewPager;

  @NonNull
  public final TextView tvSearch;

  protected FragmentKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator knowledgeTabIndicator, ViewPager2 knowledgeViewPager, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.knowledgeTabIndicator = knowledgeTabIndicator;
    this.knowledgeViewPager = knowledgeViewPager;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKnowledgeBinding>inflateInternal(inflater, R.layout.fragment_knowledge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentKnowledgeBinding>inflateInternal(inflater, R.layout.fragment_knowledge, null, false, component);
  }

  public static FragmentKnowledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKnowledgeBinding)bind(component, view, R.layout.fragment_knowledge);
  }
}
