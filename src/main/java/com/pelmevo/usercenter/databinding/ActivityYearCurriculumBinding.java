/*
 * Declares the data-binding holder for the year curriculum layout, exposing seven views as public
 * final fields set once by the protected constructor. The inflate and bind overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those call the ViewDataBinding helpers with R.layout.activity_year_curriculum and
 * cast the result to this type, so the object created for that layout must extend this class.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityYearCurriculumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCurriculumSlogan;

  @NonNull
  public final RecyclerView listViewCurriculum;

  @NonNull
  public final RecyclerView listViewMonth;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCurriculumTips;

  @NonNull
  public final TextView tvCurriculumYear;

  /**
   * The binding component, root and local field count go to ViewDataBinding, which uses the count
   * to size its tracking of observable fields; the view arguments are stored as given.
   */
  protected ActivityYearCurriculumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCurriculumSlogan, RecyclerView listViewCurriculum,
      RecyclerView listViewMonth, FrameLayout loadingView, TopNavigationWidgets topBar,
      TextView tvCurriculumTips, TextView tvCurriculumYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCurriculumSlogan = imageCurriculumSlogan;
    this.listViewCurriculum = listViewCurriculum;
    this.listViewMonth = listViewMonth;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvCurriculumTips = tvCurriculumTips;
    this.tvCurriculumYear = tvCurriculumYear;
  }

  @NonNull
  public static ActivityYearCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with root null and attachToRoot false, so the inflated view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYearCurriculumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYearCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYearCurriculumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for a tree that was inflated
    // elsewhere.
    return (ActivityYearCurriculumBinding)bind(component, view, R.layout.activity_year_curriculum);
  }

  @NonNull
  @Deprecated
  public static ActivityYearCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; the helper's result is cast
    // down to this type.
    return (ActivityYearCurriculumBinding)inflateInternal(inflater, R.layout.activity_year_curriculum, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityYearCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityYearCurriculumBinding)inflateInternal(inflater, R.layout.activity_year_curriculum, null, false, component);
  }
}
