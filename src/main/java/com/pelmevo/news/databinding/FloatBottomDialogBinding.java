/*
 * Holds typed references to the views of the float_bottom_dialog layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout's root and hands it to
 * bind; bind can also be called directly on a view inflated elsewhere. bind looks up each required
 * child by id and builds the instance through the private constructor. If any child is missing,
 * construction stops with an exception naming that id, so every returned instance has all its
 * fields set.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.news.R;
import com.pelmevo.news.wiedget.CompletedView;

public final class FloatBottomDialogBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached through getRoot. bind casts the view it receives
   * to RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCloseWindow;

  @NonNull
  public final ImageView imageNextNews;

  @NonNull
  public final ImageView imagePopPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CompletedView progressNewsListen;

  @NonNull
  public final TextView tvNewsSource;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  private FloatBottomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCloseWindow, @NonNull ImageView imageNextNews,
      @NonNull ImageView imagePopPlay, @NonNull ProgressBar progressBar,
      @NonNull CompletedView progressNewsListen, @NonNull TextView tvNewsSource,
      @NonNull TextView tvNewsTime, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.imageCloseWindow = imageCloseWindow;
    this.imageNextNews = imageNextNews;
    this.imagePopPlay = imagePopPlay;
    this.progressBar = progressBar;
    this.progressNewsListen = progressNewsListen;
    this.tvNewsSource = tvNewsSource;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated root itself. Inflating with attach set to true would
    // return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.float_bottom_dialog, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a lookup fails and breaks out of this
    // block, id still names the absent view. Lookups run in field order, so the first missing view
    // is the one reported.
    missingId: {
      id = R.id.image_close_window;
      ImageView imageCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseWindow == null) {
        break missingId;
      }

      id = R.id.image_next_news;
      ImageView imageNextNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNextNews == null) {
        break missingId;
      }

      id = R.id.image_pop_play;
      ImageView imagePopPlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePopPlay == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_news_listen;
      CompletedView progressNewsListen = ViewBindings.findChildViewById(rootView, id);
      if (progressNewsListen == null) {
        break missingId;
      }

      id = R.id.tv_news_source;
      TextView tvNewsSource = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSource == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new FloatBottomDialogBinding((RelativeLayout) rootView, imageCloseWindow,
          imageNextNews, imagePopPlay, progressBar, progressNewsListen, tvNewsSource, tvNewsTime,
          tvNewsTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
