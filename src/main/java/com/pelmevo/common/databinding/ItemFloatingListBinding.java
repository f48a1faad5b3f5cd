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
 * Holds all the Views declared in the layout resource R.layout.item_floating_list along
 * with convenience methods for using {@linkplain ViewBinding binding}.
 * </p>
 *
 */
public final class ItemFloatingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View line;

  /**
   * root is the same object as rootView, exposed as a public field. It is not found by ID and
   * never needs a null check.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private ItemFloatingListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageView delete, @NonNull View line, @NonNull ConstraintLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.delete = delete;
    this.line = line;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.ItemFloatingListBinding} from the given {@link android.view.LayoutInflater}.
   */
  @NonNull
  public static ItemFloatingListBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return ItemFloatingListBinding.inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.ItemFloatingListBinding} from the given {@link android.view.LayoutInflater}, and {@code root} as the view's parent.
   */
  @NonNull
  public static ItemFloatingListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout params during inflation. The view is added to root by hand when
    // attachToRoot is true, which needs root to be non-null.
    View view = layoutInflater.inflate(R.layout.item_floating_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ItemFloatingListBinding}.
   *
   * <p>The identifier-based binder logic will be invoked to perform the binding. The root view in
   * {@code rootView} must include all of the views bound by this class.
   *
   * @throws NullPointerException if one or more views described in the layout file, are missing from
   *     {@code rootView}.
   */
  @NonNull
  public static ItemFloatingListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first missing view ends the block with its ID left
    // in id. Only that one view is named in the exception.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup happens here: the root view itself fills this field. id is not updated, so it
      // still holds the previous view's ID until the next lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemFloatingListBinding((ConstraintLayout) rootView, author, delete, line, root,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
