/*
 * Inflates the conference agenda fragment layout and binds a GridPickerView date picker, a
 * FrameLayout loading view and a RecyclerView. Both inflate overloads route through bind, which
 * resolves the three children in order. It then wraps them with the ConstraintLayout root, and a
 * missing child raises NullPointerException naming its resource.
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

public final class FragmentConfAgendaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * GridPickerView is a widget from this project. A view of another class at date_picker fails
   * with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final GridPickerView datePicker;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentConfAgendaBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentConfAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params, and the root is added below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conf_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfAgendaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookup order decides the reported id. If loading_view and recyclerView are both absent, the
    // date picker is found, the second lookup breaks out and the message names loading_view.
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

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // here, after all three lookups passed.
      return new FragmentConfAgendaBinding((ConstraintLayout) rootView, datePicker, loadingView,
          recyclerView);
    }
    // getResourceName converts the id left by the failed lookup into a readable resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
