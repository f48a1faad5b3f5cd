/*
 * Declares the data-binding base for fragment_course_catalog_layout, holding ten views the layout
 * exposes by id, among them a RecyclerView, a Banner, a NestedScrollView and a FrameLayout. The
 * class is abstract; FragmentCourseCatalogLayoutBindingImpl supplies the views through the
 * protected constructor. The static inflate and bind methods that take no component fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind to create the
 * instance.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.zhiku.R;
import com.youth.banner.Banner;

public abstract class FragmentCourseCatalogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catalogListView;

  @NonNull
  public final ImageView catalogNoteContainerClose;

  @NonNull
  public final View catalogNoteDivider;

  @NonNull
  public final TextView catalogNoteTitle;

  @NonNull
  public final Banner catalogNoteViewpager;

  @NonNull
  public final ImageView imageCatalogNext;

  @NonNull
  public final ImageView imageCatalogPrevious;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final NestedScrollView scrollViewNote;

  @NonNull
  public final TextView tvCatalogName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * are stored as given, without null checks.
   */
  protected FragmentCourseCatalogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView catalogListView, ImageView catalogNoteContainerClose,
      View catalogNoteDivider, TextView catalogNoteTitle, Banner catalogNoteViewpager,
      ImageView imageCatalogNext, ImageView imageCatalogPrevious, FrameLayout loadingView,
      NestedScrollView scrollViewNote, TextView tvCatalogName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogListView = catalogListView;
    this.catalogNoteContainerClose = catalogNoteContainerClose;
    this.catalogNoteDivider = catalogNoteDivider;
    this.catalogNoteTitle = catalogNoteTitle;
    this.catalogNoteViewpager = catalogNoteViewpager;
    this.imageCatalogNext = imageCatalogNext;
    this.imageCatalogPrevious = imageCatalogPrevious;
    this.loadingView = loadingView;
    this.scrollViewNote = scrollViewNote;
    this.tvCatalogName = tvCatalogName;
  }

  @NonNull
  public static FragmentCourseCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCourseCatalogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view. component is passed through as given.
    return ViewDataBinding.<FragmentCourseCatalogLayoutBinding>inflateInternal(inflater, R.layout.fragment_course_catalog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCourseCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the result is a detached view tree.
    return ViewDataBinding.<FragmentCourseCatalogLayoutBinding>inflateInternal(inflater, R.layout.fragment_course_catalog_layout, null, false, component);
  }

  @Deprecated
  public static FragmentCourseCatalogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result for this layout id is cast to this
    // class.
    return (FragmentCourseCatalogLayoutBinding)bind(component, view, R.layout.fragment_course_catalog_layout);
  }
}
