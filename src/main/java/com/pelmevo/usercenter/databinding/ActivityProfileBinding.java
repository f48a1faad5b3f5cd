/*
 * Holds typed references to the views of the activity_profile layout: eight ItemView rows, a
 * loading overlay and a top bar under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind looks up all ten children by id and either throws for the first missing one or
 * passes them to the private constructor. Callers then reach the views through the final fields
 * and the root through getRoot.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.ItemView;
import com.pelmevo.usercenter.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the argument bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight ItemView fields are separate views found under separate ids, and none of them is
   * null once the binding exists.
   */
  @NonNull
  public final ItemView itemHeadBg;

  @NonNull
  public final ItemView itemNickname;

  @NonNull
  public final ItemView itemPhoto;

  @NonNull
  public final ItemView itemUserDesc;

  @NonNull
  public final ItemView itemUserIdentity;

  @NonNull
  public final ItemView itemUserProfessionAuth;

  @NonNull
  public final ItemView itemUserRealAuth;

  @NonNull
  public final ItemView itemUserTabManage;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  /**
   * Only bind calls this, after all ten lookups succeed; it stores the arguments unchanged.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ItemView itemHeadBg,
      @NonNull ItemView itemNickname, @NonNull ItemView itemPhoto, @NonNull ItemView itemUserDesc,
      @NonNull ItemView itemUserIdentity, @NonNull ItemView itemUserProfessionAuth,
      @NonNull ItemView itemUserRealAuth, @NonNull ItemView itemUserTabManage,
      @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets topBar) {
    this.rootView = rootView;
    this.itemHeadBg = itemHeadBg;
    this.itemNickname = itemNickname;
    this.itemPhoto = itemPhoto;
    this.itemUserDesc = itemUserDesc;
    this.itemUserIdentity = itemUserIdentity;
    this.itemUserProfessionAuth = itemUserProfessionAuth;
    this.itemUserRealAuth = itemUserRealAuth;
    this.itemUserTabManage = itemUserTabManage;
    this.loadingView = loadingView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root
   * itself. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose rootView contains these ids among its descendants, not only one made
   * by inflate. Lookups run in field order, and the first null ends them.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_head_bg;
      ItemView itemHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadBg == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      ItemView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_photo;
      ItemView itemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoto == null) {
        break missingId;
      }

      id = R.id.item_user_desc;
      ItemView itemUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemUserDesc == null) {
        break missingId;
      }

      id = R.id.item_user_identity;
      ItemView itemUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (itemUserIdentity == null) {
        break missingId;
      }

      id = R.id.item_user_profession_auth;
      ItemView itemUserProfessionAuth = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfessionAuth == null) {
        break missingId;
      }

      id = R.id.item_user_real_auth;
      ItemView itemUserRealAuth = ViewBindings.findChildViewById(rootView, id);
      if (itemUserRealAuth == null) {
        break missingId;
      }

      id = R.id.item_user_tab_manage;
      ItemView itemUserTabManage = ViewBindings.findChildViewById(rootView, id);
      if (itemUserTabManage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root is cast, not searched for.
      return new ActivityProfileBinding((ConstraintLayout) rootView, itemHeadBg, itemNickname,
          itemPhoto, itemUserDesc, itemUserIdentity, itemUserProfessionAuth, itemUserRealAuth,
          itemUserTabManage, loadingView, topBar);
    }
    // Turns the failing numeric id back into its resource name so the message names the missing
    // view. For example, it ends in id/top_bar when only top_bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
