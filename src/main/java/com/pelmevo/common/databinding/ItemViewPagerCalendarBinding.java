package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

/**
 * <p>
 * Holds all the Views declared in the layout resource R.layout.item_view_pager_calendar along
 * with convenience methods for using {@linkplain ViewBinding binding}.
 * </p>
 *
 */
public final class ItemViewPagerCalendarBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, since bind() casts to it. A different root type in
   * item_view_pager_calendar makes binding throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemViewPagerCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.ItemViewPagerCalendarBinding} from the given {@link android.view.LayoutInflater}.
   */
  @NonNull
  public static ItemViewPagerCalendarBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return ItemViewPagerCalendarBinding.inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.ItemViewPagerCalendarBinding} from the given {@link android.view.LayoutInflater}, and {@code root} as the view's parent.
   */
  @NonNull
  public static ItemViewPagerCalendarBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With false, root only supplies layout params. Attaching is done below when requested, and it
    // requires a non-null root.
    View view = layoutInflater.inflate(R.layout.item_view_pager_calendar, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ItemViewPagerCalendarBinding}.
   *
   * <p>The identifier-based binder logic will be invoked to perform the binding. The root view in
   * {@code rootView} must include all of the views bound by this class.
   *
   * @throws NullPointerException if one or more views described in the layout file, are missing from
   *     {@code rootView}.
   */
  @NonNull
  public static ItemViewPagerCalendarBinding bind(@NonNull View rootView) {
    int id;
    // There is one required view. If it is not found, the block exits with id holding its ID for
    // the exception below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemViewPagerCalendarBinding((ConstraintLayout) rootView, recyclerView);
    }
    // The numeric ID is mapped to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
