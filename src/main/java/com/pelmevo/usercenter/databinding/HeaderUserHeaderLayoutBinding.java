/*
 * Binds header_user_header_layout, whose LinearLayout root also serves as the field
 * layoutUserCenterTop, along with eight counter and title TextViews. The inflate overloads create
 * the tree and hand its root to bind. bind resolves the text views one by one in a fixed order and
 * constructs the binding only when all of them are present. When one is missing, it throws and
 * names that id.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

/**
 * Every field is non-null once bind returns. Both rootView and layoutUserCenterTop refer to the
 * same LinearLayout instance.
 */
public final class HeaderUserHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself rather than a child found by lookup, so setting properties here
   * changes the whole header.
   */
  @NonNull
  public final LinearLayout layoutUserCenterTop;

  @NonNull
  public final TextView tvCollegeCount;

  @NonNull
  public final TextView tvHighHeaderActive1;

  @NonNull
  public final TextView tvHighHeaderActiveCount;

  @NonNull
  public final TextView tvHighHeaderCollegeTitle;

  @NonNull
  public final TextView tvHighHeaderContent;

  @NonNull
  public final TextView tvHighHeaderContentTitle;

  @NonNull
  public final TextView tvHighHeaderReadCount;

  @NonNull
  public final TextView tvStudyCount;

  /**
   * Parameter order must follow the field order. Because eight of the arguments are TextViews, the
   * compiler cannot catch a swap.
   */
  private HeaderUserHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutUserCenterTop, @NonNull TextView tvCollegeCount,
      @NonNull TextView tvHighHeaderActive1, @NonNull TextView tvHighHeaderActiveCount,
      @NonNull TextView tvHighHeaderCollegeTitle, @NonNull TextView tvHighHeaderContent,
      @NonNull TextView tvHighHeaderContentTitle, @NonNull TextView tvHighHeaderReadCount,
      @NonNull TextView tvStudyCount) {
    this.rootView = rootView;
    this.layoutUserCenterTop = layoutUserCenterTop;
    this.tvCollegeCount = tvCollegeCount;
    this.tvHighHeaderActive1 = tvHighHeaderActive1;
    this.tvHighHeaderActiveCount = tvHighHeaderActiveCount;
    this.tvHighHeaderCollegeTitle = tvHighHeaderCollegeTitle;
    this.tvHighHeaderContent = tvHighHeaderContent;
    this.tvHighHeaderContentTitle = tvHighHeaderContentTitle;
    this.tvHighHeaderReadCount = tvHighHeaderReadCount;
    this.tvStudyCount = tvStudyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_user_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on an early break it names the first view that was not
    // found.
    missingId: {
      // The root is taken directly rather than looked up, so this step cannot break out. The root
      // must be a LinearLayout, or the cast throws.
      LinearLayout layoutUserCenterTop = (LinearLayout) rootView;

      // Only the root's children are searched, so an id placed on the root itself would not be
      // found.
      id = R.id.tv_college_count;
      TextView tvCollegeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollegeCount == null) {
        break missingId;
      }

      id = R.id.tv_high_header_active_1;
      TextView tvHighHeaderActive1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeaderActive1 == null) {
        break missingId;
      }

      id = R.id.tv_high_header_active_count;
      TextView tvHighHeaderActiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeaderActiveCount == null) {
        break missingId;
      }

      id = R.id.tv_high_header_college_title;
      TextView tvHighHeaderCollegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeaderCollegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_high_header_content;
      TextView tvHighHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeaderContent == null) {
        break missingId;
      }

      id = R.id.tv_high_header_content_title;
      TextView tvHighHeaderContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeaderContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_high_header_read_count;
      TextView tvHighHeaderReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeaderReadCount == null) {
        break missingId;
      }

      id = R.id.tv_study_count;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      // rootView and layoutUserCenterTop are passed as the same object.
      return new HeaderUserHeaderLayoutBinding((LinearLayout) rootView, layoutUserCenterTop,
          tvCollegeCount, tvHighHeaderActive1, tvHighHeaderActiveCount, tvHighHeaderCollegeTitle,
          tvHighHeaderContent, tvHighHeaderContentTitle, tvHighHeaderReadCount, tvStudyCount);
    }
    // Runs only after a break. getResourceName turns the numeric id into its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
