/*
 * Wraps the news-detail screen's layout so callers get typed references to its 39 child views plus
 * the root, instead of looking each one up by id. Either inflate overload builds the layout and
 * passes the root to bind, or a caller hands an already inflated root straight to bind. bind looks
 * up every child in a fixed order and constructs the object only when all are present, so every
 * public field is set once and never null afterwards. A layout that lacks any of these ids makes
 * bind throw rather than return a partly filled binding.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.common.common.widget.TouchNestedScrollView;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.DrawableCenterTextView;
import com.pelmevo.common.common.widget.textview.emoji.EmojiEditText;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.pelmevo.common.common.widget.webview.JKJWebView;
import com.pelmevo.news.R;
import com.pelmevo.news.wiedget.NewsAdsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding keeps the same views for its whole life.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the id whose snake_case name matches it, for
   * example clAuthGuide under cl_auth_guide, and is non-null because bind refuses to construct on
   * any miss.
   */
  @NonNull
  public final ConstraintLayout clAuthGuide;

  @NonNull
  public final ConstraintLayout clBottomAction;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clInputDialog;

  @NonNull
  public final ConstraintLayout clWebViewBelow;

  @NonNull
  public final EmojiEditText editComment;

  @NonNull
  public final EmojiKeyboard emojiKeyboard;

  @NonNull
  public final ImageView imageCollectNews;

  @NonNull
  public final ImageView imageCommentNews;

  @NonNull
  public final ImageView imageExpression;

  @NonNull
  public final ImageView imageListenNews;

  @NonNull
  public final ImageView imagePhraseNews;

  /**
   * A separate view from imagePhraseNews with its own id, image_phrase_news1; both must exist in
   * the layout.
   */
  @NonNull
  public final ImageView imagePhraseNews1;

  @NonNull
  public final ImageView imageShareAction;

  @NonNull
  public final ImageView imageShareNews;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final FrameLayout inputView;

  /**
   * listViewNews and listViewNewsComment share a type, so only their distinct ids, list_view_news
   * and list_view_news_comment, keep them apart.
   */
  @NonNull
  public final RecyclerView listViewNews;

  @NonNull
  public final RecyclerView listViewNewsComment;

  @NonNull
  public final LinearLayout llNewsPhrase;

  @NonNull
  public final NewsAdsView newsAdView;

  @NonNull
  public final LinearLayout newsDetailLinearLayout;

  @NonNull
  public final TopNavigationWidgets newsDetailTopBar;

  @NonNull
  public final JKJWebView newsDetailWebView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TouchNestedScrollView scrollView;

  @NonNull
  public final TextView tvAuthAction;

  @NonNull
  public final TextView tvAuthText;

  @NonNull
  public final TextView tvCommentCommit;

  @NonNull
  public final TextView tvCommentNews;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final FollowTextview tvFollowView;

  @NonNull
  public final DrawableCenterTextView tvNewsReward;

  @NonNull
  public final DrawableCenterTextView tvNewsSharePyq;

  @NonNull
  public final DrawableCenterTextView tvNewsShareWx;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPhraseNumber;

  /**
   * Declared as plain View, so whatever widget class the layout puts under view_line passes the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters are positional and many share a type, such as the five ConstraintLayouts and the
   * eleven TextViews, so swapping two of them at the call in bind still compiles but binds the
   * wrong views.
   */
  private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuthGuide, @NonNull ConstraintLayout clBottomAction,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clInputDialog,
      @NonNull ConstraintLayout clWebViewBelow, @NonNull EmojiEditText editComment,
      @NonNull EmojiKeyboard emojiKeyboard, @NonNull ImageView imageCollectNews,
      @NonNull ImageView imageCommentNews, @NonNull ImageView imageExpression,
      @NonNull ImageView imageListenNews, @NonNull ImageView imagePhraseNews,
      @NonNull ImageView imagePhraseNews1, @NonNull ImageView imageShareAction,
      @NonNull ImageView imageShareNews, @NonNull UserHeadView imageUserHead,
      @NonNull FrameLayout inputView, @NonNull RecyclerView listViewNews,
      @NonNull RecyclerView listViewNewsComment, @NonNull LinearLayout llNewsPhrase,
      @NonNull NewsAdsView newsAdView, @NonNull LinearLayout newsDetailLinearLayout,
      @NonNull TopNavigationWidgets newsDetailTopBar, @NonNull JKJWebView newsDetailWebView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TouchNestedScrollView scrollView,
      @NonNull TextView tvAuthAction, @NonNull TextView tvAuthText,
      @NonNull TextView tvCommentCommit, @NonNull TextView tvCommentNews,
      @NonNull TextView tvCommentNum, @NonNull TextView tvDefault,
      @NonNull FollowTextview tvFollowView, @NonNull DrawableCenterTextView tvNewsReward,
      @NonNull DrawableCenterTextView tvNewsSharePyq, @NonNull DrawableCenterTextView tvNewsShareWx,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvPhraseNumber, @NonNull View viewLine) {
    // Assigned in parameter order, one field per parameter; adding a view means adding a field, a
    // parameter, this assignment and a lookup in bind.
    this.rootView = rootView;
    this.clAuthGuide = clAuthGuide;
    this.clBottomAction = clBottomAction;
    this.clInput = clInput;
    this.clInputDialog = clInputDialog;
    this.clWebViewBelow = clWebViewBelow;
    this.editComment = editComment;
    this.emojiKeyboard = emojiKeyboard;
    this.imageCollectNews = imageCollectNews;
    this.imageCommentNews = imageCommentNews;
    this.imageExpression = imageExpression;
    this.imageListenNews = imageListenNews;
    this.imagePhraseNews = imagePhraseNews;
    this.imagePhraseNews1 = imagePhraseNews1;
    this.imageShareAction = imageShareAction;
    this.imageShareNews = imageShareNews;
    this.imageUserHead = imageUserHead;
    this.inputView = inputView;
    this.listViewNews = listViewNews;
    this.listViewNewsComment = listViewNewsComment;
    this.llNewsPhrase = llNewsPhrase;
    this.newsAdView = newsAdView;
    this.newsDetailLinearLayout = newsDetailLinearLayout;
    this.newsDetailTopBar = newsDetailTopBar;
    this.newsDetailWebView = newsDetailWebView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvAuthAction = tvAuthAction;
    this.tvAuthText = tvAuthText;
    this.tvCommentCommit = tvCommentCommit;
    this.tvCommentNews = tvCommentNews;
    this.tvCommentNum = tvCommentNum;
    this.tvDefault = tvDefault;
    this.tvFollowView = tvFollowView;
    this.tvNewsReward = tvNewsReward;
    this.tvNewsSharePyq = tvNewsSharePyq;
    this.tvNewsShareWx = tvNewsShareWx;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPhraseNumber = tvPhraseNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object passed to bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, so the root's own layout attributes take effect only once a caller attaches it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment is always
    // deferred; passing false also makes inflate return the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path, while id still holds the id that failed.
    missingId: {
      id = R.id.cl_auth_guide;
      // findChildViewById is generic, so the cast to the declared type is unchecked there and
      // happens at this assignment; a layout that puts a different widget class under this id
      // throws ClassCastException instead of returning null.
      ConstraintLayout clAuthGuide = ViewBindings.findChildViewById(rootView, id);
      if (clAuthGuide == null) {
        // No view is created or kept on failure; the locals already found are discarded.
        break missingId;
      }

      id = R.id.cl_bottom_action;
      ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_input_dialog;
      ConstraintLayout clInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (clInputDialog == null) {
        break missingId;
      }

      id = R.id.cl_web_view_below;
      ConstraintLayout clWebViewBelow = ViewBindings.findChildViewById(rootView, id);
      if (clWebViewBelow == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EmojiEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.emoji_keyboard;
      EmojiKeyboard emojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboard == null) {
        break missingId;
      }

      id = R.id.image_collect_news;
      ImageView imageCollectNews = ViewBindings.findChildViewById(rootView, id);
      if (imageCollectNews == null) {
        break missingId;
      }

      id = R.id.image_comment_news;
      ImageView imageCommentNews = ViewBindings.findChildViewById(rootView, id);
      if (imageCommentNews == null) {
        break missingId;
      }

      id = R.id.image_expression;
      ImageView imageExpression = ViewBindings.findChildViewById(rootView, id);
      if (imageExpression == null) {
        break missingId;
      }

      id = R.id.image_listen_news;
      ImageView imageListenNews = ViewBindings.findChildViewById(rootView, id);
      if (imageListenNews == null) {
        break missingId;
      }

      id = R.id.image_phrase_news;
      ImageView imagePhraseNews = ViewBindings.findChildViewById(rootView, id);
      if (imagePhraseNews == null) {
        break missingId;
      }

      id = R.id.image_phrase_news1;
      ImageView imagePhraseNews1 = ViewBindings.findChildViewById(rootView, id);
      if (imagePhraseNews1 == null) {
        break missingId;
      }

      id = R.id.image_share_action;
      ImageView imageShareAction = ViewBindings.findChildViewById(rootView, id);
      if (imageShareAction == null) {
        break missingId;
      }

      id = R.id.image_share_news;
      ImageView imageShareNews = ViewBindings.findChildViewById(rootView, id);
      if (imageShareNews == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.input_view;
      FrameLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.list_view_news;
      // This lookup only checks that the RecyclerView exists; adapters and layout managers are set
      // by whoever uses the binding.
      RecyclerView listViewNews = ViewBindings.findChildViewById(rootView, id);
      if (listViewNews == null) {
        break missingId;
      }

      id = R.id.list_view_news_comment;
      RecyclerView listViewNewsComment = ViewBindings.findChildViewById(rootView, id);
      if (listViewNewsComment == null) {
        break missingId;
      }

      id = R.id.ll_news_phrase;
      LinearLayout llNewsPhrase = ViewBindings.findChildViewById(rootView, id);
      if (llNewsPhrase == null) {
        break missingId;
      }

      id = R.id.news_ad_view;
      NewsAdsView newsAdView = ViewBindings.findChildViewById(rootView, id);
      if (newsAdView == null) {
        break missingId;
      }

      id = R.id.news_detail_linearLayout;
      LinearLayout newsDetailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.news_detail_top_bar;
      TopNavigationWidgets newsDetailTopBar = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailTopBar == null) {
        break missingId;
      }

      id = R.id.news_detail_web_view;
      // Lookups only find existing views, so any web view setup, such as settings or loading
      // content, falls to the caller.
      JKJWebView newsDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailWebView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      TouchNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_auth_action;
      TextView tvAuthAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAction == null) {
        break missingId;
      }

      id = R.id.tv_auth_text;
      TextView tvAuthText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthText == null) {
        break missingId;
      }

      id = R.id.tv_comment_commit;
      TextView tvCommentCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCommit == null) {
        break missingId;
      }

      id = R.id.tv_comment_news;
      TextView tvCommentNews = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNews == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_follow_view;
      FollowTextview tvFollowView = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowView == null) {
        break missingId;
      }

      id = R.id.tv_news_reward;
      DrawableCenterTextView tvNewsReward = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsReward == null) {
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

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_phrase_number;
      TextView tvPhraseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseNumber == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Last in the chain: reaching the constructor below means all 39 lookups returned non-null.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException here even when every child was found.
      return new ActivityNewsDetailBinding((ConstraintLayout) rootView, clAuthGuide,
          clBottomAction, clInput, clInputDialog, clWebViewBelow, editComment, emojiKeyboard,
          imageCollectNews, imageCommentNews, imageExpression, imageListenNews, imagePhraseNews,
          imagePhraseNews1, imageShareAction, imageShareNews, imageUserHead, inputView,
          listViewNews, listViewNewsComment, llNewsPhrase, newsAdView, newsDetailLinearLayout,
          newsDetailTopBar, newsDetailWebView, refreshLayout, scrollView, tvAuthAction,
          tvAuthText, tvCommentCommit, tvCommentNews, tvCommentNum, tvDefault, tvFollowView,
          tvNewsReward, tvNewsSharePyq, tvNewsShareWx, tvNewsTitle, tvPhraseNumber, viewLine);
    }
    // Reached only through a break, so id is the first id in lookup order that was absent;
    // getResourceName turns it into a readable name such as package:id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the integer id, which changes between
    // builds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
