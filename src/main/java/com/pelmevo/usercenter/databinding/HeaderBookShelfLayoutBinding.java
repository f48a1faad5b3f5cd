/*
 * Wraps the header_book_shelf_layout view tree so callers get typed, non-null handles to its
 * image, text and divider views. Both inflate overloads end in bind, which looks up each required
 * child by id before the constructor runs. A binding therefore exists only when every child was
 * found; otherwise bind throws naming the missing id.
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

import com.pelmevo.usercenter.R;

public final class HeaderBookShelfLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNoBook;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final View viewLine;

  private HeaderBookShelfLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageNoBook, @NonNull TextView tvNoData, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageNoBook = imageNoBook;
    this.tvNoData = tvNoData;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBookShelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBookShelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach=false so the inflater can build layout params from it, and
    // attaching happens only through addView below. That means attachToParent=true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_book_shelf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBookShelfLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id just looked up, so when the labeled block is left early, the message
    // below names the first missing view.
    int id;
    missingId: {
      id = R.id.image_no_book;
      ImageView imageNoBook = ViewBindings.findChildViewById(rootView, id);
      if (imageNoBook == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new HeaderBookShelfLayoutBinding((ConstraintLayout) rootView, imageNoBook, tvNoData,
          viewLine);
    }
    // Reached only through a break, after at least one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
