/*
 * Wraps the inflated course activity layout so callers reach its 25 child views through typed
 * final fields instead of repeated lookups. Construction runs through inflate, which inflates the
 * layout resource and hands the new root to bind. bind resolves every child by id in a fixed order
 * and then calls the private constructor. A missing child stops binding with a
 * NullPointerException that names the first absent resource, so a returned instance holds non-null
 * references only. Instances share no state, and each call produces a fresh wrapper over the views
 * it was given.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.common.video.widget.VideoPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmevo.common.common.widget.textview.emoji.EmojiEditText;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.BottomStateView;
import com.pelmevo.zhiku.widget.CourseTitleView;
import com.pelmevo.zhiku.widget.CourseVideoTopWidget;
import com.pelmevo.zhiku.widget.ScholarshipView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCourseBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It stays private and is reachable only through getRoot, which
   * the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clContentInfo;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clInputDialog;

  @NonNull
  public final ConstraintLayout clScholarship;

  @NonNull
  public final CollapsingToolbarLayout collToolbarLayout;

  @NonNull
  public final BottomStateView courseBottomStateView;

  @NonNull
  public final ScholarshipView courseScholarshipView;

  @NonNull
  public final CourseTitleView courseTitleView;

  @NonNull
  public final ConstraintLayout courseTopBar;

  @NonNull
  public final ViewPager2 courseViewpager;

  @NonNull
  public final EmojiEditText editComment;

  @NonNull
  public final EmojiKeyboard emojiKeyboard;

  @NonNull
  public final ImageView imageLiveExpression;

  @NonNull
  public final ImageView imageShareAction;

  @NonNull
  public final MagicIndicator indicatorContainer;

  @NonNull
  public final FrameLayout inputView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets offTopBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCommentCommit;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvOffTitle;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  @NonNull
  public final CourseVideoTopWidget widgetTopCover;

  /**
   * Only bind calls this private constructor, so each argument is a view already found under
   * rootView. The constructor stores the references as given and performs no lookups of its own.
   */
  private ActivityCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clContentInfo,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clInputDialog,
      @NonNull ConstraintLayout clScholarship, @NonNull CollapsingToolbarLayout collToolbarLayout,
      @NonNull BottomStateView courseBottomStateView,
      @NonNull ScholarshipView courseScholarshipView, @NonNull CourseTitleView courseTitleView,
      @NonNull ConstraintLayout courseTopBar, @NonNull ViewPager2 courseViewpager,
      @NonNull EmojiEditText editComment, @NonNull EmojiKeyboard emojiKeyboard,
      @NonNull ImageView imageLiveExpression, @NonNull ImageView imageShareAction,
      @NonNull MagicIndicator indicatorContainer, @NonNull FrameLayout inputView,
      @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets offTopBar,
      @NonNull Toolbar toolBar, @NonNull TextView tvCommentCommit, @NonNull TextView tvDefault,
      @NonNull TextView tvOffTitle, @NonNull VideoPlayerView videoPlayerView,
      @NonNull CourseVideoTopWidget widgetTopCover) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContentInfo = clContentInfo;
    this.clInput = clInput;
    this.clInputDialog = clInputDialog;
    this.clScholarship = clScholarship;
    this.collToolbarLayout = collToolbarLayout;
    this.courseBottomStateView = courseBottomStateView;
    this.courseScholarshipView = courseScholarshipView;
    this.courseTitleView = courseTitleView;
    this.courseTopBar = courseTopBar;
    this.courseViewpager = courseViewpager;
    this.editComment = editComment;
    this.emojiKeyboard = emojiKeyboard;
    this.imageLiveExpression = imageLiveExpression;
    this.imageShareAction = imageShareAction;
    this.indicatorContainer = indicatorContainer;
    this.inputView = inputView;
    this.loadingView = loadingView;
    this.offTopBar = offTopBar;
    this.toolBar = toolBar;
    this.tvCommentCommit = tvCommentCommit;
    this.tvDefault = tvDefault;
    this.tvOffTitle = tvOffTitle;
    this.videoPlayerView = videoPlayerView;
    this.widgetTopCover = widgetTopCover;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout because bind casts it
   * when constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent supplied, LayoutInflater cannot build LayoutParams for the root. The root's
   * layout_ attributes from the XML are therefore not applied.
   */
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent is used only to generate LayoutParams for the
    // root. Attaching happens separately below, which keeps this call's return value the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same lookup and validation path runs whether or not
    // the root was added to a parent.
    return bind(root);
  }

  /**
   * Looks up each required child in the same order as the constructor parameters. It assigns id
   * before each lookup so that, on failure, id still holds the resource that was not found.
   * rootView must be a ConstraintLayout, since the constructor call casts it.
   */
  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The labeled block is a single exit for failures. Each null check breaks out, skips the
    // constructor call and falls through to the error path with id set to the last id tried. For
    // example, if course_viewpager is absent, the first ten lookups succeed, id becomes
    // R.id.course_viewpager, that lookup returns null, and the break leads to an exception naming
    // that id.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. A root that is not a ViewGroup yields null here, so binding fails on this first
      // id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_content_info;
      CoordinatorLayout clContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (clContentInfo == null) {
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

      id = R.id.cl_scholarship;
      ConstraintLayout clScholarship = ViewBindings.findChildViewById(rootView, id);
      if (clScholarship == null) {
        break missingId;
      }

      id = R.id.coll_toolbar_layout;
      CollapsingToolbarLayout collToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collToolbarLayout == null) {
        break missingId;
      }

      id = R.id.course_bottom_state_view;
      BottomStateView courseBottomStateView = ViewBindings.findChildViewById(rootView, id);
      if (courseBottomStateView == null) {
        break missingId;
      }

      id = R.id.course_scholarship_view;
      ScholarshipView courseScholarshipView = ViewBindings.findChildViewById(rootView, id);
      if (courseScholarshipView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      CourseTitleView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.course_top_bar;
      ConstraintLayout courseTopBar = ViewBindings.findChildViewById(rootView, id);
      if (courseTopBar == null) {
        break missingId;
      }

      id = R.id.course_viewpager;
      ViewPager2 courseViewpager = ViewBindings.findChildViewById(rootView, id);
      if (courseViewpager == null) {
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

      id = R.id.image_live_expression;
      ImageView imageLiveExpression = ViewBindings.findChildViewById(rootView, id);
      if (imageLiveExpression == null) {
        break missingId;
      }

      id = R.id.image_share_action;
      ImageView imageShareAction = ViewBindings.findChildViewById(rootView, id);
      if (imageShareAction == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      MagicIndicator indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.input_view;
      FrameLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.off_top_bar;
      TopNavigationWidgets offTopBar = ViewBindings.findChildViewById(rootView, id);
      if (offTopBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_commit;
      TextView tvCommentCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCommit == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_off_title;
      TextView tvOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTitle == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.widget_top_cover;
      CourseVideoTopWidget widgetTopCover = ViewBindings.findChildViewById(rootView, id);
      if (widgetTopCover == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The cast throws ClassCastException if
      // the layout root is some other type.
      return new ActivityCourseBinding((ConstraintLayout) rootView, appBarLayout, clContentInfo,
          clInput, clInputDialog, clScholarship, collToolbarLayout, courseBottomStateView,
          courseScholarshipView, courseTitleView, courseTopBar, courseViewpager, editComment,
          emojiKeyboard, imageLiveExpression, imageShareAction, indicatorContainer, inputView,
          loadingView, offTopBar, toolBar, tvCommentCommit, tvDefault, tvOffTitle, videoPlayerView,
          widgetTopCover);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message identifies the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull contract. A layout variant
    // that lacks any of these ids fails at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
