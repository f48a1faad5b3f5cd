/*
 * Binds item_agenda_detail_list_discussion, keeping its ConstraintLayout root and three TextViews,
 * castName, castQuestion and castTitle, as typed fields. The inflate overloads create the root and
 * pass it to bind, which looks up the three IDs in that order. bind returns a complete binding or
 * throws a NullPointerException naming the first missing ID.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

public final class ItemAgendaDetailListDiscussionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView castName;

  @NonNull
  public final TextView castQuestion;

  @NonNull
  public final TextView castTitle;

  private ItemAgendaDetailListDiscussionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView castName, @NonNull TextView castQuestion, @NonNull TextView castTitle) {
    this.rootView = rootView;
    this.castName = castName;
    this.castQuestion = castQuestion;
    this.castTitle = castTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaDetailListDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaDetailListDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached only in the next step, so bind receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_agenda_detail_list_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaDetailListDiscussionBinding bind(@NonNull View rootView) {
    int id;
    // For example, if cast_question is missing, id stays at R.id.cast_question when the block
    // exits, and cast_title is never searched.
    missingId: {
      id = R.id.cast_name;
      TextView castName = ViewBindings.findChildViewById(rootView, id);
      if (castName == null) {
        break missingId;
      }

      id = R.id.cast_question;
      TextView castQuestion = ViewBindings.findChildViewById(rootView, id);
      if (castQuestion == null) {
        break missingId;
      }

      id = R.id.cast_title;
      TextView castTitle = ViewBindings.findChildViewById(rootView, id);
      if (castTitle == null) {
        break missingId;
      }

      return new ItemAgendaDetailListDiscussionBinding((ConstraintLayout) rootView, castName,
          castQuestion, castTitle);
    }
    // The message uses the resource name rather than the raw integer ID, so it names the view as
    // the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
