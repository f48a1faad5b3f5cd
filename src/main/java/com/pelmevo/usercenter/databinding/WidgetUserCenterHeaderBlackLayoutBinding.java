/*
 * Binds the views of the widget_user_center_header_black_layout layout to typed, final fields so
 * callers use fields instead of calling findViewById themselves. Control runs from inflate to
 * bind. inflate inflates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind looks up every required child by id and fails on the first one it cannot find. Otherwise it
 * hands all of them to the private constructor, so an instance exists only when every view was
 * found.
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
 * Instances come only from inflate or bind. Each one wraps a single inflated view tree, and its
 * fields never change after construction.
 */
public final class WidgetUserCenterHeaderBlackLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it has the ConstraintLayout type because bind casts the root it is given
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAuthInfo;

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
   * Unlike the other image fields this is a Fresco SimpleDraweeView, so the layout element with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final SimpleDraweeView imageUserHead;

  @NonNull
  public final ImageView imageVipType;

  /**
   * Neither RecyclerView field is given an adapter or layout manager here; the caller must set
   * both before items can show.
   */
  @NonNull
  public final RecyclerView listAuthTag;

  @NonNull
  public final RecyclerView listViewUserTags;

  @NonNull
  public final LinearLayout llUserAuth;

  /**
   * Typed as the project's own TopNavigationWidgets, so the layout must use that class for the
   * top_bar id.
   */
  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvAuthAction;

  @NonNull
  public final TextView tvAuthIndex;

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
   * These four fields are typed TextView, so their layout elements must be TextViews or
   * subclasses, or the assignment in bind fails with a ClassCastException.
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
   * Only bind calls this. The parameter order matches the order of the lookups and the constructor
   * call in bind, so adding a view means changing the field, this parameter list and that call
   * together.
   */
  private WidgetUserCenterHeaderBlackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuthInfo, @NonNull ConstraintLayout clMyState,
      @NonNull ConstraintLayout clOtherState, @NonNull ImageView imageExpandRecommendIndicator,
      @NonNull ImageView imageRelationRecommend, @NonNull ImageView imageSearchUser,
      @NonNull ImageView imageShareUser, @NonNull ImageView imageUserAuth,
      @NonNull SimpleDraweeView imageUserHead, @NonNull ImageView imageVipType,
      @NonNull RecyclerView listAuthTag, @NonNull RecyclerView listViewUserTags,
      @NonNull LinearLayout llUserAuth, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvAuthAction, @NonNull TextView tvAuthIndex, @NonNull TextView tvAuthInfo,
      @NonNull TextView tvAuthState, @NonNull TextView tvCheckAll,
      @NonNull TextView tvEditUserInfo, @NonNull TextView tvFans, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowState, @NonNull TextView tvPrivateLetter,
      @NonNull TextView tvPublish, @NonNull TextView tvReceivePhrase, @NonNull TextView tvUserDes,
      @NonNull TextView tvUserNickname, @NonNull TextView viewFans, @NonNull TextView viewFollow,
      @NonNull TextView viewPublish, @NonNull TextView viewReceivePhrase) {
    this.rootView = rootView;
    this.clAuthInfo = clAuthInfo;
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
    this.tvAuthAction = tvAuthAction;
    this.tvAuthIndex = tvAuthIndex;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the same root view bind received, which callers pass to setContentView or return
    // from a fragment's onCreateView.
    return rootView;
  }

  @NonNull
  public static WidgetUserCenterHeaderBlackLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout params declared on the root element of the XML are not
    // applied, because LayoutInflater only builds them against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUserCenterHeaderBlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root rather than the parent.
    // The parent, when present, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.widget_user_center_header_black_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the root has been added to parent. If bind throws, the root stays attached
    // to that parent.
    return bind(root);
  }

  @NonNull
  public static WidgetUserCenterHeaderBlackLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A labeled block stands in for a goto. Each failed lookup breaks out, skips the return and
    // falls through to the throw, with id still holding the id that was just tried. For example,
    // if cl_auth_info and cl_my_state are found but cl_other_state is not, id equals
    // R.id.cl_other_state at the break.
    missingId: {
      id = R.id.cl_auth_info;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself. Its generic return type means a view of the wrong class raises ClassCastException
      // here rather than reaching the missing-view path.
      ConstraintLayout clAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAuthInfo == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. When several views are absent,
      // only the first one in this order is reported.
      id = R.id.cl_my_state;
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

      // The view found must be a SimpleDraweeView, matching the field type declared above.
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

      // A plain View or another widget class under this id would fail the implicit cast, not the
      // null check.
      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_auth_action;
      TextView tvAuthAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAction == null) {
        break missingId;
      }

      id = R.id.tv_auth_index;
      TextView tvAuthIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthIndex == null) {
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

      // This is the last required lookup; passing it means every field argument below is non-null.
      id = R.id.view_receive_phrase;
      TextView viewReceivePhrase = ViewBindings.findChildViewById(rootView, id);
      if (viewReceivePhrase == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another class fails here with
      // ClassCastException even though every child was found.
      return new WidgetUserCenterHeaderBlackLayoutBinding((ConstraintLayout) rootView, clAuthInfo,
          clMyState, clOtherState, imageExpandRecommendIndicator, imageRelationRecommend,
          imageSearchUser, imageShareUser, imageUserAuth, imageUserHead, imageVipType, listAuthTag,
          listViewUserTags, llUserAuth, topBar, tvAuthAction, tvAuthIndex, tvAuthInfo, tvAuthState,
          tvCheckAll, tvEditUserInfo, tvFans, tvFollow, tvFollowState, tvPrivateLetter, tvPublish,
          tvReceivePhrase, tvUserDes, tvUserNickname, viewFans, viewFollow, viewPublish,
          viewReceivePhrase);
    }
    // Reached only through a break, and each break follows an assignment to id, so id always holds
    // one of the R.id constants used above. getResourceName converts that int into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in package:type/entry form, e.g. "Missing
    // required view with ID: com.pelmevo.usercenter:id/top_bar" when the top bar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
