/*
 * Binds the thirteen child views of a project row under a ConstraintLayout root. These include a
 * type image, a RecyclerView for sub-projects, a MediumBoldTextView for the name, a StyleTextView
 * for the status, and plain TextViews for times, ownership, actions, case, task and agenda links.
 * inflate builds item_project_layout and passes the root to bind. bind resolves the ids one by one
 * in a fixed order and constructs the binding only if every lookup succeeds. Its first null lookup
 * ends the search with a NullPointerException naming that id. All fields are final, so a binding
 * is tied to the views it found when created.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.MediumBoldTextView;
import com.pelmevo.common.common.StyleTextView;
import com.pelmevo.usercenter.R;

public final class ItemProjectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProjectType;

  @NonNull
  public final RecyclerView listViewSubProject;

  @NonNull
  public final TextView tvBelongTo;

  @NonNull
  public final TextView tvBelongToView;

  @NonNull
  public final TextView tvMoreAgenda;

  @NonNull
  public final TextView tvProjectAction;

  @NonNull
  public final TextView tvProjectMyCase;

  @NonNull
  public final TextView tvProjectMyTask;

  @NonNull
  public final MediumBoldTextView tvProjectName;

  @NonNull
  public final TextView tvProjectSelectionTime;

  @NonNull
  public final StyleTextView tvProjectStatus;

  @NonNull
  public final TextView tvProjectTime;

  @NonNull
  public final TextView tvProjectType;

  /**
   * The parameters are positional, and ten of them are TextView, which the name and status views
   * also satisfy. Swapping two of them in the call from bind would still compile but would wire,
   * say, tvProjectTime to the type view, so the argument order there must match this list exactly.
   */
  private ItemProjectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProjectType, @NonNull RecyclerView listViewSubProject,
      @NonNull TextView tvBelongTo, @NonNull TextView tvBelongToView, @NonNull TextView tvMoreAgenda,
      @NonNull TextView tvProjectAction, @NonNull TextView tvProjectMyCase,
      @NonNull TextView tvProjectMyTask, @NonNull MediumBoldTextView tvProjectName,
      @NonNull TextView tvProjectSelectionTime, @NonNull StyleTextView tvProjectStatus,
      @NonNull TextView tvProjectTime, @NonNull TextView tvProjectType) {
    this.rootView = rootView;
    this.imageProjectType = imageProjectType;
    this.listViewSubProject = listViewSubProject;
    this.tvBelongTo = tvBelongTo;
    this.tvBelongToView = tvBelongToView;
    this.tvMoreAgenda = tvMoreAgenda;
    this.tvProjectAction = tvProjectAction;
    this.tvProjectMyCase = tvProjectMyCase;
    this.tvProjectMyTask = tvProjectMyTask;
    this.tvProjectName = tvProjectName;
    this.tvProjectSelectionTime = tvProjectSelectionTime;
    this.tvProjectStatus = tvProjectStatus;
    this.tvProjectTime = tvProjectTime;
    this.tvProjectType = tvProjectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets parent's layout params. addView then attaches it
    // only when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_project_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search order is image_project_type, list_view_sub_project, the belong-to views, and so
    // on down to tv_project_type. With both tv_project_status and tv_project_time missing, the
    // exception names tv_project_status, because that lookup runs first and breaks out.
    missingId: {
      id = R.id.image_project_type;
      ImageView imageProjectType = ViewBindings.findChildViewById(rootView, id);
      if (imageProjectType == null) {
        break missingId;
      }

      id = R.id.list_view_sub_project;
      RecyclerView listViewSubProject = ViewBindings.findChildViewById(rootView, id);
      if (listViewSubProject == null) {
        break missingId;
      }

      id = R.id.tv_belong_to;
      TextView tvBelongTo = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongTo == null) {
        break missingId;
      }

      id = R.id.tv_belong_to_view;
      TextView tvBelongToView = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongToView == null) {
        break missingId;
      }

      id = R.id.tv_more_agenda;
      TextView tvMoreAgenda = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAgenda == null) {
        break missingId;
      }

      id = R.id.tv_project_action;
      TextView tvProjectAction = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectAction == null) {
        break missingId;
      }

      id = R.id.tv_project_my_case;
      TextView tvProjectMyCase = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectMyCase == null) {
        break missingId;
      }

      id = R.id.tv_project_my_task;
      TextView tvProjectMyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectMyTask == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      // findChildViewById is generic, so the cast to MediumBoldTextView happens on this
      // assignment. A plain TextView under tv_project_name would throw ClassCastException here,
      // not a missing-view error.
      MediumBoldTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_selection_time;
      TextView tvProjectSelectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectSelectionTime == null) {
        break missingId;
      }

      id = R.id.tv_project_status;
      // The same applies here: the view under tv_project_status must be a StyleTextView or the
      // assignment throws.
      StyleTextView tvProjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.tv_project_type;
      TextView tvProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectType == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The arguments follow the constructor's
      // parameter order, not the lookup names.
      return new ItemProjectLayoutBinding((ConstraintLayout) rootView, imageProjectType,
          listViewSubProject, tvBelongTo, tvBelongToView, tvMoreAgenda, tvProjectAction,
          tvProjectMyCase, tvProjectMyTask, tvProjectName, tvProjectSelectionTime, tvProjectStatus,
          tvProjectTime, tvProjectType);
    }
    // Only reached through a break, so id names the single view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
