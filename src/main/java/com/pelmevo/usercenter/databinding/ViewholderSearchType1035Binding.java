/*
 * Wraps the viewholder_search_type_1035 layout. bind looks up its one required TextView under the
 * root and throws if it is absent, and inflate creates the view and then calls bind.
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

public final class ViewholderSearchType1035Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchTitle;

  private ViewholderSearchType1035Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1035Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends only by returning or by break. A break leaves id holding the missing
    // view's id for the error below.
    missingId: {
      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      return new ViewholderSearchType1035Binding((ConstraintLayout) rootView, tvSearchTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewholderSearchType1035Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1035Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.viewholder_search_type_1035, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
