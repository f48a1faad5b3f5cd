/*
 * Declares the data-binding form of a row layout: eight typed child view references plus static
 * factories that inflate or bind that layout. Each factory passes the layout id to the data
 * binding library, which returns the concrete binding object; the overloads without a component
 * argument fill in DataBindingUtil's default component before delegating. The class is abstract,
 * so instances only arise through these factories, and the constructor simply forwards the root
 * and field count upward and stores the views.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.usercenter.R;

public abstract class ViewholderTypeUser61LayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDocFiled;

  @NonNull
  public final SimpleDraweeView imageDocCover;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserTypeFlag;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvDocReadNumber;

  @NonNull
  public final TextView tvUserInstitution;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores views that a subclass has already located; the local field count goes to the base
   * class, which sizes its observable field tracking from it.
   */
  protected ViewholderTypeUser61LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDocFiled, SimpleDraweeView imageDocCover,
      UserHeadView imageUserHead, ImageView imageUserTypeFlag, TextView tvDocName,
      TextView tvDocReadNumber, TextView tvUserInstitution, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDocFiled = clDocFiled;
    this.imageDocCover = imageDocCover;
    this.imageUserHead = imageUserHead;
    this.imageUserTypeFlag = imageUserTypeFlag;
    this.tvDocName = tvDocName;
    this.tvDocReadNumber = tvDocReadNumber;
    this.tvUserInstitution = tvUserInstitution;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ViewholderTypeUser61LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload, so all
    // inflate paths share one code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderTypeUser61LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation for the parentless case; the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderTypeUser61LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id, honoring the attach flag, and returns the binding
    // the library associates with that layout.
    return ViewDataBinding.<ViewholderTypeUser61LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_user_61_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderTypeUser61LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root gets no layout params from a container here.
    return ViewDataBinding.<ViewholderTypeUser61LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_user_61_layout, null, false, component);
  }

  public static ViewholderTypeUser61LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderTypeUser61LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind resolves a binding for the given view and layout id; the cast relies on
    // that id mapping to this class.
    return (ViewholderTypeUser61LayoutBinding)bind(component, view, R.layout.viewholder_type_user_61_layout);
  }
}
