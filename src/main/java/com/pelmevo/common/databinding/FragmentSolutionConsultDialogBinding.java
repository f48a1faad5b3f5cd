package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

/**
 * <p>
 * Holds all the Views declared in the layout resource R.layout.fragment_solution_consult_dialog along
 * with convenience methods for using {@linkplain ViewBinding binding}.
 * </p>
 *
 */
public final class FragmentSolutionConsultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  /**
   * This is a nested ConstraintLayout found by ID. It is a separate view from rootView, the
   * layout's own root.
   */
  @NonNull
  public final ConstraintLayout consultContainer;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final ImageView imageCloseDialog;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView note1;

  @NonNull
  public final TextView note2;

  @NonNull
  public final TextView note3;

  @NonNull
  public final ImageView wechatQr;

  private FragmentSolutionConsultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull ConstraintLayout consultContainer,
      @NonNull EditText editMessage, @NonNull ImageView imageCloseDialog, @NonNull TextView note,
      @NonNull TextView note1, @NonNull TextView note2, @NonNull TextView note3,
      @NonNull ImageView wechatQr) {
    this.rootView = rootView;
    this.button = button;
    this.consultContainer = consultContainer;
    this.editMessage = editMessage;
    this.imageCloseDialog = imageCloseDialog;
    this.note = note;
    this.note1 = note1;
    this.note2 = note2;
    this.note3 = note3;
    this.wechatQr = wechatQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.FragmentSolutionConsultDialogBinding} from the given {@link android.view.LayoutInflater}.
   */
  @NonNull
  public static FragmentSolutionConsultDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return FragmentSolutionConsultDialogBinding.inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new {@link com.pelmevo.common.databinding.FragmentSolutionConsultDialogBinding} from the given {@link android.view.LayoutInflater}, and {@code root} as the view's parent.
   */
  @NonNull
  public static FragmentSolutionConsultDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With false, root only provides layout params for the inflated view. Attaching is a separate
    // step, and it needs a non-null root when attachToRoot is true.
    View view = layoutInflater.inflate(R.layout.fragment_solution_consult_dialog, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link FragmentSolutionConsultDialogBinding}.
   *
   * <p>The identifier-based binder logic will be invoked to perform the binding. The root view in
   * {@code rootView} must include all of the views bound by this class.
   *
   * @throws NullPointerException if one or more views described in the layout file, are missing from
   *     {@code rootView}.
   */
  @NonNull
  public static FragmentSolutionConsultDialogBinding bind(@NonNull View rootView) {
    int id;
    // There are nine lookups in field order. The first null ends the block with id holding that
    // view's ID, so only one name is reported even if several views are absent.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.consult_container;
      ConstraintLayout consultContainer = ViewBindings.findChildViewById(rootView, id);
      if (consultContainer == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.image_close_dialog;
      ImageView imageCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseDialog == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note1;
      TextView note1 = ViewBindings.findChildViewById(rootView, id);
      if (note1 == null) {
        break missingId;
      }

      id = R.id.note2;
      TextView note2 = ViewBindings.findChildViewById(rootView, id);
      if (note2 == null) {
        break missingId;
      }

      id = R.id.note3;
      TextView note3 = ViewBindings.findChildViewById(rootView, id);
      if (note3 == null) {
        break missingId;
      }

      id = R.id.wechat_qr;
      ImageView wechatQr = ViewBindings.findChildViewById(rootView, id);
      if (wechatQr == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned a view, so each @NonNull field
      // receives a non-null reference.
      return new FragmentSolutionConsultDialogBinding((ConstraintLayout) rootView, button,
          consultContainer, editMessage, imageCloseDialog, note, note1, note2, note3, wechatQr);
    }
    // The numeric ID is mapped back to its resource name so the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
