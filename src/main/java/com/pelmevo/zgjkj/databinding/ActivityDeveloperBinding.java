/*
 * Wraps the activity_developer layout: bind resolves eleven child views by id, stopping at the
 * first one that is absent, and otherwise passes them with the cast root to the private
 * constructor. inflate is the usual entry point and always ends in bind, so a holder from either
 * path has every field set to a view within getRoot's tree. The fields include an EditText, a
 * RadioGroup and two RadioButtons alongside TextViews and plain Views.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zgjkj.R;

public final class ActivityDeveloperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCustomUrl;

  @NonNull
  public final RadioGroup rgHostUrl;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvClearUrl;

  /**
   * tvDebug and tvRelease are RadioButtons, not TextViews, so their ids must name RadioButton
   * views; whether they sit inside rgHostUrl is decided by the layout, not here.
   */
  @NonNull
  public final RadioButton tvDebug;

  @NonNull
  public final TextView tvOkHost;

  @NonNull
  public final RadioButton tvRelease;

  @NonNull
  public final TextView tvTestWeb;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Every parameter is stored as is with no null check here, because bind has already rejected any
   * null lookup before calling.
   */
  private ActivityDeveloperBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCustomUrl,
      @NonNull RadioGroup rgHostUrl, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvClearUrl, @NonNull RadioButton tvDebug, @NonNull TextView tvOkHost,
      @NonNull RadioButton tvRelease, @NonNull TextView tvTestWeb, @NonNull TextView tvView,
      @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.etCustomUrl = etCustomUrl;
    this.rgHostUrl = rgHostUrl;
    this.topBar = topBar;
    this.tvClearUrl = tvClearUrl;
    this.tvDebug = tvDebug;
    this.tvOkHost = tvOkHost;
    this.tvRelease = tvRelease;
    this.tvTestWeb = tvTestWeb;
    this.tvView = tvView;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout params yet returns the
    // root itself, which is what bind needs; addView then attaches it, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block replaces a chain of nested ifs: any failed lookup breaks out with id
    // still set to the view that was missing. If etCustomUrl is found but rgHostUrl is not, id is
    // R.id.rgHostUrl and the nine later lookups are skipped.
    missingId: {
      id = R.id.etCustomUrl;
      EditText etCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCustomUrl == null) {
        break missingId;
      }

      id = R.id.rgHostUrl;
      RadioGroup rgHostUrl = ViewBindings.findChildViewById(rootView, id);
      if (rgHostUrl == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvClearUrl;
      TextView tvClearUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvClearUrl == null) {
        break missingId;
      }

      id = R.id.tvDebug;
      RadioButton tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tvOkHost;
      TextView tvOkHost = ViewBindings.findChildViewById(rootView, id);
      if (tvOkHost == null) {
        break missingId;
      }

      id = R.id.tvRelease;
      RadioButton tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tvTestWeb;
      TextView tvTestWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvTestWeb == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      // viewLine1 is the last lookup, so reaching the return means all eleven views were found.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new ActivityDeveloperBinding((ConstraintLayout) rootView, etCustomUrl, rgHostUrl,
          topBar, tvClearUrl, tvDebug, tvOkHost, tvRelease, tvTestWeb, tvView, viewLine, viewLine1);
    }
    // The message names the failing id, for the example above ending in id/rgHostUrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
