/*
 * Gives typed access to the seven child views of the contact dialog layout and to its
 * ConstraintLayout root. Callers either call inflate, which inflates the layout and passes the new
 * root to bind, or call bind on a root they already have. bind looks up every child by id and
 * builds the object only when all are found. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

public final class FragmentLiveContactUsDialogBinding implements ViewBinding {
  /**
   * Holds the view handed to bind. bind casts it to ConstraintLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactBottom;

  @NonNull
  public final ImageView contactClose;

  @NonNull
  public final TextView contactSaveImage;

  @NonNull
  public final TextView contactText1;

  @NonNull
  public final TextView contactText2;

  @NonNull
  public final ImageView contactTop;

  @NonNull
  public final SimpleDraweeView qrCode;

  private FragmentLiveContactUsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactBottom, @NonNull ImageView contactClose,
      @NonNull TextView contactSaveImage, @NonNull TextView contactText1,
      @NonNull TextView contactText2, @NonNull ImageView contactTop,
      @NonNull SimpleDraweeView qrCode) {
    this.rootView = rootView;
    this.contactBottom = contactBottom;
    this.contactClose = contactClose;
    this.contactSaveImage = contactSaveImage;
    this.contactText1 = contactText1;
    this.contactText2 = contactText2;
    this.contactTop = contactTop;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveContactUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveContactUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root and not the parent;
    // a parent, if given, only supplies LayoutParams. When attachToParent is true the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_contact_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveContactUsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks to the throw with id still set to
    // the lookup that failed. If contact_bottom is found but contact_close is not, the last five
    // ids are never searched and only contact_close is reported.
    missingId: {
      id = R.id.contact_bottom;
      ImageView contactBottom = ViewBindings.findChildViewById(rootView, id);
      if (contactBottom == null) {
        break missingId;
      }

      id = R.id.contact_close;
      ImageView contactClose = ViewBindings.findChildViewById(rootView, id);
      if (contactClose == null) {
        break missingId;
      }

      id = R.id.contact_save_image;
      TextView contactSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (contactSaveImage == null) {
        break missingId;
      }

      id = R.id.contact_text1;
      TextView contactText1 = ViewBindings.findChildViewById(rootView, id);
      if (contactText1 == null) {
        break missingId;
      }

      id = R.id.contact_text2;
      TextView contactText2 = ViewBindings.findChildViewById(rootView, id);
      if (contactText2 == null) {
        break missingId;
      }

      id = R.id.contact_top;
      ImageView contactTop = ViewBindings.findChildViewById(rootView, id);
      if (contactTop == null) {
        break missingId;
      }

      id = R.id.qr_code;
      SimpleDraweeView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      return new FragmentLiveContactUsDialogBinding((ConstraintLayout) rootView, contactBottom,
          contactClose, contactSaveImage, contactText1, contactText2, contactTop, qrCode);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
