/*
 * Gives typed access to the views of the payment method item layout: a ConstraintLayout root with
 * a SimpleDraweeView icon, an ImageView, and two TextViews. Either inflate overload inflates the
 * layout and then calls bind, and bind also works on a root that was inflated elsewhere. bind
 * fetches each child by ID in field order and throws a NullPointerException naming the first
 * missing ID, so an instance is only created when all four views exist.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

public final class ItemPaymethodLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imagePayMethod;

  @NonNull
  public final ImageView imagePaySelect;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayMethod;

  private ItemPaymethodLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imagePayMethod, @NonNull ImageView imagePaySelect,
      @NonNull TextView tvPayDesc, @NonNull TextView tvPayMethod) {
    this.rootView = rootView;
    this.imagePayMethod = imagePayMethod;
    this.imagePaySelect = imagePaySelect;
    this.tvPayDesc = tvPayDesc;
    this.tvPayMethod = tvPayMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, the view bind expects;
    // attaching is done by the check that follows.
    View root = inflater.inflate(R.layout.item_paymethod_layout, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymethodLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block; id then holds the ID that was not found
    // and is used for the error below.
    missingId: {
      id = R.id.image_pay_method;
      SimpleDraweeView imagePayMethod = ViewBindings.findChildViewById(rootView, id);
      if (imagePayMethod == null) {
        break missingId;
      }

      id = R.id.image_pay_select;
      ImageView imagePaySelect = ViewBindings.findChildViewById(rootView, id);
      if (imagePaySelect == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root in the layout resource, or it throws
      // ClassCastException.
      return new ItemPaymethodLayoutBinding((ConstraintLayout) rootView, imagePayMethod,
          imagePaySelect, tvPayDesc, tvPayMethod);
    }
    // Reports the missing view by resource name; if the selection image is absent, the message
    // names R.id.image_pay_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
