/*
 * Binds the widget_live_try_layout layout, rooted in a LinearLayout, to four typed fields. The
 * inflate methods produce the root and pass it to bind. bind checks each of the four ids in turn
 * and throws on the first absent one rather than returning a partly filled binding.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

public final class WidgetLiveTryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTryWatchDesc;

  @NonNull
  public final TextView tvLiveTryAction;

  @NonNull
  public final TextView tvLiveTryVip;

  /**
   * Bound to the id tv_live_tyr_status as spelled; renaming that id in the layout also requires
   * changing the reference in bind.
   */
  @NonNull
  public final TextView tvLiveTyrStatus;

  private WidgetLiveTryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTryWatchDesc, @NonNull TextView tvLiveTryAction,
      @NonNull TextView tvLiveTryVip, @NonNull TextView tvLiveTyrStatus) {
    this.rootView = rootView;
    this.llTryWatchDesc = llTryWatchDesc;
    this.tvLiveTryAction = tvLiveTryAction;
    this.tvLiveTryVip = tvLiveTryVip;
    this.tvLiveTyrStatus = tvLiveTyrStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLiveTryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLiveTryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching, when asked
    // for, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_live_try_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLiveTryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error path after this block can name whichever view was
    // missing.
    missingId: {
      id = R.id.ll_try_watch_desc;
      LinearLayout llTryWatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (llTryWatchDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_try_action;
      TextView tvLiveTryAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTryAction == null) {
        break missingId;
      }

      id = R.id.tv_live_try_vip;
      TextView tvLiveTryVip = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTryVip == null) {
        break missingId;
      }

      id = R.id.tv_live_tyr_status;
      TextView tvLiveTyrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTyrStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; calling bind on a view of another type throws
      // ClassCastException.
      return new WidgetLiveTryLayoutBinding((LinearLayout) rootView, llTryWatchDesc, tvLiveTryAction,
          tvLiveTryVip, tvLiveTyrStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id yields a NullPointerException whose message is the fixed prefix followed by the
    // id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
