/*
 * Gives typed access to the 37 child views of the login layout, several of them custom widget
 * classes held as whole views. Either inflate overload inflates the layout and passes its root to
 * bind. bind then looks up each id under the root in one fixed order and calls the private
 * constructor only when every lookup finds a view. If a view is missing, the lookup stops at that
 * id, and its resource name goes into a NullPointerException, so callers never get an object with
 * a null field. The binding holds no other state than these final references.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.widget.my.AnswerQuestionsWidget;
import com.pelmevo.zgjkj.widget.my.DailySignInWidget;
import com.pelmevo.zgjkj.widget.my.MyCommonFeaturesWidget;
import com.pelmevo.zgjkj.widget.my.PlayGameWidget;
import com.pelmevo.zgjkj.widget.my.PointsMallWidget;
import com.pelmevo.zgjkj.widget.my.VipAdWidget;
import com.youth.banner.Banner;

/**
 * The `WidgetLoginLayoutBinding` class is a View Binding
 * class that implements `ViewBinding` class.
 *
 * It provides references to views defined in the `widget_login_layout.xml` file for
 * inflating and binding to those views conveniently.
 */
public final class WidgetLoginLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; typed as ConstraintLayout, so bind requires the view it
   * receives to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom widgets from here on are bound as single views; their inner children are not looked up
   * by this class and are reached only through these objects.
   */
  @NonNull
  public final AnswerQuestionsWidget answerQuestionWidget;

  @NonNull
  public final Banner bannerAuth;

  @NonNull
  public final VipAdWidget cardViewVipAds;

  @NonNull
  public final RelativeLayout clImageTag;

  @NonNull
  public final ConstraintLayout clTeamEnter;

  @NonNull
  public final ImageView imageSignMyTips;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserMedal;

  @NonNull
  public final ImageView imageUserScan;

  @NonNull
  public final ImageView imageVipTag;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Typed as LottieAnimationView, so that library's animation calls can be made on it without a
   * cast.
   */
  @NonNull
  public final LottieAnimationView lottieSignTips;

  @NonNull
  public final TopNavigationWidgets myFragmentTopBar;

  @NonNull
  public final PointsMallWidget pointsMallWidget;

  /**
   * Fields from here through tvUserName are all TextView; pairs such as tvCoupon and tvCouponView
   * are distinct ids, each checked on its own in bind.
   */
  @NonNull
  public final TextView tvAboutMoney;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponView;

  @NonNull
  public final TextView tvFan;

  @NonNull
  public final TextView tvFanView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowView;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralView;

  @NonNull
  public final TextView tvMedalNumber;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSubAccount;

  @NonNull
  public final TextView tvSubAccountView;

  @NonNull
  public final TextView tvUserAuthEnter;

  @NonNull
  public final TextView tvUserAuthIdentity;

  @NonNull
  public final TextView tvUserAuthType;

  @NonNull
  public final TextView tvUserName;

  /**
   * viewTop and viewTop1 are plain View, so any view class with their ids passes bind.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewTop1;

  @NonNull
  public final MyCommonFeaturesWidget widgetCommonFeatures;

  @NonNull
  public final DailySignInWidget widgetDailySignIn;

  @NonNull
  public final PlayGameWidget widgetPlayGame;

  /**
   * Only stores references and checks nothing; it is private, so bind is the sole caller, and the
   * non-null promise of the annotations rests on bind's checks.
   */
  private WidgetLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnswerQuestionsWidget answerQuestionWidget, @NonNull Banner bannerAuth,
      @NonNull VipAdWidget cardViewVipAds, @NonNull RelativeLayout clImageTag,
      @NonNull ConstraintLayout clTeamEnter, @NonNull ImageView imageSignMyTips,
      @NonNull ImageView imageTopBg, @NonNull UserHeadView imageUserHead,
      @NonNull ImageView imageUserMedal, @NonNull ImageView imageUserScan,
      @NonNull ImageView imageVipTag, @NonNull LinearLayout llUserInfo,
      @NonNull LottieAnimationView lottieSignTips, @NonNull TopNavigationWidgets myFragmentTopBar,
      @NonNull PointsMallWidget pointsMallWidget, @NonNull TextView tvAboutMoney,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponView, @NonNull TextView tvFan,
      @NonNull TextView tvFanView, @NonNull TextView tvFollow, @NonNull TextView tvFollowView,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntegralView,
      @NonNull TextView tvMedalNumber, @NonNull TextView tvSign, @NonNull TextView tvSubAccount,
      @NonNull TextView tvSubAccountView, @NonNull TextView tvUserAuthEnter,
      @NonNull TextView tvUserAuthIdentity, @NonNull TextView tvUserAuthType,
      @NonNull TextView tvUserName, @NonNull View viewTop, @NonNull View viewTop1,
      @NonNull MyCommonFeaturesWidget widgetCommonFeatures,
      @NonNull DailySignInWidget widgetDailySignIn, @NonNull PlayGameWidget widgetPlayGame) {
    this.rootView = rootView;
    this.answerQuestionWidget = answerQuestionWidget;
    this.bannerAuth = bannerAuth;
    this.cardViewVipAds = cardViewVipAds;
    this.clImageTag = clImageTag;
    this.clTeamEnter = clTeamEnter;
    this.imageSignMyTips = imageSignMyTips;
    this.imageTopBg = imageTopBg;
    this.imageUserHead = imageUserHead;
    this.imageUserMedal = imageUserMedal;
    this.imageUserScan = imageUserScan;
    this.imageVipTag = imageVipTag;
    this.llUserInfo = llUserInfo;
    this.lottieSignTips = lottieSignTips;
    this.myFragmentTopBar = myFragmentTopBar;
    this.pointsMallWidget = pointsMallWidget;
    this.tvAboutMoney = tvAboutMoney;
    this.tvCoupon = tvCoupon;
    this.tvCouponView = tvCouponView;
    this.tvFan = tvFan;
    this.tvFanView = tvFanView;
    this.tvFollow = tvFollow;
    this.tvFollowView = tvFollowView;
    this.tvIntegral = tvIntegral;
    this.tvIntegralView = tvIntegralView;
    this.tvMedalNumber = tvMedalNumber;
    this.tvSign = tvSign;
    this.tvSubAccount = tvSubAccount;
    this.tvSubAccountView = tvSubAccountView;
    this.tvUserAuthEnter = tvUserAuthEnter;
    this.tvUserAuthIdentity = tvUserAuthIdentity;
    this.tvUserAuthType = tvUserAuthType;
    this.tvUserName = tvUserName;
    this.viewTop = viewTop;
    this.viewTop1 = viewTop1;
    this.widgetCommonFeatures = widgetCommonFeatures;
    this.widgetDailySignIn = widgetDailySignIn;
    this.widgetPlayGame = widgetPlayGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view, the one to place in a hierarchy or set as screen content.
    return rootView;
  }

  @NonNull
  public static WidgetLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its XML layout attributes and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops inflate from attaching, while a non-null parent still provides LayoutParams;
    // attaching is done by the branch below.
    View root = inflater.inflate(R.layout.widget_login_layout, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoginLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view for the
    // error message.
    int id;
    // Any break in this block skips the constructor call and falls through to the throw after it.
    missingId: {
      id = R.id.answer_question_widget;
      // The return type is inferred from the variable, so a view with this id of a different class
      // fails here with a ClassCastException rather than the missing-view error.
      AnswerQuestionsWidget answerQuestionWidget = ViewBindings.findChildViewById(rootView, id);
      if (answerQuestionWidget == null) {
        break missingId;
      }

      id = R.id.banner_auth;
      Banner bannerAuth = ViewBindings.findChildViewById(rootView, id);
      if (bannerAuth == null) {
        break missingId;
      }

      id = R.id.card_view_VipAds;
      VipAdWidget cardViewVipAds = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVipAds == null) {
        break missingId;
      }

      id = R.id.cl_image_tag;
      RelativeLayout clImageTag = ViewBindings.findChildViewById(rootView, id);
      if (clImageTag == null) {
        break missingId;
      }

      id = R.id.cl_team_enter;
      ConstraintLayout clTeamEnter = ViewBindings.findChildViewById(rootView, id);
      if (clTeamEnter == null) {
        break missingId;
      }

      id = R.id.image_sign_my_tips;
      ImageView imageSignMyTips = ViewBindings.findChildViewById(rootView, id);
      if (imageSignMyTips == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.image_user_medal;
      ImageView imageUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (imageUserMedal == null) {
        break missingId;
      }

      id = R.id.image_user_scan;
      ImageView imageUserScan = ViewBindings.findChildViewById(rootView, id);
      if (imageUserScan == null) {
        break missingId;
      }

      id = R.id.image_vip_tag;
      ImageView imageVipTag = ViewBindings.findChildViewById(rootView, id);
      if (imageVipTag == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      // Worked case: if the layout had no lottie_sign_tips, the first twelve lookups succeed, id
      // is left at R.id.lottie_sign_tips, the break skips all later lookups, and the message ends
      // in id/lottie_sign_tips.
      id = R.id.lottie_sign_tips;
      LottieAnimationView lottieSignTips = ViewBindings.findChildViewById(rootView, id);
      if (lottieSignTips == null) {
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

      id = R.id.tv_about_money;
      TextView tvAboutMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_view;
      TextView tvCouponView = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponView == null) {
        break missingId;
      }

      id = R.id.tv_fan;
      TextView tvFan = ViewBindings.findChildViewById(rootView, id);
      if (tvFan == null) {
        break missingId;
      }

      id = R.id.tv_fan_view;
      TextView tvFanView = ViewBindings.findChildViewById(rootView, id);
      if (tvFanView == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_view;
      TextView tvFollowView = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowView == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_view;
      TextView tvIntegralView = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralView == null) {
        break missingId;
      }

      id = R.id.tv_medal_number;
      TextView tvMedalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalNumber == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_subAccount;
      TextView tvSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAccount == null) {
        break missingId;
      }

      id = R.id.tv_subAccount_view;
      TextView tvSubAccountView = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAccountView == null) {
        break missingId;
      }

      id = R.id.tv_user_auth_enter;
      TextView tvUserAuthEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAuthEnter == null) {
        break missingId;
      }

      id = R.id.tv_user_auth_identity;
      TextView tvUserAuthIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAuthIdentity == null) {
        break missingId;
      }

      id = R.id.tv_user_auth_type;
      TextView tvUserAuthType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAuthType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The resource id view_top_1 is stored in viewTop1.
      id = R.id.view_top_1;
      View viewTop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop1 == null) {
        break missingId;
      }

      id = R.id.widget_common_features;
      MyCommonFeaturesWidget widgetCommonFeatures = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommonFeatures == null) {
        break missingId;
      }

      id = R.id.widget_daily_sign_in;
      DailySignInWidget widgetDailySignIn = ViewBindings.findChildViewById(rootView, id);
      if (widgetDailySignIn == null) {
        break missingId;
      }

      id = R.id.widget_play_game;
      PlayGameWidget widgetPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (widgetPlayGame == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null; the root cast to ConstraintLayout
      // happens here.
      return new WidgetLoginLayoutBinding((ConstraintLayout) rootView, answerQuestionWidget,
          bannerAuth, cardViewVipAds, clImageTag, clTeamEnter, imageSignMyTips, imageTopBg,
          imageUserHead, imageUserMedal, imageUserScan, imageVipTag, llUserInfo, lottieSignTips,
          myFragmentTopBar, pointsMallWidget, tvAboutMoney, tvCoupon, tvCouponView, tvFan,
          tvFanView, tvFollow, tvFollowView, tvIntegral, tvIntegralView, tvMedalNumber, tvSign,
          tvSubAccount, tvSubAccountView, tvUserAuthEnter, tvUserAuthIdentity, tvUserAuthType,
          tvUserName, viewTop, viewTop1, widgetCommonFeatures, widgetDailySignIn, widgetPlayGame);
    }
    // Only the first missing id in lookup order is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a plain NullPointerException, so callers see it as that type and not as a custom
    // error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
