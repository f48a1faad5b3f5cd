/*
 * Holds direct references to the views of the viewholder_type_1017 layout: the ConstraintLayout
 * root, a SimpleDraweeView cover image and three TextViews. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by id and calls the private
 * constructor only when every one is found. A missing child ends bind with a NullPointerException
 * naming that id, so the layout and the lookups here must change together.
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
public final class ViewholderType1017Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNewsRoot;

  @NonNull
  public final SimpleDraweeView imageNewsCover;

  @NonNull
  public final TextView tvNewsFrom;

  @NonNull
  public final TextView tvNewsSolution;

  @NonNull
  public final TextView tvNewsTitle;

  private ViewholderType1017Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNewsRoot, @NonNull SimpleDraweeView imageNewsCover,
      @NonNull TextView tvNewsFrom, @NonNull TextView tvNewsSolution,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.clNewsRoot = clNewsRoot;
    this.imageNewsCover = imageNewsCover;
    this.tvNewsFrom = tvNewsFrom;
    this.tvNewsSolution = tvNewsSolution;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderType1017Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderType1017Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false so the parent's layout params apply, then
    // adds the view itself. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.viewholder_type_1017, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderType1017Binding bind(@NonNull View rootView) {
    // The root is exposed as clNewsRoot, so clNewsRoot and rootView are one object. A root that is
    // not a ConstraintLayout fails here with ClassCastException before any lookup.
    ConstraintLayout clNewsRoot = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before the lookup, so after a break, id holds the first view not
    // found. The checks run in the order cover, from, solution, title.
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

      id = R.id.tv_news_solution;
      TextView tvNewsSolution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSolution == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ViewholderType1017Binding((ConstraintLayout) rootView, clNewsRoot, imageNewsCover,
          tvNewsFrom, tvNewsSolution, tvNewsTitle);
    }
    // getResourceName gives the full resource name. For example, a missing tv_news_from gives a
    // message ending in "<package>:id/tv_news_from".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
