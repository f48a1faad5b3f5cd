package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

/**
 * <p>
 * Holds all the Views declared in the layout resource R.layout.emoji_cell along
 * with convenience methods for using {@linkplain ViewBinding binding}.
 * </p>
 *
 */
public final class EmojiCellBinding implements ViewBinding {
  /**
   * Root of emoji_cell. bind() casts the given view to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEmoji;

  private EmojiCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageEmoji) {
    this.rootView = rootView;
    this.imageEmoji = imageEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.EmojiCellBinding} from the given {@link android.view.LayoutInflater}.
   */
  @NonNull
  public static EmojiCellBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return EmojiCellBinding.inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.EmojiCellBinding} from the given {@link android.view.LayoutInflater}, and {@code root} as the view's parent.
   */
  @NonNull
  public static EmojiCellBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated with attachToRoot false, so root only supplies layout params, and
    // attaching is done by hand below. When attachToRoot is true, root must be non-null or addView
    // throws.
    View view = layoutInflater.inflate(R.layout.emoji_cell, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link EmojiCellBinding}.
   *
   * <p>The identifier-based binder logic will be invoked to perform the binding. The root view in
   * {@code rootView} must include all of the views bound by this class.
   *
   * @throws NullPointerException if one or more views described in the layout file, are missing from
   *     {@code rootView}.
   */
  @NonNull
  public static EmojiCellBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the code breaks out of this labeled block with id still holding that
    // view's ID, so the exception below names the missing view.
    missingId: {
      id = R.id.image_emoji;
      ImageView imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      return new EmojiCellBinding((ConstraintLayout) rootView, imageEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
