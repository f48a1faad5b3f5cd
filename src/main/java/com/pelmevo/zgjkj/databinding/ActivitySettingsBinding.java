/*
 * Binds the activity_settings layout: a ConstraintLayout root holding a top navigation bar, eleven
 * ItemView rows and a logout TextView, each exposed as a public final field. inflate builds the
 * tree and passes it to bind, which looks up the thirteen children in a fixed order and builds the
 * binding only when every one is present. A missing child ends the lookup at once with a
 * NullPointerException naming its resource, so a partly filled binding is never returned.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.ItemView;
import com.pelmevo.zgjkj.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the given view to ConstraintLayout, so a
   * layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemView itemAccount;

  @NonNull
  public final ItemView itemClearCache;

  @NonNull
  public final ItemView itemEditProfile;

  @NonNull
  public final ItemView itemNotification;

  @NonNull
  public final ItemView itemPermission;

  @NonNull
  public final ItemView itemPrivacy;

  @NonNull
  public final ItemView itemRecommend;

  @NonNull
  public final ItemView itemScore;

  @NonNull
  public final ItemView itemSoftAgreement;

  @NonNull
  public final ItemView itemThird;

  @NonNull
  public final ItemView itemUpdate;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvLogout;

  /**
   * Private, so instances come only from bind, which passes only views it has already found in the
   * tree.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemView itemAccount, @NonNull ItemView itemClearCache,
      @NonNull ItemView itemEditProfile, @NonNull ItemView itemNotification,
      @NonNull ItemView itemPermission, @NonNull ItemView itemPrivacy,
      @NonNull ItemView itemRecommend, @NonNull ItemView itemScore,
      @NonNull ItemView itemSoftAgreement, @NonNull ItemView itemThird,
      @NonNull ItemView itemUpdate, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.itemAccount = itemAccount;
    this.itemClearCache = itemClearCache;
    this.itemEditProfile = itemEditProfile;
    this.itemNotification = itemNotification;
    this.itemPermission = itemPermission;
    this.itemPrivacy = itemPrivacy;
    this.itemRecommend = itemRecommend;
    this.itemScore = itemScore;
    this.itemSoftAgreement = itemSoftAgreement;
    this.itemThird = itemThird;
    this.itemUpdate = itemUpdate;
    this.topBar = topBar;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a parent at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot false, so the returned view is
    // the layout root itself rather than the parent. Attaching is left to addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookup order matters only for which id is reported. With both item_account and tv_logout
      // absent, the break happens at item_account and the later twelve lookups are skipped.
      id = R.id.item_account;
      ItemView itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_clear_cache;
      ItemView itemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.item_edit_profile;
      ItemView itemEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemEditProfile == null) {
        break missingId;
      }

      id = R.id.item_notification;
      ItemView itemNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemNotification == null) {
        break missingId;
      }

      id = R.id.item_permission;
      ItemView itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      ItemView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_recommend;
      ItemView itemRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommend == null) {
        break missingId;
      }

      id = R.id.item_score;
      ItemView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.item_soft_agreement;
      ItemView itemSoftAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemSoftAgreement == null) {
        break missingId;
      }

      id = R.id.item_third;
      ItemView itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = R.id.item_update;
      ItemView itemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdate == null) {
        break missingId;
      }

      // top_bar is a TopNavigationWidgets, not an ItemView. The found view is cast to the local's
      // type, so if the id sits on a view of another class, this line throws a ClassCastException
      // rather than a missing-view error.
      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The arguments must follow the
      // constructor's parameter order, because eleven of them share the ItemView type and a swap
      // would still compile.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, itemAccount, itemClearCache,
          itemEditProfile, itemNotification, itemPermission, itemPrivacy, itemRecommend, itemScore,
          itemSoftAgreement, itemThird, itemUpdate, topBar, tvLogout);
    }
    // The full resource name, such as "com.pelmevo.zgjkj:id/tv_logout", identifies the view where the
    // raw int id would not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
