/*
 * Holds direct references to the views of the viewholder_type_1018 layout: a ConstraintLayout
 * root, a SimpleDraweeView cover image and two TextViews. The inflate overloads inflate the layout
 * and pass the root to bind. bind resolves each child by id and builds the binding only when all
 * three are found. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.pelmevo.news.databinding;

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
import com.pelmevo.news.R;

/**
 * {@link ViewBinding} provides a straightforward way to bind your XML layouts to views.
 */
public final class ViewholderType1018Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageNewsCover;

  @NonNull
  public final TextView tvNewsFrom;

  @NonNull
  public final TextView tvNewsTitle;

  private ViewholderType1018Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageNewsCover, @NonNull TextView tvNewsFrom,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.imageNewsCover = imageNewsCover;
    this.tvNewsFrom = tvNewsFrom;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderType1018Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderType1018Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_type_1018, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderType1018Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view, checked in the
    // order cover, from, title.
    missingId: {
      id = R.id.image_news_cover;
      SimpleDraweeView imageNewsCover = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (imageNewsCover == null) {
        break missingId;
      }

      id = R.id.tv_news_from;
      TextView tvNewsFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsFrom == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, and it is reached only after
      // all three lookups succeed.
      return new ViewholderType1018Binding((ConstraintLayout) rootView, imageNewsCover, tvNewsFrom,
          tvNewsTitle);
    }
    // The exception message carries the full resource name of the id that failed, not the bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
