/*
 * Holds the typed view fields for the activity_search layout and the static methods that create a
 * binding for it. The object itself comes from ViewDataBinding, which chooses the concrete
 * subclass for R.layout.activity_search. Each method casts that result back to this type. The
 * overloads that are not deprecated supply DataBindingUtil's default component and pass the call
 * on to the deprecated ones, which take the component explicitly.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final FrameLayout fragmentSearchContainer;

  @NonNull
  public final ImageView imageClearEdit;

  @NonNull
  public final RecyclerView listViewAssociate;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCancelSearch;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are the ones the subclass found while walking the tree.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchContent, FrameLayout fragmentSearchContainer, ImageView imageClearEdit,
      RecyclerView listViewAssociate, TopNavigationWidgets topBar, TextView tvCancelSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.fragmentSearchContainer = fragmentSearchContainer;
    this.imageClearEdit = imageClearEdit;
    this.listViewAssociate = listViewAssociate;
    this.topBar = topBar;
    this.tvCancelSearch = tvCancelSearch;
  }

  /**
   * For a tree already inflated from activity_search. The cast holds only if the view really comes
   * from that layout.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)ViewDataBinding.bind(component, view, R.layout.activity_search);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument overload with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal receives root and attachToRoot unchanged and decides the
    // attaching itself, so a null root with attachToRoot false is fine here.
    return (ActivitySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }
}
