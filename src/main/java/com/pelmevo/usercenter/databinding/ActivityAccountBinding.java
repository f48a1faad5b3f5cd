/*
 * Binds the account screen layout to typed view references. Inflate loads
 * R.layout.activity_account and hands the new root to bind. Bind looks up each required child by
 * ID and passes them, with the root, to the private constructor. Every lookup must succeed, or
 * bind throws a NullPointerException that names the first missing ID, so a returned binding always
 * holds non-null views. The root is kept privately and exposed through getRoot.
 */
package com.pelmevo.usercenter.databinding;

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
import com.pelmevo.usercenter.R;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout. Bind casts it to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final ItemView itemPassword;

  @NonNull
  public final ItemView itemPhone;

  @NonNull
  public final ItemView itemQq;

  @NonNull
  public final ItemView itemResign;

  @NonNull
  public final ItemView itemWechat;

  @NonNull
  public final ItemView itemWeibo;

  @NonNull
  public final TopNavigationWidgets topBar;

  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc1,
      @NonNull TextView desc2, @NonNull ItemView itemPassword, @NonNull ItemView itemPhone,
      @NonNull ItemView itemQq, @NonNull ItemView itemResign, @NonNull ItemView itemWechat,
      @NonNull ItemView itemWeibo, @NonNull TopNavigationWidgets topBar) {
    this.rootView = rootView;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.itemPassword = itemPassword;
    this.itemPhone = itemPhone;
    this.itemQq = itemQq;
    this.itemResign = itemResign;
    this.itemWechat = itemWechat;
    this.itemWeibo = itemWeibo;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. A parent, when
    // given, only supplies layout parameters, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the ID of the view that was not found.
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id on the view
    // that was not found. For example, if desc1 and desc2 exist but item_password does not, the
    // lookups stop there and the error names item_password.
    missingId: {
      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.item_password;
      ItemView itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.item_phone;
      ItemView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_qq;
      ItemView itemQq = ViewBindings.findChildViewById(rootView, id);
      if (itemQq == null) {
        break missingId;
      }

      id = R.id.item_resign;
      ItemView itemResign = ViewBindings.findChildViewById(rootView, id);
      if (itemResign == null) {
        break missingId;
      }

      id = R.id.item_wechat;
      ItemView itemWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemWechat == null) {
        break missingId;
      }

      id = R.id.item_weibo;
      ItemView itemWeibo = ViewBindings.findChildViewById(rootView, id);
      if (itemWeibo == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityAccountBinding((ConstraintLayout) rootView, desc1, desc2, itemPassword,
          itemPhone, itemQq, itemResign, itemWechat, itemWeibo, topBar);
    }
    // Turns the numeric ID into its resource name for the message. This runs only after an early
    // exit, because a full match returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
