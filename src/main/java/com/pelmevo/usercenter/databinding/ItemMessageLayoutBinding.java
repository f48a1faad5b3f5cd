/*
 * Gives typed access to the five views of item_message_layout, a SimpleDraweeView and four
 * TextViews, stored as final fields by the constructor. Each static method resolves to
 * ViewDataBinding.bind or inflateInternal with R.layout.item_message_layout. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent(). ItemMessageLayoutBindingImpl is the
 * subclass that finds the views and passes them in.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public abstract class ItemMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageUserHead;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMsgPointMessage;

  @NonNull
  public final TextView tvUserName;

  /**
   * Views are stored exactly as passed, so a caller must match this parameter order rather than
   * the order the views appear in the layout.
   */
  protected ItemMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageUserHead, TextView tvLastMessage, TextView tvMessageTime,
      TextView tvMsgPointMessage, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserHead = imageUserHead;
    this.tvLastMessage = tvLastMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvMsgPointMessage = tvMsgPointMessage;
    this.tvUserName = tvUserName;
  }

  /**
   * view must be the root of item_message_layout; the default component is used.
   */
  public static ItemMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater ignores attachToRoot and returns the unattached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned by the base bind to this type.
    return (ItemMessageLayoutBinding)bind(component, view, R.layout.item_message_layout);
  }

  @Deprecated
  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMessageLayoutBinding)inflateInternal(inflater, R.layout.item_message_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attaching.
    return (ItemMessageLayoutBinding)inflateInternal(inflater, R.layout.item_message_layout, null, false, component);
  }
}
