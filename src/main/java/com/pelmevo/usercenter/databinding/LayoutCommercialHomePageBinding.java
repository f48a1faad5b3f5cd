/*
 * Holds final references to the cover image, four text views and the RecyclerView of
 * layout_commercial_home_page, rooted at a ConstraintLayout. Views are resolved once in bind,
 * reached either directly or through inflate. The instance then exposes them as public fields for
 * the caller to use.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public final class LayoutCommercialHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as Fresco's SimpleDraweeView, so the layout must use that class under R.id.cover, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView enter;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final TextView official;

  /**
   * The RecyclerView is bound bare; the adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private LayoutCommercialHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView cover, @NonNull TextView enter, @NonNull TextView knowMore,
      @NonNull TextView official, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.enter = enter;
    this.knowMore = knowMore;
    this.official = official;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommercialHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommercialHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflated layout, not parent, is what bind receives;
    // attaching happens separately.
    View root = inflater.inflate(R.layout.layout_commercial_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommercialHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so whichever lookup returns null leaves its own id
    // for the error message below.
    missingId: {
      id = R.id.cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.know_more;
      TextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.official;
      TextView official = ViewBindings.findChildViewById(rootView, id);
      if (official == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, so none of the public fields is ever null.
      return new LayoutCommercialHomePageBinding((ConstraintLayout) rootView, cover, enter,
          knowMore, official, recyclerView, title);
    }
    // getResourceName turns the failing int id into its package-qualified name, for example one
    // ending in id/know_more when know_more is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
