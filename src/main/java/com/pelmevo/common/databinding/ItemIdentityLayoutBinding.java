package com.pelmevo.common.databinding;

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

import com.pelmevo.common.R;

/**
 * <p>
 * Holds all the Views declared in the layout resource R.layout.item_identity_layout along
 * with convenience methods for using {@linkplain ViewBinding binding}.
 * </p>
 *
 */
public final class ItemIdentityLayoutBinding implements ViewBinding {
  /**
   * bind() casts the given view to ConstraintLayout, so the item_identity_layout root must stay
   * that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIdentity;

  @NonNull
  public final ImageView imageIdentitySelected;

  @NonNull
  public final TextView tvIdentityName;

  private ItemIdentityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIdentity, @NonNull ImageView imageIdentitySelected,
      @NonNull TextView tvIdentityName) {
    this.rootView = rootView;
    this.imageIdentity = imageIdentity;
    this.imageIdentitySelected = imageIdentitySelected;
    this.tvIdentityName = tvIdentityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.ItemIdentityLayoutBinding} from the given {@link android.view.LayoutInflater}.
   */
  @NonNull
  public static ItemIdentityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return ItemIdentityLayoutBinding.inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.ItemIdentityLayoutBinding} from the given {@link android.view.LayoutInflater}, and {@code root} as the view's parent.
   */
  @NonNull
  public static ItemIdentityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with false means root supplies layout params but the view is not attached. It is
    // added below only on request, and root must then be non-null.
    View view = layoutInflater.inflate(R.layout.item_identity_layout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ItemIdentityLayoutBinding}.
   *
   * <p>The identifier-based binder logic will be invoked to perform the binding. The root view in
   * {@code rootView} must include all of the views bound by this class.
   *
   * @throws NullPointerException if one or more views described in the layout file, are missing from
   *     {@code rootView}.
   */
  @NonNull
  public static ItemIdentityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. The first view not found leaves the block,
    // and the NullPointerException below reports that ID's resource name.
    missingId: {
      id = R.id.image_identity;
      ImageView imageIdentity = ViewBindings.findChildViewById(rootView, id);
      if (imageIdentity == null) {
        break missingId;
      }

      id = R.id.image_identity_selected;
      ImageView imageIdentitySelected = ViewBindings.findChildViewById(rootView, id);
      if (imageIdentitySelected == null) {
        break missingId;
      }

      id = R.id.tv_identity_name;
      TextView tvIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityName == null) {
        break missingId;
      }

      // Both image views and the name text were found, so the binding holds no null references.
      return new ItemIdentityLayoutBinding((ConstraintLayout) rootView, imageIdentity,
          imageIdentitySelected, tvIdentityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
