/*
 * Binds the item_todos_invitation layout, whose root is the project's ConstrainLayoutRoundView,
 * exposing eight child views as typed final fields. inflate builds the tree from the layout and
 * passes it to bind, which looks up each child under the root in turn and throws a
 * NullPointerException naming the first absent id. When all are found it builds the holder, whose
 * getRoot returns the root with its own type.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.ConstrainLayoutRoundView;
import com.pelmevo.usercenter.R;

public final class ItemTodosInvitationBinding implements ViewBinding {
  /**
   * Declared with the exact root class so getRoot can return ConstrainLayoutRoundView and callers
   * need no cast.
   */
  @NonNull
  private final ConstrainLayoutRoundView rootView;

  @NonNull
  public final TextView todoDuration;

  @NonNull
  public final ImageView todoIcon;

  @NonNull
  public final View todoLine;

  @NonNull
  public final TextView todoName;

  @NonNull
  public final TextView todoProject;

  @NonNull
  public final TextView todoProjectTxt;

  @NonNull
  public final TextView todoTypeName;

  @NonNull
  public final TextView todoView;

  private ItemTodosInvitationBinding(@NonNull ConstrainLayoutRoundView rootView,
      @NonNull TextView todoDuration, @NonNull ImageView todoIcon, @NonNull View todoLine,
      @NonNull TextView todoName, @NonNull TextView todoProject, @NonNull TextView todoProjectTxt,
      @NonNull TextView todoTypeName, @NonNull TextView todoView) {
    this.rootView = rootView;
    this.todoDuration = todoDuration;
    this.todoIcon = todoIcon;
    this.todoLine = todoLine;
    this.todoName = todoName;
    this.todoProject = todoProject;
    this.todoProjectTxt = todoProjectTxt;
    this.todoTypeName = todoTypeName;
    this.todoView = todoView;
  }

  @Override
  @NonNull
  public ConstrainLayoutRoundView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodosInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodosInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params during inflation while addView below attaches the view;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_todos_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodosInvitationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.todo_duration;
      TextView todoDuration = ViewBindings.findChildViewById(rootView, id);
      if (todoDuration == null) {
        break missingId;
      }

      id = R.id.todo_icon;
      ImageView todoIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoIcon == null) {
        break missingId;
      }

      id = R.id.todo_line;
      View todoLine = ViewBindings.findChildViewById(rootView, id);
      if (todoLine == null) {
        break missingId;
      }

      id = R.id.todo_name;
      TextView todoName = ViewBindings.findChildViewById(rootView, id);
      if (todoName == null) {
        break missingId;
      }

      id = R.id.todo_project;
      TextView todoProject = ViewBindings.findChildViewById(rootView, id);
      if (todoProject == null) {
        break missingId;
      }

      id = R.id.todo_project_txt;
      TextView todoProjectTxt = ViewBindings.findChildViewById(rootView, id);
      if (todoProjectTxt == null) {
        break missingId;
      }

      id = R.id.todo_type_name;
      TextView todoTypeName = ViewBindings.findChildViewById(rootView, id);
      if (todoTypeName == null) {
        break missingId;
      }

      id = R.id.todo_view;
      TextView todoView = ViewBindings.findChildViewById(rootView, id);
      if (todoView == null) {
        break missingId;
      }

      // All eight children are found before this cast, so a root that is not a
      // ConstrainLayoutRoundView fails only here, with ClassCastException.
      return new ItemTodosInvitationBinding((ConstrainLayoutRoundView) rootView, todoDuration,
          todoIcon, todoLine, todoName, todoProject, todoProjectTxt, todoTypeName, todoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
