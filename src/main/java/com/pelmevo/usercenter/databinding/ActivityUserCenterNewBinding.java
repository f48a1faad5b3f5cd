/*
 * Holds the views of the activity_user_center_new layout with plain view binding, without data
 * binding variables or rebinding. inflate expands the layout and then passes the result to bind.
 * bind looks up each required child by id and either builds the holder or throws naming the first
 * id it could not find. The private constructor only stores the views it is given, so bind is the
 * only route by which the fields are filled.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.RecommendUserWidget;
import com.pelmevo.usercenter.widget.UserCenterHeaderBlackWidget;
import com.pelmevo.usercenter.widget.UserCenterHeaderWidget;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserCenterNewBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * CoordinatorLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlRoot;

  @NonNull
  public final ImageView imageBackBtn;

  @NonNull
  public final ImageView imageSearchUser1;

  @NonNull
  public final ImageView imageShareUser1;

  @NonNull
  public final SimpleDraweeView imageTopBg;

  @NonNull
  public final MagicIndicator indicatorUserContent;

  @NonNull
  public final TopNavigationWidgets mTopBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final View viewCover;

  @NonNull
  public final ViewPager2 viewPagerUserContent;

  /**
   * The layout holds both a UserCenterHeaderWidget and a UserCenterHeaderBlackWidget under
   * separate ids, and bind requires each of them.
   */
  @NonNull
  public final UserCenterHeaderWidget widgetUserCenterHeader;

  @NonNull
  public final UserCenterHeaderBlackWidget widgetUserCenterHeaderBlack;

  @NonNull
  public final RecommendUserWidget widgetUserRecommend;

  private ActivityUserCenterNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout ctlRoot,
      @NonNull ImageView imageBackBtn, @NonNull ImageView imageSearchUser1,
      @NonNull ImageView imageShareUser1, @NonNull SimpleDraweeView imageTopBg,
      @NonNull MagicIndicator indicatorUserContent, @NonNull TopNavigationWidgets mTopBar,
      @NonNull Toolbar toolBar, @NonNull TextView tvEditInfo, @NonNull TextView tvUserTitle,
      @NonNull View viewCover, @NonNull ViewPager2 viewPagerUserContent,
      @NonNull UserCenterHeaderWidget widgetUserCenterHeader,
      @NonNull UserCenterHeaderBlackWidget widgetUserCenterHeaderBlack,
      @NonNull RecommendUserWidget widgetUserRecommend) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ctlRoot = ctlRoot;
    this.imageBackBtn = imageBackBtn;
    this.imageSearchUser1 = imageSearchUser1;
    this.imageShareUser1 = imageShareUser1;
    this.imageTopBg = imageTopBg;
    this.indicatorUserContent = indicatorUserContent;
    this.mTopBar = mTopBar;
    this.toolBar = toolBar;
    this.tvEditInfo = tvEditInfo;
    this.tvUserTitle = tvUserTitle;
    this.viewCover = viewCover;
    this.viewPagerUserContent = viewPagerUserContent;
    this.widgetUserCenterHeader = widgetUserCenterHeader;
    this.widgetUserCenterHeaderBlack = widgetUserCenterHeaderBlack;
    this.widgetUserRecommend = widgetUserRecommend;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout params, and the returned view is the layout's own root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_user_center_new, parent, false);
    if (attachToParent) {
      // Attaching manually requires a non-null parent. Passing null together with attachToParent
      // true throws a NullPointerException here.
      parent.addView(root);
    }
    // Every inflate path goes through bind, so the same missing-view check applies to inflated and
    // externally supplied views.
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break. Only a
    // pass where all 16 lookups succeed reaches the return statement.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was missing. Lookups run in the listed order, so the first absent id is the one
      // reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ctl_root;
      CollapsingToolbarLayout ctlRoot = ViewBindings.findChildViewById(rootView, id);
      if (ctlRoot == null) {
        break missingId;
      }

      id = R.id.image_back_btn;
      ImageView imageBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBackBtn == null) {
        break missingId;
      }

      id = R.id.image_search_user_1;
      ImageView imageSearchUser1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchUser1 == null) {
        break missingId;
      }

      id = R.id.image_share_user_1;
      ImageView imageShareUser1 = ViewBindings.findChildViewById(rootView, id);
      if (imageShareUser1 == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      SimpleDraweeView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.indicator_user_content;
      MagicIndicator indicatorUserContent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUserContent == null) {
        break missingId;
      }

      id = R.id.m_top_bar;
      TopNavigationWidgets mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.view_cover;
      // viewCover is typed as a plain View, so any view type with this id is accepted.
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_pager_user_content;
      ViewPager2 viewPagerUserContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerUserContent == null) {
        break missingId;
      }

      id = R.id.widget_user_center_header;
      UserCenterHeaderWidget widgetUserCenterHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetUserCenterHeader == null) {
        break missingId;
      }

      id = R.id.widget_user_center_header_black;
      UserCenterHeaderBlackWidget widgetUserCenterHeaderBlack = ViewBindings.findChildViewById(rootView, id);
      if (widgetUserCenterHeaderBlack == null) {
        break missingId;
      }

      id = R.id.widget_user_recommend;
      RecommendUserWidget widgetUserRecommend = ViewBindings.findChildViewById(rootView, id);
      if (widgetUserRecommend == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which matches the @NonNull annotations
      // on the fields.
      return new ActivityUserCenterNewBinding((CoordinatorLayout) rootView, appBarLayout, ctlRoot,
          imageBackBtn, imageSearchUser1, imageShareUser1, imageTopBg, indicatorUserContent,
          mTopBar, toolBar, tvEditInfo, tvUserTitle, viewCover, viewPagerUserContent,
          widgetUserCenterHeader, widgetUserCenterHeaderBlack, widgetUserRecommend);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view. If the id is not a known resource, that call itself throws before this
    // exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
