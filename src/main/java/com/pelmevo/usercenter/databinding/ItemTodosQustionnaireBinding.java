/*
 * Holds typed references to the views of the item_todos_qustionnaire layout so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves five child views by id and wraps them, with the root, in one immutable instance;
 * getRoot returns that root. If any child is missing, construction stops with an exception naming
 * the absent id, so an instance exists only when every field is non-null.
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

public final class ItemTodosQustionnaireBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to this type, so a layout root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstrainLayoutRoundView rootView;

  @NonNull
  public final TextView todoEdit;

  @NonNull
  public final ImageView todoIcon;

  @NonNull
  public final View todoLine;

  @NonNull
  public final TextView todoName;

  @NonNull
  public final TextView todoTypeName;

  private ItemTodosQustionnaireBinding(@NonNull ConstrainLayoutRoundView rootView,
      @NonNull TextView todoEdit, @NonNull ImageView todoIcon, @NonNull View todoLine,
      @NonNull TextView todoName, @NonNull TextView todoTypeName) {
    this.rootView = rootView;
    this.todoEdit = todoEdit;
    this.todoIcon = todoIcon;
    this.todoLine = todoLine;
    this.todoName = todoName;
    this.todoTypeName = todoTypeName;
  }

  @Override
  @NonNull
  public ConstrainLayoutRoundView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodosQustionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodosQustionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root, but attachment is left
    // false here and done by hand in the next step.
    View root = inflater.inflate(R.layout.item_todos_qustionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodosQustionnaireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.todo_edit;
      TextView todoEdit = ViewBindings.findChildViewById(rootView, id);
      if (todoEdit == null) {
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

      id = R.id.todo_type_name;
      TextView todoTypeName = ViewBindings.findChildViewById(rootView, id);
      if (todoTypeName == null) {
        break missingId;
      }

      return new ItemTodosQustionnaireBinding((ConstrainLayoutRoundView) rootView, todoEdit,
          todoIcon, todoLine, todoName, todoTypeName);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
