/*
 * Binds widget_doc_ebook_try_read_layout to a holder with a BottomStateButton and two TextViews
 * under its ConstraintLayout root. inflate produces the view tree and passes its root to bind.
 * bind finds state_button, tv_content_tips and tv_read_complete in that order and throws naming
 * the first absent ID, so a returned binding always has all three.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.BottomStateButton;

public final class WidgetDocEbookTryReadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's BottomStateButton. A view of another class under state_button fails the
   * implicit cast in bind with ClassCastException rather than failing the null check.
   */
  @NonNull
  public final BottomStateButton stateButton;

  @NonNull
  public final TextView tvContentTips;

  @NonNull
  public final TextView tvReadComplete;

  private WidgetDocEbookTryReadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomStateButton stateButton, @NonNull TextView tvContentTips,
      @NonNull TextView tvReadComplete) {
    this.rootView = rootView;
    this.stateButton = stateButton;
    this.tvContentTips = tvContentTips;
    this.tvReadComplete = tvReadComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDocEbookTryReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDocEbookTryReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false. Attaching, when
    // requested, is done by addView before bind.
    View root = inflater.inflate(R.layout.widget_doc_ebook_try_read_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDocEbookTryReadLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.state_button;
      BottomStateButton stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.tv_content_tips;
      TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      id = R.id.tv_read_complete;
      TextView tvReadComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvReadComplete == null) {
        break missingId;
      }

      return new WidgetDocEbookTryReadLayoutBinding((ConstraintLayout) rootView, stateButton,
          tvContentTips, tvReadComplete);
    }
    // Reached only through a break. id then names the first of the three lookups that returned
    // null, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
