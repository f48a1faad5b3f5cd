/*
 * Binds the item_team_note layout, exposing its content and datetime text views as typed final
 * fields. inflate builds the tree and passes it to bind, which looks up both children and throws
 * naming the first one absent; otherwise it returns a holder whose getRoot gives the top
 * ConstraintLayout.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class ItemTeamNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView teamNoteContent;

  @NonNull
  public final TextView teamNoteDatetime;

  private ItemTeamNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView teamNoteContent, @NonNull TextView teamNoteDatetime) {
    this.rootView = rootView;
    this.teamNoteContent = teamNoteContent;
    this.teamNoteDatetime = teamNoteDatetime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view is attached by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_team_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamNoteBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.team_note_content;
      TextView teamNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (teamNoteContent == null) {
        break missingId;
      }

      id = R.id.team_note_datetime;
      TextView teamNoteDatetime = ViewBindings.findChildViewById(rootView, id);
      if (teamNoteDatetime == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemTeamNoteBinding((ConstraintLayout) rootView, teamNoteContent,
          teamNoteDatetime);
    }
    // With both children missing, team_note_content is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
