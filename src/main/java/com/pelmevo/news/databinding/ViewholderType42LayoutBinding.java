/*
 * Builds a view-binding handle for the viewholder_type_42 layout, a news row with three image
 * slots, an image count, user info, title, phrase area, and comment and share views. inflate
 * creates the root view, optionally adds it to a parent, and passes it to bind. bind then finds
 * each required child by id under that root, and if any lookup fails it stops at once and throws
 * naming the missing id. The finished object only holds references, with no state or rebinding
 * logic.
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

public final class ViewholderType42LayoutBinding implements ViewBinding {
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
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * reference passed here is non-null.
   */
  private ViewholderType42LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView image1, @NonNull SimpleDraweeView image2,
      @NonNull SimpleDraweeView image3, @NonNull ImageView imagePhraseNews,
      @NonNull UserHeadView imageUserHead, @NonNull ImageView imageUserTypeFlag,
      @NonNull LinearLayout llNewsPhrase, @NonNull RelativeLayout rlUserInfo,
      @NonNull TextView tvImageNumber, @NonNull DrawableCenterTextView tvNewsComment,
      @NonNull DrawableCenterTextView tvNewsSharePyq,
      @NonNull DrawableCenterTextView tvNewsShareWx, @NonNull TextView tvNewsSolution,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvPhraseNews,
      @NonNull TextView tvReadNumber, @NonNull TextView tvUserName) {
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
  public static ViewholderType42LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderType42LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. bind needs that root to find the children.
    View root = inflater.inflate(R.layout.viewholder_type_42_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a true flag with a null parent fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderType42LayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, which leaves only
    // the error path below.
    missingId: {
      id = R.id.image_1;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id.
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ViewholderType42LayoutBinding((ConstraintLayout) rootView, image1, image2, image3,
          imagePhraseNews, imageUserHead, imageUserTypeFlag, llNewsPhrase, rlUserInfo,
          tvImageNumber, tvNewsComment, tvNewsSharePyq, tvNewsShareWx, tvNewsSolution,
          tvNewsTitle, tvPhraseNews, tvReadNumber, tvUserName);
    }
    // getResourceName turns the failing id into its full package:type/entry name. For example, if
    // only tv_image_number is absent, the first eight lookups pass, id is R.id.tv_image_number,
    // and the message ends with that resource's name. Only the first missing view is reported,
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
