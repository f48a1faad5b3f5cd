/*
 * Binds viewholder_type_user_42_layout without data binding. bind looks up seventeen child views
 * by id beneath a ConstraintLayout root and stores them, with the root, in final fields. The
 * inflate overloads inflate the layout detached, optionally add the root to the parent themselves,
 * and then go through bind, so every entry point ends in the same lookup. bind fails fast on the
 * first id that cannot be found, throwing with that id's resource name instead of returning a
 * partly filled binding.
 */
package com.pelmevo.usercenter.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.DrawableCenterTextView;
import com.pelmevo.usercenter.R;

public final class ViewholderTypeUser42LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView image1;

  @NonNull
  public final SimpleDraweeView image2;

  @NonNull
  public final SimpleDraweeView image3;

  @NonNull
  public final ImageView imagePhraseNews;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserTypeFlag;

  @NonNull
  public final LinearLayout llNewsPhrase;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvImageNumber;

  @NonNull
  public final DrawableCenterTextView tvNewsComment;

  @NonNull
  public final DrawableCenterTextView tvNewsSharePyq;

  @NonNull
  public final DrawableCenterTextView tvNewsShareWx;

  @NonNull
  public final TextView tvNewsSolution;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPhraseNews;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked that none of the views is
   * null.
   */
  private ViewholderTypeUser42LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView image1, @NonNull SimpleDraweeView image2,
      @NonNull SimpleDraweeView image3, @NonNull ImageView imagePhraseNews,
      @NonNull UserHeadView imageUserHead, @NonNull ImageView imageUserTypeFlag,
      @NonNull LinearLayout llNewsPhrase, @NonNull RelativeLayout rlUserInfo,
      @NonNull TextView tvImageNumber, @NonNull DrawableCenterTextView tvNewsComment,
      @NonNull DrawableCenterTextView tvNewsSharePyq,
      @NonNull DrawableCenterTextView tvNewsShareWx, @NonNull TextView tvNewsSolution,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvPhraseNews, @NonNull TextView tvReadNumber,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imagePhraseNews = imagePhraseNews;
    this.imageUserHead = imageUserHead;
    this.imageUserTypeFlag = imageUserTypeFlag;
    this.llNewsPhrase = llNewsPhrase;
    this.rlUserInfo = rlUserInfo;
    this.tvImageNumber = tvImageNumber;
    this.tvNewsComment = tvNewsComment;
    this.tvNewsSharePyq = tvNewsSharePyq;
    this.tvNewsShareWx = tvNewsShareWx;
    this.tvNewsSolution = tvNewsSolution;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPhraseNews = tvPhraseNews;
    this.tvReadNumber = tvReadNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTypeUser42LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root gets no parent layout parameters and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTypeUser42LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout root itself;
    // with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.viewholder_type_user_42_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root. findChildViewById searches below rootView, not rootView
   * itself, and the final cast needs a ConstraintLayout.
   */
  @NonNull
  public static ViewholderTypeUser42LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // When every lookup succeeds, control reaches the return inside the block. Any break skips it
    // and lands on the error path, with id still holding the id of the failed lookup.
    missingId: {
      // Lookups follow the order of the constructor's parameters. If two views are missing, the
      // one checked first here (image_1 before image_2) is the one reported.
      id = R.id.image_1;
      SimpleDraweeView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      SimpleDraweeView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      SimpleDraweeView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_phrase_news;
      ImageView imagePhraseNews = ViewBindings.findChildViewById(rootView, id);
      if (imagePhraseNews == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.image_user_type_flag;
      ImageView imageUserTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageUserTypeFlag == null) {
        break missingId;
      }

      id = R.id.ll_news_phrase;
      LinearLayout llNewsPhrase = ViewBindings.findChildViewById(rootView, id);
      if (llNewsPhrase == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_image_number;
      TextView tvImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvImageNumber == null) {
        break missingId;
      }

      id = R.id.tv_news_comment;
      DrawableCenterTextView tvNewsComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsComment == null) {
        break missingId;
      }

      id = R.id.tv_news_share_pyq;
      DrawableCenterTextView tvNewsSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_news_share_wx;
      DrawableCenterTextView tvNewsShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsShareWx == null) {
        break missingId;
      }

      id = R.id.tv_news_solution;
      TextView tvNewsSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSolution == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_phrase_news;
      TextView tvPhraseNews = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseNews == null) {
        break missingId;
      }

      id = R.id.tv_read_number;
      TextView tvReadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewholderTypeUser42LayoutBinding((ConstraintLayout) rootView, image1, image2,
          image3, imagePhraseNews, imageUserHead, imageUserTypeFlag, llNewsPhrase, rlUserInfo,
          tvImageNumber, tvNewsComment, tvNewsSharePyq, tvNewsShareWx, tvNewsSolution, tvNewsTitle,
          tvPhraseNews, tvReadNumber, tvUserName);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised even though no null was dereferenced, so callers see a
    // missing view as this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
