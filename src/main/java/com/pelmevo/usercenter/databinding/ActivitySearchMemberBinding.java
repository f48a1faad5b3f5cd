/*
 * Wraps the activity_search_member layout: a ConstraintLayout root with seven required children,
 * each looked up by id and exposed as a final field. Both inflate overloads end in bind. bind
 * either returns a complete binding or throws, so a maintainer can read every field without null
 * checks. Adding or renaming a view in the layout means changing a field, the constructor and the
 * lookup chain together.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

public final class ActivitySearchMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it was given to ConstraintLayout, so that view must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView listViewSearchMember;

  @NonNull
  public final LinearLayout llSearchNoData;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvNoDataTips;

  private ActivitySearchMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView listViewSearchMember,
      @NonNull LinearLayout llSearchNoData, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvAddMember, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvNoDataTips) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.listViewSearchMember = listViewSearchMember;
    this.llSearchNoData = llSearchNoData;
    this.topBar = topBar;
    this.tvAddMember = tvAddMember;
    this.tvCancelSearch = tvCancelSearch;
    this.tvNoDataTips = tvNoDataTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and has no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while still letting a
    // non-null parent supply layout parameters. That root is what bind needs.
    View root = inflater.inflate(R.layout.activity_search_member, parent, false);
    // A true attachToParent with a null parent calls addView on null, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMemberBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order. The first missing view breaks out with id set to its id, and
    // the ids after it are never searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.list_view_search_member;
      RecyclerView listViewSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (listViewSearchMember == null) {
        break missingId;
      }

      id = R.id.ll_search_no_data;
      LinearLayout llSearchNoData = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNoData == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips;
      TextView tvNoDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips == null) {
        break missingId;
      }

      // Runs only after all seven lookups return non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySearchMemberBinding((ConstraintLayout) rootView, etSearch,
          listViewSearchMember, llSearchNoData, topBar, tvAddMember, tvCancelSearch, tvNoDataTips);
    }
    // For example, if tv_no_data_tips is absent, its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
