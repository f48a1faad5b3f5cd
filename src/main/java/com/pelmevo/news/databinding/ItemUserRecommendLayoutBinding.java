/*
 * Abstract data binding for item_user_recommend_layout, exposing a UserHeadView, the tv_user_name
 * TextView and a plain View named viewRing, each assigned once in the protected constructor.
 * Instances are created through ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, so this class does not name the concrete subclass. The non-deprecated overloads fill
 * in DataBindingUtil's default component.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.news.R;

public abstract class ItemUserRecommendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed only as View, so callers get no methods specific to a widget type through it.
   */
  @NonNull
  public final View viewRing;

  /**
   * Subclasses pass the views already found in the layout, in the order head, name, ring.
   */
  protected ItemUserRecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserHeadView imageUserHead, TextView tvUserName, View viewRing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserHead = imageUserHead;
    this.tvUserName = tvUserName;
    this.viewRing = viewRing;
  }

  @NonNull
  public static ItemUserRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserRecommendLayoutBinding>inflateInternal(inflater, R.layout.item_user_recommend_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached.
    return ViewDataBinding.<ItemUserRecommendLayoutBinding>inflateInternal(inflater, R.layout.item_user_recommend_layout, null, false, component);
  }

  public static ItemUserRecommendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserRecommendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserRecommendLayoutBinding)bind(component, view, R.layout.item_user_recommend_layout);
  }
}
