/*
 * View binding for the ad-check item. inflate loads item_check_ad_layout, and bind then finds the
 * one required image view by id. The returned binding exposes that image view together with the
 * root ConstraintLayout.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

/**
 * 检查广告
 */
public final class ItemCheckAdLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageAdCover;

  private ItemCheckAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageAdCover) {
    this.rootView = rootView;
    this.imageAdCover = imageAdCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout params apply, but never attaches the view there;
    // the view is added by hand only when asked, and a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.item_check_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path while id still
    // holds the missing view's id.
    missingId: {
      id = R.id.image_ad_cover;
      SimpleDraweeView imageAdCover = ViewBindings.findChildViewById(rootView, id);
      if (imageAdCover == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemCheckAdLayoutBinding((ConstraintLayout) rootView, imageAdCover);
    }
    // Turns the id into its resource name, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
