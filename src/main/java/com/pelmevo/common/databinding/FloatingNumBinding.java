package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

/**
 * <p>
 * Holds all the Views declared in the layout resource R.layout.floating_num along
 * with convenience methods for using {@linkplain ViewBinding binding}.
 * </p>
 *
 */
public final class FloatingNumBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, this root is a CardView. bind() casts to it, so the
   * floating_num root must stay a CardView or binding throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView floatingNum;

  /**
   * A Guideline is still a View in the tree, so it is looked up and required just like the visible
   * views. Removing it from the layout makes bind() throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView icon;

  private FloatingNumBinding(@NonNull CardView rootView, @NonNull TextView floatingNum,
      @NonNull Guideline guideline2, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.floatingNum = floatingNum;
    this.guideline2 = guideline2;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.FloatingNumBinding} from the given {@link android.view.LayoutInflater}.
   */
  @NonNull
  public static FloatingNumBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return FloatingNumBinding.inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.FloatingNumBinding} from the given {@link android.view.LayoutInflater}, and {@code root} as the view's parent.
   */
  @NonNull
  public static FloatingNumBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with false means root only supplies layout params. The view is added to root only
    // when attachToRoot is true, and root must then be non-null.
    View view = layoutInflater.inflate(R.layout.floating_num, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link FloatingNumBinding}.
   *
   * <p>The identifier-based binder logic will be invoked to perform the binding. The root view in
   * {@code rootView} must include all of the views bound by this class.
   *
   * @throws NullPointerException if one or more views described in the layout file, are missing from
   *     {@code rootView}.
   */
  @NonNull
  public static FloatingNumBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order. The first one that returns null leaves this block with
    // id set to that view's ID, which the exception message then reports.
    missingId: {
      id = R.id.floating_num;
      TextView floatingNum = ViewBindings.findChildViewById(rootView, id);
      if (floatingNum == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new FloatingNumBinding((CardView) rootView, floatingNum, guideline2, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
