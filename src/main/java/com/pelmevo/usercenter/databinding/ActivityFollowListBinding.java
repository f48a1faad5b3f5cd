/*
 * Declares the typed view fields for the activity_follow_list layout as an abstract data-binding
 * holder that a concrete subclass fills in. Every static factory passes
 * R.layout.activity_follow_list to ViewDataBinding, either inflateInternal or bind, along with a
 * binding component. That component is DataBindingUtil's default unless one of the deprecated
 * overloads supplies it. The library uses the layout id to pick and construct the concrete
 * binding, and the result is returned as this type.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Subclasses pass the six views to the protected constructor in a fixed order: pager, search
 * image, indicator, relative layout, top bar and label.
 */
public abstract class ActivityFollowListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 followViewpager;

  @NonNull
  public final ImageView imageSearchUser;

  @NonNull
  public final MagicIndicator indicatorFollow;

  @NonNull
  public final RelativeLayout rlToAddTopic;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvUserType;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and gives the number of observable fields the
   * binding tracks.
   */
  protected ActivityFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 followViewpager, ImageView imageSearchUser, MagicIndicator indicatorFollow,
      RelativeLayout rlToAddTopic, TopNavigationWidgets topBar, TextView tvUserType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followViewpager = followViewpager;
    this.imageSearchUser = imageSearchUser;
    this.indicatorFollow = indicatorFollow;
    this.rlToAddTopic = rlToAddTopic;
    this.topBar = topBar;
    this.tvUserType = tvUserType;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which keeps this call in line with the
    // non-deprecated overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the matching binding, cast to this type.
    return ViewDataBinding.<ActivityFollowListBinding>inflateInternal(inflater, R.layout.activity_follow_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attach=false, so the returned binding's root view has no parent.
    return ViewDataBinding.<ActivityFollowListBinding>inflateInternal(inflater, R.layout.activity_follow_list, null, false, component);
  }

  public static ActivityFollowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id. That cast fails if the view was
    // inflated from a different layout.
    return (ActivityFollowListBinding)bind(component, view, R.layout.activity_follow_list);
  }
}
