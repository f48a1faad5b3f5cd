/*
 * Gives typed references to the 29 views with IDs in the widget_user_center_header_layout layout,
 * so callers need no lookups of their own. Each inflate overload inflates that layout and then
 * calls bind, and callers holding an inflated root can call bind directly. bind finds each view by
 * resource ID in a fixed order and builds the object only when all of them exist. The first
 * missing ID stops the process with an exception that names it. After that, the views are read
 * through public final fields and the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

/**
 * Instances are immutable once built: every field is final and is set only by the private
 * constructor, which only bind calls.
 */
public final class WidgetUserCenterHeaderLayoutBinding implements ViewBinding {
  /**
   * Is the same view that was passed to bind, cast to ConstraintLayout, and is returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public view fields can be null after construction, because bind aborts before the
   * constructor whenever a lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clMyState;

  @NonNull
  public final ConstraintLayout clOtherState;

  @NonNull
  public final ImageView imageExpandRecommendIndicator;

  @NonNull
  public final ImageView imageRelationRecommend;

  @NonNull
  public final ImageView imageSearchUser;

  @NonNull
  public final ImageView imageShareUser;

  @NonNull
  public final ImageView imageUserAuth;

  /**
   * Is typed as SimpleDraweeView, unlike the other image fields, so callers can use that view
   * class's own methods without a cast.
   */
  @NonNull
  public final SimpleDraweeView imageUserHead;

  @NonNull
  public final ImageView imageVipType;

  /**
   * The binding only hands out this list and listViewUserTags. Nothing here sets an adapter or any
   * other list state.
   */
  @NonNull
  public final RecyclerView listAuthTag;

  @NonNull
  public final RecyclerView listViewUserTags;

  @NonNull
  public final LinearLayout llUserAuth;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvAuthInfo;

  @NonNull
  public final TextView tvAuthState;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvEditUserInfo;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvPrivateLetter;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvReceivePhrase;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * The view fields prefixed "view" are all TextViews. The view with each ID in the layout must be
   * a TextView or a subclass, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView viewFans;

  @NonNull
  public final TextView viewFollow;

  @NonNull
  public final TextView viewPublish;

  @NonNull
  public final TextView viewReceivePhrase;

  /**
   * The parameter order must match the argument list in bind's final call exactly. Many parameters
   * share a type, so swapping two of them would still compile but would wire the wrong views.
   */
  private WidgetUserCenterHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyState, @NonNull ConstraintLayout clOtherState,
      @NonNull ImageView imageExpandRecommendIndicator, @NonNull ImageView imageRelationRecommend,
      @NonNull ImageView imageSearchUser, @NonNull ImageView imageShareUser,
      @NonNull ImageView imageUserAuth, @NonNull SimpleDraweeView imageUserHead,
      @NonNull ImageView imageVipType, @NonNull RecyclerView listAuthTag,
      @NonNull RecyclerView listViewUserTags, @NonNull LinearLayout llUserAuth,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvAuthInfo,
      @NonNull TextView tvAuthState, @NonNull TextView tvCheckAll, @NonNull TextView tvEditUserInfo,
      @NonNull TextView tvFans, @NonNull TextView tvFollow, @NonNull TextView tvFollowState,
      @NonNull TextView tvPrivateLetter, @NonNull TextView tvPublish,
      @NonNull TextView tvReceivePhrase, @NonNull TextView tvUserDes,
      @NonNull TextView tvUserNickname, @NonNull TextView viewFans, @NonNull TextView viewFollow,
      @NonNull TextView viewPublish, @NonNull TextView viewReceivePhrase) {
    this.rootView = rootView;
    this.clMyState = clMyState;
    this.clOtherState = clOtherState;
    this.imageExpandRecommendIndicator = imageExpandRecommendIndicator;
    this.imageRelationRecommend = imageRelationRecommend;
    this.imageSearchUser = imageSearchUser;
    this.imageShareUser = imageShareUser;
    this.imageUserAuth = imageUserAuth;
    this.imageUserHead = imageUserHead;
    this.imageVipType = imageVipType;
    this.listAuthTag = listAuthTag;
    this.listViewUserTags = listViewUserTags;
    this.llUserAuth = llUserAuth;
    this.topBar = topBar;
    this.tvAuthInfo = tvAuthInfo;
    this.tvAuthState = tvAuthState;
    this.tvCheckAll = tvCheckAll;
    this.tvEditUserInfo = tvEditUserInfo;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvFollowState = tvFollowState;
    this.tvPrivateLetter = tvPrivateLetter;
    this.tvPublish = tvPublish;
    this.tvReceivePhrase = tvReceivePhrase;
    this.tvUserDes = tvUserDes;
    this.tvUserNickname = tvUserNickname;
    this.viewFans = viewFans;
    this.viewFollow = viewFollow;
    this.viewPublish = viewPublish;
    this.viewReceivePhrase = viewReceivePhrase;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's own type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because there is no parent, the root's layout_
   * attributes are not turned into LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static WidgetUserCenterHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static WidgetUserCenterHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because LayoutInflater returns the parent instead of the layout
    // root when it attaches. The parent is still passed so that the root gets LayoutParams
    // matching it.
    View root = inflater.inflate(R.layout.widget_user_center_header_layout, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation, so root stays the layout's own root view, which bind
      // needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated widget_user_center_header_layout: the lookups search
   * below it, and the constructor call casts it to ConstraintLayout.
   */
  @NonNull
  public static WidgetUserCenterHeaderLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // A break from this labeled block skips the return and jumps straight to building the error,
    // which avoids a separate check and throw after each lookup.
    missingId: {
      id = R.id.cl_my_state;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The result is cast to the declared local type on assignment.
      ConstraintLayout clMyState = ViewBindings.findChildViewById(rootView, id);
      if (clMyState == null) {
        break missingId;
      }

      id = R.id.cl_other_state;
      ConstraintLayout clOtherState = ViewBindings.findChildViewById(rootView, id);
      if (clOtherState == null) {
        break missingId;
      }

      id = R.id.image_expand_recommend_indicator;
      ImageView imageExpandRecommendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandRecommendIndicator == null) {
        break missingId;
      }

      id = R.id.image_relation_recommend;
      ImageView imageRelationRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imageRelationRecommend == null) {
        break missingId;
      }

      id = R.id.image_search_user;
      ImageView imageSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchUser == null) {
        break missingId;
      }

      id = R.id.image_share_user;
      ImageView imageShareUser = ViewBindings.findChildViewById(rootView, id);
      if (imageShareUser == null) {
        break missingId;
      }

      id = R.id.image_user_auth;
      ImageView imageUserAuth = ViewBindings.findChildViewById(rootView, id);
      if (imageUserAuth == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      SimpleDraweeView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.image_vip_type;
      ImageView imageVipType = ViewBindings.findChildViewById(rootView, id);
      if (imageVipType == null) {
        break missingId;
      }

      id = R.id.list_auth_tag;
      RecyclerView listAuthTag = ViewBindings.findChildViewById(rootView, id);
      if (listAuthTag == null) {
        break missingId;
      }

      id = R.id.list_view_user_tags;
      RecyclerView listViewUserTags = ViewBindings.findChildViewById(rootView, id);
      if (listViewUserTags == null) {
        break missingId;
      }

      id = R.id.ll_user_auth;
      LinearLayout llUserAuth = ViewBindings.findChildViewById(rootView, id);
      if (llUserAuth == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_auth_info;
      TextView tvAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthInfo == null) {
        break missingId;
      }

      id = R.id.tv_auth_state;
      TextView tvAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthState == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_edit_user_info;
      TextView tvEditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_private_letter;
      TextView tvPrivateLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateLetter == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_receive_phrase;
      TextView tvReceivePhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhrase == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.view_fans;
      TextView viewFans = ViewBindings.findChildViewById(rootView, id);
      if (viewFans == null) {
        break missingId;
      }

      id = R.id.view_follow;
      TextView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.view_publish;
      TextView viewPublish = ViewBindings.findChildViewById(rootView, id);
      if (viewPublish == null) {
        break missingId;
      }

      id = R.id.view_receive_phrase;
      TextView viewReceivePhrase = ViewBindings.findChildViewById(rootView, id);
      if (viewReceivePhrase == null) {
        break missingId;
      }

      // Runs only when all 29 lookups succeeded. It is also the only place the cast of rootView
      // happens, so a wrong root type fails here rather than earlier.
      return new WidgetUserCenterHeaderLayoutBinding((ConstraintLayout) rootView, clMyState,
          clOtherState, imageExpandRecommendIndicator, imageRelationRecommend, imageSearchUser,
          imageShareUser, imageUserAuth, imageUserHead, imageVipType, listAuthTag, listViewUserTags,
          llUserAuth, topBar, tvAuthInfo, tvAuthState, tvCheckAll, tvEditUserInfo, tvFans, tvFollow,
          tvFollowState, tvPrivateLetter, tvPublish, tvReceivePhrase, tvUserDes, tvUserNickname,
          viewFans, viewFollow, viewPublish, viewReceivePhrase);
    }
    // Turns the numeric ID into its "package:type/name" form. For example, if tv_fans is missing,
    // the 17 lookups before it succeed, no later ID is checked, and the message ends in
    // ".../tv_fans".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, not a checked exception, so callers are
    // not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
