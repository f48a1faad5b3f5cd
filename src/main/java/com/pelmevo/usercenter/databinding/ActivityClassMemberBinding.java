/*
 * Holds typed references to the five views of the class-member layout: search icon, member list,
 * loading overlay, top bar and add-member text. inflate builds R.layout.activity_class_member and
 * passes its root to bind. bind looks each view up by id, and the private constructor stores them.
 * bind either returns a binding with every field non-null or throws a NullPointerException naming
 * the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

/**
 * Final class with final fields. A binding is built once per inflated layout and never rebinds.
 */
public final class ActivityClassMemberBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind's cast means the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSearchMember;

  @NonNull
  public final RecyclerView listViewMember;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvAddMember;

  /**
   * Only bind calls this, after it has checked every view for null.
   */
  private ActivityClassMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSearchMember, @NonNull RecyclerView listViewMember,
      @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvAddMember) {
    this.rootView = rootView;
    this.imageSearchMember = imageSearchMember;
    this.listViewMember = listViewMember;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvAddMember = tvAddMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
   */
  @NonNull
  public static ActivityClassMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout itself is returned. The parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_class_member, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // A null lookup breaks to the throw after the block. Lookups run in field order, so
    // image_search_member is reported first when several views are missing.
    missingId: {
      id = R.id.image_search_member;
      ImageView imageSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchMember == null) {
        break missingId;
      }

      id = R.id.list_view_member;
      RecyclerView listViewMember = ViewBindings.findChildViewById(rootView, id);
      if (listViewMember == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      // Reached only when all five lookups returned non-null views.
      return new ActivityClassMemberBinding((ConstraintLayout) rootView, imageSearchMember,
          listViewMember, loadingView, topBar, tvAddMember);
    }
    // Converts the failing int id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tv_add_member, for example, gives "Missing required view with ID:
    // <package>:id/tv_add_member".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
