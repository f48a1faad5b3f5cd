/*
 * Wraps the view tree of the activity_team_home layout and exposes fifteen of its children as
 * typed final fields. These are three TeamUnitView instances, a TeamClassDataView, a top bar, a
 * loading FrameLayout, and several TextView, LinearLayout, RelativeLayout and ImageView children.
 * Callers get an instance through inflate, which builds the tree and passes it to bind, or by
 * calling bind on an existing tree. bind resolves each child by id in a fixed order and throws on
 * the first missing one, so a returned binding never holds a null field.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.TeamClassDataView;
import com.pelmevo.usercenter.widget.TeamUnitView;

public final class ActivityTeamHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * classView, examView and exerciseView are the same view type and differ only by their layout
   * ids.
   */
  @NonNull
  public final TeamUnitView classView;

  @NonNull
  public final TeamUnitView examView;

  @NonNull
  public final TeamUnitView exerciseView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView moreNote;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noteContent;

  @NonNull
  public final TextView noteDatetime;

  /**
   * noteEmpty and tagContainer are both LinearLayout, so swapping their ids in the layout would
   * still bind without error.
   */
  @NonNull
  public final LinearLayout noteEmpty;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final TeamClassDataView studyData;

  @NonNull
  public final ImageView switchTeam;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TopNavigationWidgets topBar;

  /**
   * Takes the root plus the fifteen children that bind has already verified as non-null.
   */
  private ActivityTeamHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamUnitView classView, @NonNull TeamUnitView examView,
      @NonNull TeamUnitView exerciseView, @NonNull FrameLayout loadingView,
      @NonNull TextView moreNote, @NonNull TextView name, @NonNull TextView noteContent,
      @NonNull TextView noteDatetime, @NonNull LinearLayout noteEmpty,
      @NonNull RelativeLayout rlNote, @NonNull TeamClassDataView studyData,
      @NonNull ImageView switchTeam, @NonNull LinearLayout tagContainer,
      @NonNull ImageView teamLogo, @NonNull TopNavigationWidgets topBar) {
    this.rootView = rootView;
    this.classView = classView;
    this.examView = examView;
    this.exerciseView = exerciseView;
    this.loadingView = loadingView;
    this.moreNote = moreNote;
    this.name = name;
    this.noteContent = noteContent;
    this.noteDatetime = noteDatetime;
    this.noteEmpty = noteEmpty;
    this.rlNote = rlNote;
    this.studyData = studyData;
    this.switchTeam = switchTeam;
    this.tagContainer = tagContainer;
    this.teamLogo = teamLogo;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Every public field refers to a view found under this root.
    return rootView;
  }

  @NonNull
  public static ActivityTeamHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachment off sizes the root's layout params for that
    // parent. Attaching is then done by hand only when requested, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_team_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamHomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // Any null lookup breaks out before the constructor is reached. For example, if the four
    // lookups before more_note succeed but more_note is absent, id is R.id.more_note at the break.
    // The remaining ten lookups are skipped, so only that first missing view is reported.
    missingId: {
      id = R.id.classView;
      TeamUnitView classView = ViewBindings.findChildViewById(rootView, id);
      if (classView == null) {
        break missingId;
      }

      id = R.id.examView;
      TeamUnitView examView = ViewBindings.findChildViewById(rootView, id);
      if (examView == null) {
        break missingId;
      }

      id = R.id.exerciseView;
      TeamUnitView exerciseView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.more_note;
      TextView moreNote = ViewBindings.findChildViewById(rootView, id);
      if (moreNote == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note_content;
      TextView noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      id = R.id.note_datetime;
      TextView noteDatetime = ViewBindings.findChildViewById(rootView, id);
      if (noteDatetime == null) {
        break missingId;
      }

      id = R.id.note_empty;
      LinearLayout noteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (noteEmpty == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = ViewBindings.findChildViewById(rootView, id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.study_data;
      TeamClassDataView studyData = ViewBindings.findChildViewById(rootView, id);
      if (studyData == null) {
        break missingId;
      }

      id = R.id.switchTeam;
      ImageView switchTeam = ViewBindings.findChildViewById(rootView, id);
      if (switchTeam == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout, even
      // after all fifteen lookups succeed.
      return new ActivityTeamHomeBinding((ConstraintLayout) rootView, classView, examView,
          exerciseView, loadingView, moreNote, name, noteContent, noteDatetime, noteEmpty, rlNote,
          studyData, switchTeam, tagContainer, teamLogo, topBar);
    }
    // Converts the integer id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
