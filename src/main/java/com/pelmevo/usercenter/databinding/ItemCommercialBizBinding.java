/*
 * View binding for the commercial-business item. inflate loads item_commercial_biz, then bind
 * looks up the desc and name text views under the root and wraps them with the root. Lookups run
 * in order, desc before name, and the first one not found stops binding with an exception that
 * names that id.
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

/**
 * 商务合作业务
 */
public final class ItemCommercialBizBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  private ItemCommercialBizBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommercialBizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommercialBizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets its layout params apply without attaching; a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_commercial_biz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommercialBizBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error path below reports whichever view was missing.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCommercialBizBinding((ConstraintLayout) rootView, desc, name);
    }
    // The resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
