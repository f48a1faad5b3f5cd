/*
 * Wraps the views of the activity_edit_nickname layout so callers use typed fields instead of
 * searching by id. Both inflate paths build the layout without attaching it and then pass the root
 * to bind. bind resolves five required children and creates the holder only when all of them are
 * found. If a child is missing, it throws a NullPointerException that names that child's resource.
 * The root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

/**
 * Holds final references set once in the private constructor, so the only way to get an instance
 * is through bind or one of the inflate methods that call it.
 */
public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputNickname;

  @NonNull
  public final ImageView imageClearEdit;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvSaveNickname;

  private ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputNickname, @NonNull ImageView imageClearEdit,
      @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvSaveNickname) {
    this.rootView = rootView;
    this.etInputNickname = etInputNickname;
    this.imageClearEdit = imageClearEdit;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvSaveNickname = tvSaveNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach=false even when a parent is given: the parent still supplies layout params,
    // and the single attach happens through addView below. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_input_nickname;
      EditText etInputNickname = ViewBindings.findChildViewById(rootView, id);
      if (etInputNickname == null) {
        break missingId;
      }

      id = R.id.image_clear_edit;
      ImageView imageClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageClearEdit == null) {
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

      id = R.id.tv_save_nickname;
      TextView tvSaveNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, for
      // example when bind is given a child view instead of the layout root.
      return new ActivityEditNicknameBinding((ConstraintLayout) rootView, etInputNickname,
          imageClearEdit, loadingView, topBar, tvSaveNickname);
    }
    // id still holds the lookup that failed. If image_clear_edit is absent, the message names it
    // and the last three views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
