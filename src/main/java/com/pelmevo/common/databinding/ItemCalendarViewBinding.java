package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;
import com.pelmevo.common.common.widget.calendar.CalendarItemView;

/**
 * <p>
 * Holds all the Views declared in the layout resource R.layout.item_calendar_view along
 * with convenience methods for using {@linkplain ViewBinding binding}.
 * </p>
 *
 */
public final class ItemCalendarViewBinding implements ViewBinding {
  /**
   * bind() casts the given view to ConstraintLayout, so the item_calendar_view root must keep that
   * type or binding throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarItemView calendarItemView;

  private ItemCalendarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarItemView calendarItemView) {
    this.rootView = rootView;
    this.calendarItemView = calendarItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.ItemCalendarViewBinding} from the given {@link android.view.LayoutInflater}.
   */
  @NonNull
  public static ItemCalendarViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return ItemCalendarViewBinding.inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.ItemCalendarViewBinding} from the given {@link android.view.LayoutInflater}, and {@code root} as the view's parent.
   */
  @NonNull
  public static ItemCalendarViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false keeps root as a source of layout params only. The view is attached afterwards
    // only if asked, and root must then be non-null or addView throws.
    View view = layoutInflater.inflate(R.layout.item_calendar_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ItemCalendarViewBinding}.
   *
   * <p>The identifier-based binder logic will be invoked to perform the binding. The root view in
   * {@code rootView} must include all of the views bound by this class.
   *
   * @throws NullPointerException if one or more views described in the layout file, are missing from
   *     {@code rootView}.
   */
  @NonNull
  public static ItemCalendarViewBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required view. If it is absent, the block is left with id set to its ID,
    // and the NullPointerException below names it.
    missingId: {
      id = R.id.calendar_item_view;
      CalendarItemView calendarItemView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemView == null) {
        break missingId;
      }

      // The lookup returns whatever view has this ID. The assignment above fails with
      // ClassCastException if that view is not a CalendarItemView.
      return new ItemCalendarViewBinding((ConstraintLayout) rootView, calendarItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
