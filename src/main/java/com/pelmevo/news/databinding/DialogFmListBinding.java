/*
 * Binds the dialog_fm_list layout: inflate builds the view tree and passes its root to bind, which
 * finds five child views by id in a fixed order. bind returns an instance holding them and the
 * root only when all five are present; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.news.R;

public final class DialogFmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFmList;

  @NonNull
  public final RecyclerView listFmList;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvFmListTitle;

  /**
   * Typed only as View, so a view of any class with the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogFmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFmList, @NonNull RecyclerView listFmList,
      @NonNull TextView tvCloseDialog, @NonNull TextView tvFmListTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clFmList = clFmList;
    this.listFmList = listFmList;
    this.tvCloseDialog = tvCloseDialog;
    this.tvFmListTitle = tvFmListTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes produce no
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields the layout root with params for that
    // parent; the next step attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFmListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_fm_list;
      // The lookup searches the root's descendants; a view of another class under cl_fm_list fails
      // the assignment with ClassCastException rather than reaching the null check.
      ConstraintLayout clFmList = ViewBindings.findChildViewById(rootView, id);
      if (clFmList == null) {
        break missingId;
      }

      id = R.id.list_fm_list;
      RecyclerView listFmList = ViewBindings.findChildViewById(rootView, id);
      if (listFmList == null) {
        break missingId;
      }

      id = R.id.tv_close_dialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_fm_list_title;
      TextView tvFmListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmListTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, checked only after all five
      // lookups pass.
      return new DialogFmListBinding((ConstraintLayout) rootView, clFmList, listFmList,
          tvCloseDialog, tvFmListTitle, viewLine);
    }
    // For example, if only tv_fm_list_title is absent, id holds that id here and the message ends
    // with id/tv_fm_list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
