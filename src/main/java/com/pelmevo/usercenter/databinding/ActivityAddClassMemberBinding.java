/*
 * Binds the add-class-member screen to typed views. Inflate loads
 * R.layout.activity_add_class_member, bind looks up the six required children by ID, and the
 * private constructor stores them with the root. A lookup that finds nothing aborts bind with a
 * NullPointerException carrying the resource name, so callers never receive a partly filled
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

public final class ActivityAddClassMemberBinding implements ViewBinding {
  /**
   * Root of the layout. Bind casts the view it is given to ConstraintLayout, so any other root
   * type fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final RecyclerView listViewTeamMember;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final View viewLine;

  private ActivityAddClassMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchMember, @NonNull RecyclerView listViewTeamMember,
      @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvAddMember, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etSearchMember = etSearchMember;
    this.listViewTeamMember = listViewTeamMember;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvAddMember = tvAddMember;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClassMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClassMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attachment happens only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_class_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClassMemberBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the ID of the view that was not found.
    int id;
    // Lookups run in declaration order and id is reassigned before each one, so the first missing
    // view decides the message. If et_search_member and list_view_team_member exist but
    // loading_view does not, the lookups stop there and the later IDs are never checked.
    missingId: {
      id = R.id.et_search_member;
      EditText etSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMember == null) {
        break missingId;
      }

      id = R.id.list_view_team_member;
      RecyclerView listViewTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (listViewTeamMember == null) {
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

      id = R.id.tv_add_member;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityAddClassMemberBinding((ConstraintLayout) rootView, etSearchMember,
          listViewTeamMember, loadingView, topBar, tvAddMember, viewLine);
    }
    // Reached only by a break. GetResourceName expands the ID into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
