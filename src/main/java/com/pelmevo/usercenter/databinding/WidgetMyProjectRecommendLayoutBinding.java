/*
 * Wraps a layout whose ConstraintLayout root holds a second ConstraintLayout, a RecyclerView, two
 * TextViews, a MediumBoldTextView and a plain View, each exposed as a final field. The inflate
 * overloads pass the inflated root to bind. bind looks up all six children in field order and
 * either returns a new instance or throws naming the first one absent.
 */
package com.pelmevo.usercenter.databinding;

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

import com.common.frame.widget.MediumBoldTextView;
import com.pelmevo.usercenter.R;

public final class WidgetMyProjectRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView; the root itself is reached
   * only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final RecyclerView listViewRecommend;

  @NonNull
  public final TextView tvEmptyDefault;

  @NonNull
  public final TextView tvLoginAction;

  @NonNull
  public final MediumBoldTextView tvRecommend;

  @NonNull
  public final View viewLine2;

  private WidgetMyProjectRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommend, @NonNull RecyclerView listViewRecommend,
      @NonNull TextView tvEmptyDefault, @NonNull TextView tvLoginAction,
      @NonNull MediumBoldTextView tvRecommend, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clRecommend = clRecommend;
    this.listViewRecommend = listViewRecommend;
    this.tvEmptyDefault = tvEmptyDefault;
    this.tvLoginAction = tvLoginAction;
    this.tvRecommend = tvRecommend;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMyProjectRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMyProjectRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_my_project_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMyProjectRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The six checks run in a fixed order and each stores its ID in id first. For example, if
    // tv_empty_default and tv_login_action are both absent, the break happens at tv_empty_default,
    // id still holds that ID, and only that name appears in the exception.
    missingId: {
      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.list_view_recommend;
      RecyclerView listViewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (listViewRecommend == null) {
        break missingId;
      }

      id = R.id.tv_empty_default;
      TextView tvEmptyDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDefault == null) {
        break missingId;
      }

      id = R.id.tv_login_action;
      TextView tvLoginAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAction == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      MediumBoldTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException before
      // any instance exists.
      return new WidgetMyProjectRecommendLayoutBinding((ConstraintLayout) rootView, clRecommend,
          listViewRecommend, tvEmptyDefault, tvLoginAction, tvRecommend, viewLine2);
    }
    // getResourceName gives a readable name of the form package:id/entry, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
