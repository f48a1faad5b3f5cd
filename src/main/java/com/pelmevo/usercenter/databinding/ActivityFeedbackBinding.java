/*
 * Binds the activity_feedback layout to nine typed fields: the feedback input, a loading
 * container, the top bar, four text labels and two plain View elements. inflate always inflates
 * detached, optionally adds the root to the parent, and then calls bind. bind searches the root
 * for each id in turn and returns a holder only when all nine exist; otherwise it throws a
 * NullPointerException with the missing resource's name. The holder owns no state beyond these
 * references and the ConstraintLayout root returned by getRoot.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

/**
 * Every field is final and non-null, so code using this holder can dereference any view without
 * checks once construction has succeeded.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFeedBack;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCommonQuestion;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvSendFeed;

  @NonNull
  public final TextView tvTextNumber;

  /**
   * viewLine and viewSp are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSp;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFeedBack,
      @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvCommonQuestion, @NonNull TextView tvContactUs,
      @NonNull TextView tvSendFeed, @NonNull TextView tvTextNumber, @NonNull View viewLine,
      @NonNull View viewSp) {
    this.rootView = rootView;
    this.etFeedBack = etFeedBack;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvCommonQuestion = tvCommonQuestion;
    this.tvContactUs = tvContactUs;
    this.tvSendFeed = tvSendFeed;
    this.tvTextNumber = tvTextNumber;
    this.viewLine = viewLine;
    this.viewSp = viewSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach=false, so the caller must place getRoot() into a
    // container or activity content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false keeps the return value as the layout root itself rather than the
    // parent, which bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Calling with attachToParent true and a null parent fails
      // with a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Lookups follow a fixed order from et_feed_back to view_sp. If both tv_send_feed and
    // view_line were absent, the message would name tv_send_feed, because the search stops there.
    missingId: {
      id = R.id.et_feed_back;
      EditText etFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (etFeedBack == null) {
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

      id = R.id.tv_common_question;
      TextView tvCommonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonQuestion == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_send_feed;
      TextView tvSendFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFeed == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_sp;
      View viewSp = ViewBindings.findChildViewById(rootView, id);
      if (viewSp == null) {
        break missingId;
      }

      // The nine locals reach the constructor only on this path. Any break above skips it, so a
      // partly filled holder is never built.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, etFeedBack, loadingView,
          topBar, tvCommonQuestion, tvContactUs, tvSendFeed, tvTextNumber, viewLine, viewSp);
    }
    // id keeps the value of the failed lookup because each step assigns it before searching. That
    // value is the one reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
