/*
 * Turns the activity_about layout into a typed holder of its views: inflate loads the layout and
 * passes the root to bind, which finds seven child views by id and hands them, with the root cast
 * to ConstraintLayout, to the private constructor. Since bind is the only caller of that
 * constructor and returns only after every lookup succeeds, each public field of a returned
 * instance points at a view inside the tree that getRoot returns.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zgjkj.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAppLogo;

  @NonNull
  public final RecyclerView listAboutInfo;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCopyRightInfo;

  @NonNull
  public final TextView tvDeveloperEnter;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAppLogo,
      @NonNull RecyclerView listAboutInfo, @NonNull FrameLayout loadingView,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvAppVersion,
      @NonNull TextView tvCopyRightInfo, @NonNull TextView tvDeveloperEnter) {
    this.rootView = rootView;
    this.imageAppLogo = imageAppLogo;
    this.listAboutInfo = listAboutInfo;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvAppVersion = tvAppVersion;
    this.tvCopyRightInfo = tvCopyRightInfo;
    this.tvDeveloperEnter = tvDeveloperEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root instead of parent,
    // while a non-null parent still supplies layout params; the root is then added by hand so bind
    // always gets the layout root. With attachToParent true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view's id
    // and skips the remaining lookups; if imageAppLogo and listAboutInfo are found but
    // loading_view is not, id equals R.id.loading_view here.
    missingId: {
      id = R.id.imageAppLogo;
      ImageView imageAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageAppLogo == null) {
        break missingId;
      }

      id = R.id.list_about_info;
      RecyclerView listAboutInfo = ViewBindings.findChildViewById(rootView, id);
      if (listAboutInfo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCopyRightInfo;
      TextView tvCopyRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRightInfo == null) {
        break missingId;
      }

      id = R.id.tvDeveloperEnter;
      TextView tvDeveloperEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperEnter == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, imageAppLogo, listAboutInfo,
          loadingView, topBar, tvAppVersion, tvCopyRightInfo, tvDeveloperEnter);
    }
    // For that example the message ends with the entry name id/loading_view, taken from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
