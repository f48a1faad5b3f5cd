/*
 * Binds the fragment_conf_live_agenda layout, a ConstraintLayout root with a FrameLayout and a
 * RecyclerView, to typed fields. inflate builds the tree without attaching it, adds it to the
 * parent when asked, and then calls bind; bind can also wrap an existing tree. A binding is only
 * built when both children are found; otherwise bind throws with the missing id's resource name.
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

public final class FragmentConfLiveAgendaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentConfLiveAgendaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfLiveAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfLiveAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conf_live_agenda, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfLiveAgendaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentConfLiveAgendaBinding((ConstraintLayout) rootView, loadingView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
