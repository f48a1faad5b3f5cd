/*
 * Binds the course class item: a single TextView looked up under a ConstraintLayout root. inflate
 * creates the layout and hands its root to bind, which either returns a holder with both views or
 * throws an exception naming the missing id.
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

public final class ItemCourseClassLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClassName;

  private ItemCourseClassLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching happens separately
    // below. A true attachToParent with a null parent therefore throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_course_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and falls through to the exception, with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new ItemCourseClassLayoutBinding((ConstraintLayout) rootView, tvClassName);
    }
    // getResourceName gives a name in the form "<package>:id/tv_class_name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
