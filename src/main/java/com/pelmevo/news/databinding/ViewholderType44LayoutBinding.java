/*
 * Resolves one inflated row layout into typed references to its child views, so a caller can reach
 * each view without repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind, which looks up the ids in a fixed order and either returns a binding or throws, naming
 * the first id it could not find. The constructor is private, so bind is the only way to get an
 * instance. Every field is final, which keeps each binding tied to the tree it came from.
 */
package com.pelmevo.news.databinding;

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
import com.pelmevo.news.R;

/**
 * View binding for R.layout.viewholder_type_44_layout. It holds the ConstraintLayout root and
 * fifteen child views, all looked up by id. No binding is built unless every one of them is found.
 */
public final class ViewholderType44LayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView image1;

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

  private ViewholderType44LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView image1, @NonNull ImageView imagePhraseNews,
      @NonNull UserHeadView imageUserHead, @NonNull ImageView imageUserTypeFlag,
      @NonNull LinearLayout llNewsPhrase, @NonNull RelativeLayout rlUserInfo,
      @NonNull TextView tvImageNumber, @NonNull DrawableCenterTextView tvNewsComment,
      @NonNull DrawableCenterTextView tvNewsSharePyq,
      @NonNull DrawableCenterTextView tvNewsShareWx, @NonNull TextView tvNewsSolution,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvPhraseNews,
      @NonNull TextView tvReadNumber, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.image1 = image1;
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
    // Returns the very view passed to bind, so changes made through it show in the live tree.
    return rootView;
  }

  @NonNull
  public static ViewholderType44LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
    // so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderType44LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies LayoutParams, and attaching
    // is done below by hand so that the value passed on is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.viewholder_type_44_layout, parent, false);
    // Passing true with a null parent fails on addView with a NullPointerException, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderType44LayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, when one fails, id still holds the missing id for the
    // message after the block.
    int id;
    // Any break leaves this block, skipping the return and falling through to the throw; the block
    // ends normally only by returning.
    missingId: {
      id = R.id.image_1;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // id; a view of another type fails the implicit cast with a ClassCastException.
      SimpleDraweeView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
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

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout; the
      // views go in the constructor's parameter order.
      return new ViewholderType44LayoutBinding((ConstraintLayout) rootView, image1, imagePhraseNews,
          imageUserHead, imageUserTypeFlag, llNewsPhrase, rlUserInfo, tvImageNumber, tvNewsComment,
          tvNewsSharePyq, tvNewsShareWx, tvNewsSolution, tvNewsTitle, tvPhraseNews, tvReadNumber,
          tvUserName);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a failure at the
    // first lookup reports a name ending in id/image_1.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller either gets every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
