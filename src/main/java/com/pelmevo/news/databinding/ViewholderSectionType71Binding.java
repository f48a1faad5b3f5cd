/*
 * Binds the viewholder_section_type71 layout without data binding. inflate creates the view and
 * passes it to bind, which looks up three required children by id and wraps them with the root
 * ConstraintLayout. A missing child ends the lookup early and raises an error naming that id, so a
 * layout change that drops one of these views fails at bind time.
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

public final class ViewholderSectionType71Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sectionImg;

  @NonNull
  public final TextView sectionRead;

  @NonNull
  public final TextView sectionTitle;

  private ViewholderSectionType71Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sectionImg, @NonNull TextView sectionRead,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionImg = sectionImg;
    this.sectionRead = sectionRead;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSectionType71Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSectionType71Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps layout params from the parent, and the view is added
    // separately below.
    View root = inflater.inflate(R.layout.viewholder_section_type71, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSectionType71Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.section_img;
      SimpleDraweeView sectionImg = ViewBindings.findChildViewById(rootView, id);
      if (sectionImg == null) {
        break missingId;
      }

      id = R.id.section_read;
      TextView sectionRead = ViewBindings.findChildViewById(rootView, id);
      if (sectionRead == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new ViewholderSectionType71Binding((ConstraintLayout) rootView, sectionImg,
          sectionRead, sectionTitle);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
