/*
 * Binds R.layout.widget_try_watch_length_layout: the inflate overloads produce its root, and bind
 * resolves the single TextView tv_try_watch_length, returning a binding that holds it and the
 * ConstraintLayout root, or throwing NullPointerException naming the id if the text view is
 * absent.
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

public final class WidgetTryWatchLengthLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTryWatchLength;

  private WidgetTryWatchLengthLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTryWatchLength) {
    this.rootView = rootView;
    this.tvTryWatchLength = tvTryWatchLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTryWatchLengthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTryWatchLengthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates detached so that root is the layout root itself. Attaching happens separately,
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_try_watch_length_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTryWatchLengthLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the missing view.
    int id;
    missingId: {
      // id is set before the search so that the error path below can report the id whether or not
      // the lookup succeeds.
      id = R.id.tv_try_watch_length;
      TextView tvTryWatchLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTryWatchLength == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for a view of any
      // other type even when the text view is found.
      return new WidgetTryWatchLengthLayoutBinding((ConstraintLayout) rootView, tvTryWatchLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
