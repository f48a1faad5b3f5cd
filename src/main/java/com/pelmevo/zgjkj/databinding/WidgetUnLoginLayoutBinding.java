/*
 * Holds references to the fourteen views of a layout that is inflated directly into a given
 * parent. These include several app-specific widget types, four platform image views, a top
 * navigation bar, a background image and two text labels. inflate adds the layout to the parent
 * and passes the parent to bind. bind resolves each view by id in alphabetical order of the id
 * names and throws, naming the first id it cannot find. Because the parent is the root, getRoot
 * returns the container the caller supplied.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.widget.my.AnswerQuestionsWidget;
import com.pelmevo.zgjkj.widget.my.MyCommonFeaturesWidget;
import com.pelmevo.zgjkj.widget.my.PlayGameWidget;
import com.pelmevo.zgjkj.widget.my.PointsMallWidget;
import com.pelmevo.zgjkj.widget.my.VipAdWidget;

import java.util.Objects;

/**
 * 未登录视图
 */
public final class WidgetUnLoginLayoutBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was given to bind directly; through inflate it
   * is never a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnswerQuestionsWidget answerQuestionWidget;

  @NonNull
  public final VipAdWidget cardViewVipAds;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final ImageView ivPlatformFour;

  @NonNull
  public final ImageView ivPlatformOne;

  @NonNull
  public final ImageView ivPlatformThree;

  @NonNull
  public final ImageView ivPlatformTwo;

  @NonNull
  public final LinearLayout llLoginPlatform;

  @NonNull
  public final TopNavigationWidgets myFragmentTopBar;

  @NonNull
  public final PointsMallWidget pointsMallWidget;

  @NonNull
  public final TextView tvTitleTag;

  @NonNull
  public final TextView tvTitleTagPrivacy;

  @NonNull
  public final MyCommonFeaturesWidget widgetCommonFeatures;

  @NonNull
  public final PlayGameWidget widgetPlayGame;

  /**
   * Receives views that bind has already checked for null; being private, it is reachable only
   * through bind.
   */
  private WidgetUnLoginLayoutBinding(@NonNull View rootView,
      @NonNull AnswerQuestionsWidget answerQuestionWidget, @NonNull VipAdWidget cardViewVipAds,
      @NonNull ImageView imageTopBg, @NonNull ImageView ivPlatformFour,
      @NonNull ImageView ivPlatformOne, @NonNull ImageView ivPlatformThree,
      @NonNull ImageView ivPlatformTwo, @NonNull LinearLayout llLoginPlatform,
      @NonNull TopNavigationWidgets myFragmentTopBar, @NonNull PointsMallWidget pointsMallWidget,
      @NonNull TextView tvTitleTag, @NonNull TextView tvTitleTagPrivacy,
      @NonNull MyCommonFeaturesWidget widgetCommonFeatures, @NonNull PlayGameWidget widgetPlayGame) {
    this.rootView = rootView;
    this.answerQuestionWidget = answerQuestionWidget;
    this.cardViewVipAds = cardViewVipAds;
    this.imageTopBg = imageTopBg;
    this.ivPlatformFour = ivPlatformFour;
    this.ivPlatformOne = ivPlatformOne;
    this.ivPlatformThree = ivPlatformThree;
    this.ivPlatformTwo = ivPlatformTwo;
    this.llLoginPlatform = llLoginPlatform;
    this.myFragmentTopBar = myFragmentTopBar;
    this.pointsMallWidget = pointsMallWidget;
    this.tvTitleTag = tvTitleTag;
    this.tvTitleTagPrivacy = tvTitleTagPrivacy;
    this.widgetCommonFeatures = widgetCommonFeatures;
    this.widgetPlayGame = widgetPlayGame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUnLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with an NPE whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent, so bind below can find them by searching under
    // parent.
    inflater.inflate(R.layout.widget_un_login_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetUnLoginLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The fourteen checks run top to bottom in alphabetical order of the id names, so
    // ivPlatformFour is checked before ivPlatformOne. If ll_login_platform and tv_title_tag were
    // both missing, the seven lookups before ll_login_platform succeed and only ll_login_platform
    // is named.
    missingId: {
      id = R.id.answer_question_widget;
      // findChildViewById is generic, so a view with this id but of another class passes the null
      // check path and instead fails with ClassCastException on this assignment.
      AnswerQuestionsWidget answerQuestionWidget = ViewBindings.findChildViewById(rootView, id);
      if (answerQuestionWidget == null) {
        break missingId;
      }

      id = R.id.card_view_vip_ads;
      VipAdWidget cardViewVipAds = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVipAds == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.iv_platform_four;
      ImageView ivPlatformFour = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformFour == null) {
        break missingId;
      }

      id = R.id.iv_platform_one;
      ImageView ivPlatformOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformOne == null) {
        break missingId;
      }

      id = R.id.iv_platform_three;
      ImageView ivPlatformThree = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformThree == null) {
        break missingId;
      }

      id = R.id.iv_platform_two;
      ImageView ivPlatformTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformTwo == null) {
        break missingId;
      }

      id = R.id.ll_login_platform;
      LinearLayout llLoginPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPlatform == null) {
        break missingId;
      }

      id = R.id.my_fragment_top_bar;
      TopNavigationWidgets myFragmentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (myFragmentTopBar == null) {
        break missingId;
      }

      id = R.id.points_mall_widget;
      PointsMallWidget pointsMallWidget = ViewBindings.findChildViewById(rootView, id);
      if (pointsMallWidget == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      TextView tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      id = R.id.tv_title_tag_privacy;
      TextView tvTitleTagPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTagPrivacy == null) {
        break missingId;
      }

      id = R.id.widget_common_features;
      MyCommonFeaturesWidget widgetCommonFeatures = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommonFeatures == null) {
        break missingId;
      }

      id = R.id.widget_play_game;
      PlayGameWidget widgetPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (widgetPlayGame == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, with four ImageViews and two TextViews,
      // so swapping two of them would still compile but would bind the wrong views to the fields.
      return new WidgetUnLoginLayoutBinding(rootView, answerQuestionWidget, cardViewVipAds,
          imageTopBg, ivPlatformFour, ivPlatformOne, ivPlatformThree, ivPlatformTwo, llLoginPlatform,
          myFragmentTopBar, pointsMallWidget, tvTitleTag, tvTitleTagPrivacy, widgetCommonFeatures,
          widgetPlayGame);
    }
    // Converts the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
