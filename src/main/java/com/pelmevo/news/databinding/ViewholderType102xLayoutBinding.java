/*
 * Declares the eleven typed view fields of the viewholder_type_102x_layout binding. A subclass
 * fills them through the protected constructor. The static inflate and bind methods only route to
 * ViewDataBinding and DataBindingUtil with this layout's id. They return the concrete binding as
 * this abstract type. The overloads without a component use DataBindingUtil.getDefaultComponent(),
 * and the deprecated ones take the component as a plain Object.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.news.R;

public abstract class ViewholderType102xLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageBig;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserTypeFlag;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final FollowTextview tvFollowView;

  @NonNull
  public final TextView tvNewsSolution;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvSetTop;

  @NonNull
  public final TextView tvUserInstitution;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed fields the binding tracks.
   * The subclass passes 0, and the views arrive already resolved.
   */
  protected ViewholderType102xLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageBig, UserHeadView imageUserHead,
      ImageView imageUserTypeFlag, LinearLayout llUserInfo, FollowTextview tvFollowView,
      TextView tvNewsSolution, TextView tvNewsTitle, TextView tvReadNumber, TextView tvSetTop,
      TextView tvUserInstitution, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBig = imageBig;
    this.imageUserHead = imageUserHead;
    this.imageUserTypeFlag = imageUserTypeFlag;
    this.llUserInfo = llUserInfo;
    this.tvFollowView = tvFollowView;
    this.tvNewsSolution = tvNewsSolution;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReadNumber = tvReadNumber;
    this.tvSetTop = tvSetTop;
    this.tvUserInstitution = tvUserInstitution;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ViewholderType102xLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderType102xLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above without a parent: the view is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType102xLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.viewholder_type_102x_layout and returns the binding that
    // DataBindingUtil creates for it. attachToRoot is handled by the inflater, so a null root with
    // attachToRoot true does not attach anything.
    return ViewDataBinding.<ViewholderType102xLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_102x_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderType102xLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<ViewholderType102xLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_102x_layout, null, false, component);
  }

  public static ViewholderType102xLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType102xLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast back to this abstract type.
    return (ViewholderType102xLayoutBinding)bind(component, view, R.layout.viewholder_type_102x_layout);
  }
}
