/*
 * Binds seven child views of a layout that is inflated straight into a caller-supplied parent, so
 * the parent itself becomes the binding root. inflate adds the layout's views to that parent and
 * then passes the parent to bind. bind looks up each required view by id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. The fields are final
 * and are set once by the private constructor, so every instance comes from bind.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zgjkj.R;

import java.util.Objects;

/**
 * 玩游戏
 */
public final class WidgetPlayGameLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent group, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView listHotRecommend;

  @NonNull
  public final RecyclerView listSmallGame;

  @NonNull
  public final TextView tvHotRecommendTitleView;

  @NonNull
  public final TextView tvPlayGameDescView;

  @NonNull
  public final TextView tvPlayGameTitleView;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewTop2;

  private WidgetPlayGameLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView listHotRecommend, @NonNull RecyclerView listSmallGame,
      @NonNull TextView tvHotRecommendTitleView, @NonNull TextView tvPlayGameDescView,
      @NonNull TextView tvPlayGameTitleView, @NonNull View viewTop, @NonNull View viewTop2) {
    this.rootView = rootView;
    this.listHotRecommend = listHotRecommend;
    this.listSmallGame = listSmallGame;
    this.tvHotRecommendTitleView = tvHotRecommendTitleView;
    this.tvPlayGameDescView = tvPlayGameDescView;
    this.tvPlayGameTitleView = tvPlayGameTitleView;
    this.viewTop = viewTop;
    this.viewTop2 = viewTop2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPlayGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with an NPE whose message is "parent", before anything is inflated,
    // since this path always needs a parent to receive the views.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so they are already in parent's
    // tree when bind searches it.
    inflater.inflate(R.layout.widget_play_game_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPlayGameLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before testing, so on a break id still holds the id that was not
    // found; e.g. if list_small_game is absent, the block exits after two lookups and that id
    // reaches the message.
    missingId: {
      id = R.id.list_hot_recommend;
      RecyclerView listHotRecommend = ViewBindings.findChildViewById(rootView, id);
      if (listHotRecommend == null) {
        break missingId;
      }

      id = R.id.list_small_game;
      RecyclerView listSmallGame = ViewBindings.findChildViewById(rootView, id);
      if (listSmallGame == null) {
        break missingId;
      }

      id = R.id.tv_hot_recommend_title_view;
      TextView tvHotRecommendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvHotRecommendTitleView == null) {
        break missingId;
      }

      id = R.id.tv_play_game_desc_view;
      TextView tvPlayGameDescView = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayGameDescView == null) {
        break missingId;
      }

      id = R.id.tv_play_game_title_view;
      TextView tvPlayGameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayGameTitleView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top2;
      View viewTop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop2 == null) {
        break missingId;
      }

      return new WidgetPlayGameLayoutBinding(rootView, listHotRecommend, listSmallGame,
          tvHotRecommendTitleView, tvPlayGameDescView, tvPlayGameTitleView, viewTop, viewTop2);
    }
    // Turns the int id into its package-qualified resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
