/*
 * Binds a features section whose layout is inflated straight into a caller-supplied parent, which
 * then serves as the binding's root. inflate requires that parent, inflates into it and runs bind
 * on it. bind looks up three ids under the given view in order and throws with the resource name
 * of the first missing one. The result holds final references only.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zgjkj.R;

/**
 * The `WidgetMyCommonFeaturesLayoutBinding` class is a View Binding
 * class that implements `ViewBinding` class.
 *
 * It provides references to views defined in the `widget_my_common_features_layout.xml` file for
 * inflating and binding to those views conveniently.
 */
public final class WidgetMyCommonFeaturesLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View, because it holds whatever view bind received, such as the parent passed
   * to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView listCommonFeatures;

  @NonNull
  public final TextView tvCommonFeatureTitleView;

  @NonNull
  public final View viewTop;

  private WidgetMyCommonFeaturesLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView listCommonFeatures, @NonNull TextView tvCommonFeatureTitleView,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.listCommonFeatures = listCommonFeatures;
    this.tvCommonFeatureTitleView = tvCommonFeatureTitleView;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMyCommonFeaturesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not checked at runtime, so a null parent is rejected here by hand.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with the two-argument inflate attaches the inflated views to parent at once.
    inflater.inflate(R.layout.widget_my_common_features_layout, parent);
    // Lookups then run under parent, so the three ids are searched among all of its descendants,
    // not only the views inflated here.
    return bind(parent);
  }

  @NonNull
  public static WidgetMyCommonFeaturesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.list_common_features;
      RecyclerView listCommonFeatures = ViewBindings.findChildViewById(rootView, id);
      if (listCommonFeatures == null) {
        break missingId;
      }

      id = R.id.tv_common_feature_title_view;
      TextView tvCommonFeatureTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonFeatureTitleView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is passed without a cast, so bind accepts a view of any class.
      return new WidgetMyCommonFeaturesLayoutBinding(rootView, listCommonFeatures,
          tvCommonFeatureTitleView, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if list_common_features is absent, no later lookup runs, and the message ends with
    // its resource name, id/list_common_features.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
