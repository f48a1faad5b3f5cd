package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;
import com.pelmevo.common.common.widget.RoundImageView;

/**
 * <p>
 * Holds all the Views declared in the layout resource R.layout.item_solution_common along
 * with convenience methods for using {@linkplain ViewBinding binding}.
 * </p>
 *
 */
public final class ItemSolutionCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView solutionConsult;

  @NonNull
  public final TextView solutionDesc;

  /**
   * The lookup hands back whatever view has this ID. If that view is not a RoundImageView, the
   * assignment in bind() throws ClassCastException rather than the NullPointerException used for a
   * missing view.
   */
  @NonNull
  public final RoundImageView solutionImage;

  /**
   * This field is typed as a plain View, so any view type with this ID satisfies it. Only its
   * absence makes bind() fail.
   */
  @NonNull
  public final View solutionLine;

  @NonNull
  public final TextView solutionTitle;

  private ItemSolutionCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView solutionConsult, @NonNull TextView solutionDesc,
      @NonNull RoundImageView solutionImage, @NonNull View solutionLine,
      @NonNull TextView solutionTitle) {
    this.rootView = rootView;
    this.solutionConsult = solutionConsult;
    this.solutionDesc = solutionDesc;
    this.solutionImage = solutionImage;
    this.solutionLine = solutionLine;
    this.solutionTitle = solutionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.ItemSolutionCommonBinding} from the given {@link android.view.LayoutInflater}.
   */
  @NonNull
  public static ItemSolutionCommonBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return ItemSolutionCommonBinding.inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.ItemSolutionCommonBinding} from the given {@link android.view.LayoutInflater}, and {@code root} as the view's parent.
   */
  @NonNull
  public static ItemSolutionCommonBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only gives layout params during inflation. The view is attached by hand when
    // attachToRoot is true, and root must not be null then.
    View view = layoutInflater.inflate(R.layout.item_solution_common, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ItemSolutionCommonBinding}.
   *
   * <p>The identifier-based binder logic will be invoked to perform the binding. The root view in
   * {@code rootView} must include all of the views bound by this class.
   *
   * @throws NullPointerException if one or more views described in the layout file, are missing from
   *     {@code rootView}.
   */
  @NonNull
  public static ItemSolutionCommonBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order. The first null exits the block with id set to that view's
    // ID, so the message names only the first missing view.
    missingId: {
      id = R.id.solution_consult;
      TextView solutionConsult = ViewBindings.findChildViewById(rootView, id);
      if (solutionConsult == null) {
        break missingId;
      }

      id = R.id.solution_desc;
      TextView solutionDesc = ViewBindings.findChildViewById(rootView, id);
      if (solutionDesc == null) {
        break missingId;
      }

      id = R.id.solution_image;
      RoundImageView solutionImage = ViewBindings.findChildViewById(rootView, id);
      if (solutionImage == null) {
        break missingId;
      }

      id = R.id.solution_line;
      View solutionLine = ViewBindings.findChildViewById(rootView, id);
      if (solutionLine == null) {
        break missingId;
      }

      id = R.id.solution_title;
      TextView solutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (solutionTitle == null) {
        break missingId;
      }

      return new ItemSolutionCommonBinding((ConstraintLayout) rootView, solutionConsult,
          solutionDesc, solutionImage, solutionLine, solutionTitle);
    }
    // The ID is converted to its resource name for the exception text, so a missing view shows up
    // by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
