/*
 * Binds widget_horizontal_category_layout to a DotIndicatorView, an AutoHeightViewPager and two
 * plain views, held together with the ConstraintLayout root. inflate builds the tree and delegates
 * to bind. bind searches the IDs indicator, v1, v2 and vp in that order and throws on the first
 * one missing. Success yields an instance whose five references never change.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.AutoHeightViewPager;
import com.pelmevo.zhiku.widget.DotIndicatorView;

public final class WidgetHorizontalCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotIndicatorView indicator;

  /**
   * Declared only as View, so any view class under this ID is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final AutoHeightViewPager vp;

  private WidgetHorizontalCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotIndicatorView indicator, @NonNull View v1, @NonNull View v2,
      @NonNull AutoHeightViewPager vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.v1 = v1;
    this.v2 = v2;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHorizontalCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHorizontalCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The addView below attaches the
    // root before bind runs.
    View root = inflater.inflate(R.layout.widget_horizontal_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHorizontalCategoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported. For example, if only vp is missing,
    // indicator, v1 and v2 are found first and the message names <package>:id/vp.
    missingId: {
      id = R.id.indicator;
      DotIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.vp;
      AutoHeightViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new WidgetHorizontalCategoryLayoutBinding((ConstraintLayout) rootView, indicator, v1,
          v2, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
