/*
 * Binds the viewholder_search_type_1108 layout, which holds an IndicatorView, a
 * ColorfulShadowView, a TextView and a DynamicHeightViewPager under a ConstraintLayout root. Each
 * inflate overload inflates the layout and passes the root to bind. bind finds the four children
 * by id and stores them in final fields, throwing with the resource name of the first child it
 * cannot find.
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

import com.pelmevo.common.common.widget.ColorfulShadowView;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.DynamicHeightViewPager;
import com.pelmevo.usercenter.widget.IndicatorView;

public final class ViewholderSearchType1108Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ColorfulShadowView shadow;

  @NonNull
  public final TextView text;

  @NonNull
  public final DynamicHeightViewPager viewPager;

  private ViewholderSearchType1108Binding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicatorView, @NonNull ColorfulShadowView shadow,
      @NonNull TextView text, @NonNull DynamicHeightViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.shadow = shadow;
    this.text = text;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1108Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1108Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens below. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.viewholder_search_type_1108, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1108Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups go indicatorView, shadow, text, viewPager. A break leaves id at the one that
    // returned null, so if shadow is missing, indicatorView was found and the error names shadow.
    missingId: {
      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.shadow;
      ColorfulShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById returns the view already typed as DynamicHeightViewPager, so the
      // declared type must match what the layout holds under this id.
      DynamicHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four children exist at this point, and the root is cast to ConstraintLayout.
      return new ViewholderSearchType1108Binding((ConstraintLayout) rootView, indicatorView, shadow,
          text, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
