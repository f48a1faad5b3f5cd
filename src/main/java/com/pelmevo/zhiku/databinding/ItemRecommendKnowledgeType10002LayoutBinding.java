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
 * Abstract base for the item_recommend_knowledge_type_10002_layout data-binding layout; ItemRecommendKnowledgeType10002LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemRecommendKnowledgeType10002LayoutBinding extends ViewDataBinding {
  protected ItemRecommendKnowledgeType10002LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecommendKnowledgeType10002LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendKnowledgeType10002LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendKnowledgeType10002LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_knowledge_type_10002_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendKnowledgeType10002LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendKnowledgeType10002LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendKnowledgeType10002LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_knowledge_type_10002_layout, null, false, component);
  }

  public static ItemRecommendKnowledgeType10002LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendKnowledgeType10002LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendKnowledgeType10002LayoutBinding)bind(component, view, R.layout.item_recommend_knowledge_type_10002_layout);
  }
}
