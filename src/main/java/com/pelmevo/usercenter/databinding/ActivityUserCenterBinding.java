/*
 * Holds typed references to the views of the activity_user_center layout so that callers can reach
 * them without calling findViewById. The static bind and inflate methods delegate to the data
 * binding library, which builds the concrete subclass in ActivityUserCenterBindingImpl for this
 * layout id. That subclass receives the view tree and passes each located view into the protected
 * constructor, which stores it in a public final field. The fields are set once during
 * construction and are never reassigned, so a binding always refers to the view tree it was
 * created from.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.RecommendUserWidget;
import com.pelmevo.usercenter.widget.UserStateWidget;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract because the work of finding the views and running bindings is left to a subclass; this
 * type only declares the fields and the factory methods.
 */
public abstract class ActivityUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout contentCl;

  @NonNull
  public final CollapsingToolbarLayout ctlRoot;

  @NonNull
  public final ImageView imageBackBtn;

  @NonNull
  public final ImageView imageSearchUser;

  /**
   * This is a different view from imageSearchUser: the implementation fills the two from separate
   * ids (image_search_user and image_search_user_1). imageShareUser1 and imageShareUser follow the
   * same pattern.
   */
  @NonNull
  public final ImageView imageSearchUser1;

  @NonNull
  public final ImageView imageShareUser;

  @NonNull
  public final ImageView imageShareUser1;

  @NonNull
  public final ImageView imageUserAuth;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageVipType;

  @NonNull
  public final MagicIndicator indicatorUserContent;

  @NonNull
  public final RecyclerView listAuthTag;

  @NonNull
  public final RecyclerView listViewTags;

  @NonNull
  public final LinearLayout llUserAuth;

  /**
   * This is a different widget from topBar: mTopBar comes from the m_top_bar id and topBar from
   * top_bar. Both share the TopNavigationWidgets type.
   */
  @NonNull
  public final TopNavigationWidgets mTopBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvAuthAction;

  @NonNull
  public final TextView tvAuthInfo;

  @NonNull
  public final TextView tvDownDes;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvReceivePhrase;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TextView viewFans;

  @NonNull
  public final TextView viewFollow;

  @NonNull
  public final ViewPager2 viewPagerUserContent;

  @NonNull
  public final TextView viewPublish;

  @NonNull
  public final TextView viewReceivePhrase;

  @NonNull
  public final RecommendUserWidget widgetUserRecommend;

  @NonNull
  public final UserStateWidget widgetUserState;

  /**
   * The parameters must arrive in exactly this order, because the subclass passes its located
   * views by position. If two arguments of the same type are swapped, the code still compiles, but
   * each field then points at the wrong view.
   */
  protected ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout contentCl, CollapsingToolbarLayout ctlRoot,
      ImageView imageBackBtn, ImageView imageSearchUser, ImageView imageSearchUser1,
      ImageView imageShareUser, ImageView imageShareUser1, ImageView imageUserAuth,
      UserHeadView imageUserHead, ImageView imageVipType, MagicIndicator indicatorUserContent,
      RecyclerView listAuthTag, RecyclerView listViewTags, LinearLayout llUserAuth,
      TopNavigationWidgets mTopBar, Toolbar toolBar, TopNavigationWidgets topBar,
      TextView tvAuthAction, TextView tvAuthInfo, TextView tvDownDes, TextView tvEditInfo,
      TextView tvFans, TextView tvFollow, TextView tvPublish, TextView tvReceivePhrase,
      TextView tvUserDes, TextView tvUserName, TextView tvUserTitle, TextView viewFans,
      TextView viewFollow, ViewPager2 viewPagerUserContent, TextView viewPublish,
      TextView viewReceivePhrase, RecommendUserWidget widgetUserRecommend,
      UserStateWidget widgetUserState) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // callbacks. The implementation passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentCl = contentCl;
    this.ctlRoot = ctlRoot;
    this.imageBackBtn = imageBackBtn;
    this.imageSearchUser = imageSearchUser;
    this.imageSearchUser1 = imageSearchUser1;
    this.imageShareUser = imageShareUser;
    this.imageShareUser1 = imageShareUser1;
    this.imageUserAuth = imageUserAuth;
    this.imageUserHead = imageUserHead;
    this.imageVipType = imageVipType;
    this.indicatorUserContent = indicatorUserContent;
    this.listAuthTag = listAuthTag;
    this.listViewTags = listViewTags;
    this.llUserAuth = llUserAuth;
    this.mTopBar = mTopBar;
    this.toolBar = toolBar;
    this.topBar = topBar;
    this.tvAuthAction = tvAuthAction;
    this.tvAuthInfo = tvAuthInfo;
    this.tvDownDes = tvDownDes;
    this.tvEditInfo = tvEditInfo;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvPublish = tvPublish;
    this.tvReceivePhrase = tvReceivePhrase;
    this.tvUserDes = tvUserDes;
    this.tvUserName = tvUserName;
    this.tvUserTitle = tvUserTitle;
    this.viewFans = viewFans;
    this.viewFollow = viewFollow;
    this.viewPagerUserContent = viewPagerUserContent;
    this.viewPublish = viewPublish;
    this.viewReceivePhrase = viewReceivePhrase;
    this.widgetUserRecommend = widgetUserRecommend;
    this.widgetUserState = widgetUserState;
  }

  /**
   * Uses the app-wide default component set on DataBindingUtil, or null if none was set. It then
   * defers to the two-argument bind.
   */
  public static ActivityUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view. The cast is
    // needed because the library's method is declared to return the ViewDataBinding base type.
    return (ActivityUserCenterBinding)ViewDataBinding.bind(component, view, R.layout.activity_user_center);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument inflate. root and attachToRoot
    // keep the usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_user_center into root, attaching it to root only if
    // attachToRoot is true. It then binds the resulting view tree and returns that binding.
    return (ActivityUserCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The inflated tree is therefore left detached,
    // and no layout params from a parent are applied to its root.
    return (ActivityUserCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
  }
}
