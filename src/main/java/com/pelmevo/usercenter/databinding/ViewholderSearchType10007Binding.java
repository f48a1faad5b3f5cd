/*
 * Gives typed access to the viewholder_search_type_10007 hierarchy: a ConstraintLayout root with a
 * Fresco SimpleDraweeView and three TextViews named for an ebook's author, description and title.
 * The inflate overloads create the tree from the layout resource and pass it to bind, which checks
 * each required id and returns the wrapped views.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public final class ViewholderSearchType10007Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageEbookCover;

  @NonNull
  public final TextView tvEbookAuthor;

  @NonNull
  public final TextView tvEbookDesc;

  @NonNull
  public final TextView tvEbookTitle;

  private ViewholderSearchType10007Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageEbookCover, @NonNull TextView tvEbookAuthor,
      @NonNull TextView tvEbookDesc, @NonNull TextView tvEbookTitle) {
    this.rootView = rootView;
    this.imageEbookCover = imageEbookCover;
    this.tvEbookAuthor = tvEbookAuthor;
    this.tvEbookDesc = tvEbookDesc;
    this.tvEbookTitle = tvEbookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType10007Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType10007Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; when attachToParent is
    // true the root is added afterwards, so a null parent is not allowed then.
    View root = inflater.inflate(R.layout.viewholder_search_type_10007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType10007Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view must be a SimpleDraweeView from the Fresco library; another class under this id
      // throws ClassCastException at this assignment.
      id = R.id.image_ebook_cover;
      SimpleDraweeView imageEbookCover = ViewBindings.findChildViewById(rootView, id);
      if (imageEbookCover == null) {
        break missingId;
      }

      id = R.id.tv_ebook_author;
      TextView tvEbookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_ebook_desc;
      TextView tvEbookDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookDesc == null) {
        break missingId;
      }

      id = R.id.tv_ebook_title;
      TextView tvEbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookTitle == null) {
        break missingId;
      }

      // Each field is set from a lookup that was checked for null, which is why all four can be
      // marked NonNull.
      return new ViewholderSearchType10007Binding((ConstraintLayout) rootView, imageEbookCover,
          tvEbookAuthor, tvEbookDesc, tvEbookTitle);
    }
    // id holds whichever lookup failed first, in the order cover, author, description, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
