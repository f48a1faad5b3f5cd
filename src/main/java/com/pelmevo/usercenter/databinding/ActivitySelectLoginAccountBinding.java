package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

/**
 * Wraps the activity_select_login_account layout, which needs only a RecyclerView and the top bar
 * under a ConstraintLayout root. inflate creates the tree and bind checks both ids before building
 * the binding.
 */
public final class ActivitySelectLoginAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewAccount;

  @NonNull
  public final TopNavigationWidgets topBar;

  private ActivitySelectLoginAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewAccount, @NonNull TopNavigationWidgets topBar) {
    this.rootView = rootView;
    this.listViewAccount = listViewAccount;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_login_account, parent, false);
    // If attachToParent is true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLoginAccountBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // If list_view_account is missing, top_bar is never looked up and id still names
    // list_view_account.
    missingId: {
      id = R.id.list_view_account;
      RecyclerView listViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (listViewAccount == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivitySelectLoginAccountBinding((ConstraintLayout) rootView, listViewAccount,
          topBar);
    }
    // The exception names the missing view by its resource name rather than its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
