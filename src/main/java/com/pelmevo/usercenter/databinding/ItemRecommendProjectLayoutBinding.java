/*
 * Binds a recommended project row: a cover image, a type icon, action, name, time and type text,
 * all under a ConstraintLayout root. inflate creates item_recommend_project_layout and delegates
 * to bind. bind resolves the six children in a fixed order and constructs the binding only when
 * none is missing. A missing view stops the search at once and raises a NullPointerException
 * carrying that view's resource name. The public fields are final, so each instance refers to
 * exactly the views found during its bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.MediumBoldTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public final class ItemRecommendProjectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageProjectCover;

  @NonNull
  public final ImageView imageProjectType;

  @NonNull
  public final TextView tvProjectAction;

  @NonNull
  public final MediumBoldTextView tvProjectName;

  @NonNull
  public final TextView tvProjectTime;

  @NonNull
  public final TextView tvProjectType;

  /**
   * Four parameters are TextView or a subtype, so the compiler cannot catch a swapped argument in
   * the call from bind. That call has to list the views in this order.
   */
  private ItemRecommendProjectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageProjectCover, @NonNull ImageView imageProjectType,
      @NonNull TextView tvProjectAction, @NonNull MediumBoldTextView tvProjectName,
      @NonNull TextView tvProjectTime, @NonNull TextView tvProjectType) {
    this.rootView = rootView;
    this.imageProjectCover = imageProjectCover;
    this.imageProjectType = imageProjectType;
    this.tvProjectAction = tvProjectAction;
    this.tvProjectName = tvProjectName;
    this.tvProjectTime = tvProjectTime;
    this.tvProjectType = tvProjectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendProjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendProjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the root receives parent's layout params without being added.
    // attachToParent then triggers an explicit addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_recommend_project_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendProjectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the failed view. For
    // example, if only tv_project_action is missing, the cover and type icon are found, and the
    // error reports tv_project_action.
    missingId: {
      id = R.id.image_project_cover;
      SimpleDraweeView imageProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (imageProjectCover == null) {
        break missingId;
      }

      id = R.id.image_project_type;
      ImageView imageProjectType = ViewBindings.findChildViewById(rootView, id);
      if (imageProjectType == null) {
        break missingId;
      }

      id = R.id.tv_project_action;
      TextView tvProjectAction = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectAction == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      // The generic lookup casts on this assignment. If the view under tv_project_name is not a
      // MediumBoldTextView, this line throws ClassCastException instead of reaching the
      // missing-view path.
      MediumBoldTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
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

      // All six lookups succeeded at this point. The root must be a ConstraintLayout or the cast
      // throws.
      return new ItemRecommendProjectLayoutBinding((ConstraintLayout) rootView, imageProjectCover,
          imageProjectType, tvProjectAction, tvProjectName, tvProjectTime, tvProjectType);
    }
    // Turns the failing id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
