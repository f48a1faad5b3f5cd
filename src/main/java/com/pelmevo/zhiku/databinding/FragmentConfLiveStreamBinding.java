/*
 * Wraps the fragment_conf_live_stream layout, exposing its GridPickerView, FrameLayout and
 * RecyclerView under a ConstraintLayout root. It has the same view set and lookup order as
 * FragmentConfCastBinding but reads its own layout resource. inflate builds the tree unattached,
 * adds it to the parent when asked and hands the root to bind. bind resolves date_picker,
 * loading_view and recyclerView in turn and throws on the first one that is missing.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.GridPickerView;

public final class FragmentConfLiveStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridPickerView datePicker;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentConfLiveStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridPickerView datePicker, @NonNull FrameLayout loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout root even when a parent is given; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_conf_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfLiveStreamBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.date_picker;
      GridPickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentConfLiveStreamBinding((ConstraintLayout) rootView, datePicker, loadingView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the full resource name. For example, a
    // layout lacking date_picker fails with that name before loading_view is even checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
