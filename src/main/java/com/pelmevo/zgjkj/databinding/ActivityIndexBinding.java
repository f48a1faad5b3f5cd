/*
 * Wraps the activity_index layout, whose root doubles as the clRoot field: bind looks up two child
 * views by id, takes clRoot straight from the root, then builds the holder. inflate loads the
 * layout and calls bind, so both paths share the same checks.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelmevo.zgjkj.R;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View bottomTabLine;

  /**
   * Same object as rootView and getRoot(); it is never looked up, so it cannot trigger the
   * missing-id error.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  private ActivityIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull View bottomTabLine,
      @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomTabLine = bottomTabLine;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups can fail here; if bottom_navigation is found but bottom_tab_line is not, id
    // holds R.id.bottom_tab_line when the block is left.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_tab_line;
      View bottomTabLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // before the constructor runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      return new ActivityIndexBinding((ConstraintLayout) rootView, bottomNavigation, bottomTabLine,
          clRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
