/*
 * Holds direct references to the views of the viewholder_type_1019 layout: a ConstraintLayout
 * root, a date tag ImageView, two TextViews and two views stored as plain Views. inflate builds
 * the view tree and bind turns it into a binding. bind looks up the five children in a fixed order
 * and calls the private constructor only once all are present. The first missing child raises a
 * NullPointerException whose message is that child's resource name.
 */
package com.pelmevo.news.databinding;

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

import com.pelmevo.news.R;

/**
 * {@link ViewBinding} provides a straightforward way to bind your XML layouts to views.
 */
public final class ViewholderType1019Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDateTag;

  @NonNull
  public final TextView tvNewsContent;

  @NonNull
  public final TextView tvNewsDate;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ViewholderType1019Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDateTag, @NonNull TextView tvNewsContent,
      @NonNull TextView tvNewsDate, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.imageDateTag = imageDateTag;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsDate = tvNewsDate;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderType1019Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderType1019Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but attach false, then adds the root when
    // attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.viewholder_type_1019, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderType1019Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_date_tag;
      ImageView imageDateTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDateTag == null) {
        break missingId;
      }

      id = R.id.tv_news_content;
      TextView tvNewsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tv_news_date;
      TextView tvNewsDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      // No cast here, so the lookup can only fail by returning null, never with
      // ClassCastException.
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after every child has been found.
      return new ViewholderType1019Binding((ConstraintLayout) rootView, imageDateTag,
          tvNewsContent, tvNewsDate, viewLine2, viewLine3);
    }
    // For example, if only view_line_3 is absent, the four earlier checks pass and the message
    // ends in "<package>:id/view_line_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
