package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

/**
 * <p>
 * Holds all the Views declared in the layout resource R.layout.emoji_keyboard along
 * with convenience methods for using {@linkplain ViewBinding binding}.
 * </p>
 *
 */
public final class EmojiKeyboardBinding implements ViewBinding {
  /**
   * bind() casts the given view to this type, so the emoji_keyboard root must stay a
   * ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final RecyclerView listViewEmoji;

  private EmojiKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewDelete, @NonNull RecyclerView listViewEmoji) {
    this.rootView = rootView;
    this.imageViewDelete = imageViewDelete;
    this.listViewEmoji = listViewEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.EmojiKeyboardBinding} from the given {@link android.view.LayoutInflater}.
   */
  @NonNull
  public static EmojiKeyboardBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return EmojiKeyboardBinding.inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.EmojiKeyboardBinding} from the given {@link android.view.LayoutInflater}, and {@code root} as the view's parent.
   */
  @NonNull
  public static EmojiKeyboardBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with false lets root supply layout params without attaching. Attaching happens
    // only on request, and then root must be non-null.
    View view = layoutInflater.inflate(R.layout.emoji_keyboard, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link EmojiKeyboardBinding}.
   *
   * <p>The identifier-based binder logic will be invoked to perform the binding. The root view in
   * {@code rootView} must include all of the views bound by this class.
   *
   * @throws NullPointerException if one or more views described in the layout file, are missing from
   *     {@code rootView}.
   */
  @NonNull
  public static EmojiKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order, and the first missing one ends the search. id keeps that
    // view's ID for the message below, so a later missing view goes unreported.
    missingId: {
      id = R.id.image_view_delete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.list_view_emoji;
      RecyclerView listViewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (listViewEmoji == null) {
        break missingId;
      }

      return new EmojiKeyboardBinding((ConstraintLayout) rootView, imageViewDelete, listViewEmoji);
    }
    // The numeric ID is turned into its resource name so the message shows the name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
