/*
 * Binds the fragment_news_list layout, exposing its list, refresh layout, loading container and
 * update text view. inflate only creates the root and delegates to bind. bind resolves the four
 * children by id and throws naming the first missing one. Unlike the other fields, clRoot is the
 * root view itself, so clRoot and getRoot() return the same object.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvUpdateNews;

  private FragmentNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView listView,
      @NonNull FrameLayout loadingView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvUpdateNews) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.listView = listView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.tvUpdateNews = tvUpdateNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below, so root stays this
    // layout's root rather than becoming parent.
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only the root's descendants
      // and would not match the root's own id. The cast fails if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_update_news;
      TextView tvUpdateNews = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNews == null) {
        break missingId;
      }

      return new FragmentNewsListBinding((ConstraintLayout) rootView, clRoot, listView, loadingView,
          refreshLayout, tvUpdateNews);
    }
    // Reached only through a break, with id holding the failed lookup. For example, a layout
    // lacking refresh_layout passes list_view and loading_view, then breaks with id equal to
    // R.id.refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
