/*
 * Wraps the view tree of the activity_team_class_detail layout and exposes its seven required
 * children as typed final fields, three of them TeamClassDetailCardView cards. inflate builds the
 * tree and defers to bind. bind looks up each child by id and throws on the first one missing, so
 * a returned instance always has every field set.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.TeamClassDetailCardView;
import com.pelmevo.usercenter.widget.TeamClassDetailTopView;

public final class ActivityTeamClassDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * electiveCard, expiredCard and majorCard share one view type and are told apart only by their
   * ids.
   */
  @NonNull
  public final TeamClassDetailCardView electiveCard;

  @NonNull
  public final TeamClassDetailCardView expiredCard;

  @NonNull
  public final TextView hint;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TeamClassDetailCardView majorCard;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TeamClassDetailTopView topView;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityTeamClassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamClassDetailCardView electiveCard,
      @NonNull TeamClassDetailCardView expiredCard, @NonNull TextView hint,
      @NonNull FrameLayout loadingView, @NonNull TeamClassDetailCardView majorCard,
      @NonNull TopNavigationWidgets topBar, @NonNull TeamClassDetailTopView topView) {
    this.rootView = rootView;
    this.electiveCard = electiveCard;
    this.expiredCard = expiredCard;
    this.hint = hint;
    this.loadingView = loadingView;
    this.majorCard = majorCard;
    this.topBar = topBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Every public field is a view that bind found under this root.
    return rootView;
  }

  @NonNull
  public static ActivityTeamClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, so it gets that parent's layout
    // params. It is added afterwards only when attachToParent is true, and true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_team_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamClassDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the failure path can name the view that was not found.
    int id;
    // Lookups run in the order electiveCard, expiredCard, hint, loading_view, majorCard, top_bar,
    // topView. A missing expiredCard, for instance, breaks out with id set to R.id.expiredCard,
    // and the later lookups never run.
    missingId: {
      id = R.id.electiveCard;
      TeamClassDetailCardView electiveCard = ViewBindings.findChildViewById(rootView, id);
      if (electiveCard == null) {
        break missingId;
      }

      id = R.id.expiredCard;
      TeamClassDetailCardView expiredCard = ViewBindings.findChildViewById(rootView, id);
      if (expiredCard == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.majorCard;
      TeamClassDetailCardView majorCard = ViewBindings.findChildViewById(rootView, id);
      if (majorCard == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topView;
      TeamClassDetailTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a tree whose root is not a
      // ConstraintLayout.
      return new ActivityTeamClassDetailBinding((ConstraintLayout) rootView, electiveCard,
          expiredCard, hint, loadingView, majorCard, topBar, topView);
    }
    // Resolves the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
