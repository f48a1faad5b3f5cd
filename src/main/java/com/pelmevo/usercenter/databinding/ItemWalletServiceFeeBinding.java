/*
 * Binds item_wallet_service_fee, whose root is a ConstrainLayoutRoundView, to final fields for its
 * icon, two plain text views and five KeyValuesTextView views. getRoot and the constructor use
 * that root class, so the layout's root element must be of that type. inflate creates and
 * optionally attaches the tree, and bind then resolves all eight ids in order and throws on the
 * first missing one.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.ConstrainLayoutRoundView;
import com.pelmevo.common.common.widget.KeyValuesTextView;
import com.pelmevo.usercenter.R;

public final class ItemWalletServiceFeeBinding implements ViewBinding {
  /**
   * Typed as ConstrainLayoutRoundView because bind casts the root to that class; getRoot returns
   * it with that type.
   */
  @NonNull
  private final ConstrainLayoutRoundView rootView;

  /**
   * Five of the eight bound views share the KeyValuesTextView type. findChildViewById takes its
   * result type from the local variable, so a different class under that id fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final KeyValuesTextView feeAmount;

  @NonNull
  public final TextView feeDetail;

  @NonNull
  public final ImageView feeIcon;

  @NonNull
  public final KeyValuesTextView feePaymentDate;

  @NonNull
  public final KeyValuesTextView feePhase;

  @NonNull
  public final KeyValuesTextView feeProject;

  @NonNull
  public final KeyValuesTextView feeTime;

  @NonNull
  public final TextView feeTypeName;

  private ItemWalletServiceFeeBinding(@NonNull ConstrainLayoutRoundView rootView,
      @NonNull KeyValuesTextView feeAmount, @NonNull TextView feeDetail, @NonNull ImageView feeIcon,
      @NonNull KeyValuesTextView feePaymentDate, @NonNull KeyValuesTextView feePhase,
      @NonNull KeyValuesTextView feeProject, @NonNull KeyValuesTextView feeTime,
      @NonNull TextView feeTypeName) {
    this.rootView = rootView;
    this.feeAmount = feeAmount;
    this.feeDetail = feeDetail;
    this.feeIcon = feeIcon;
    this.feePaymentDate = feePaymentDate;
    this.feePhase = feePhase;
    this.feeProject = feeProject;
    this.feeTime = feeTime;
    this.feeTypeName = feeTypeName;
  }

  @Override
  @NonNull
  public ConstrainLayoutRoundView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_service_fee, parent, false);
    // Only this path attaches, and parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletServiceFeeBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order; a break from any of them skips the constructor and leaves
    // id set to the id that was just searched.
    missingId: {
      id = R.id.fee_amount;
      KeyValuesTextView feeAmount = ViewBindings.findChildViewById(rootView, id);
      if (feeAmount == null) {
        break missingId;
      }

      id = R.id.fee_detail;
      TextView feeDetail = ViewBindings.findChildViewById(rootView, id);
      if (feeDetail == null) {
        break missingId;
      }

      id = R.id.fee_icon;
      ImageView feeIcon = ViewBindings.findChildViewById(rootView, id);
      if (feeIcon == null) {
        break missingId;
      }

      id = R.id.fee_payment_date;
      KeyValuesTextView feePaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (feePaymentDate == null) {
        break missingId;
      }

      id = R.id.fee_phase;
      KeyValuesTextView feePhase = ViewBindings.findChildViewById(rootView, id);
      if (feePhase == null) {
        break missingId;
      }

      id = R.id.fee_project;
      KeyValuesTextView feeProject = ViewBindings.findChildViewById(rootView, id);
      if (feeProject == null) {
        break missingId;
      }

      id = R.id.fee_time;
      KeyValuesTextView feeTime = ViewBindings.findChildViewById(rootView, id);
      if (feeTime == null) {
        break missingId;
      }

      id = R.id.fee_type_name;
      TextView feeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (feeTypeName == null) {
        break missingId;
      }

      // Reached only once all eight views were found.
      return new ItemWalletServiceFeeBinding((ConstrainLayoutRoundView) rootView, feeAmount,
          feeDetail, feeIcon, feePaymentDate, feePhase, feeProject, feeTime, feeTypeName);
    }
    // Example: a layout missing fee_phase but holding every view looked up before it reports the
    // resource name of R.id.fee_phase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
