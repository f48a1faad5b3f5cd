/*
 * Binds the recommended-article card: a cover image, a source line and a title. The root here is a
 * CardView, so getRoot returns that type. inflate creates item_recommend_article_layout and hands
 * it to bind. bind looks up the three children by id and returns a binding only when all of them
 * are present, otherwise throwing with the first missing id.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public final class ItemRecommendArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView imageNewsCover;

  @NonNull
  public final TextView tvNewsFrom;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemRecommendArticleLayoutBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView imageNewsCover, @NonNull TextView tvNewsFrom,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.imageNewsCover = imageNewsCover;
    this.tvNewsFrom = tvNewsFrom;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only contributes layout params. The addView below is the only
    // place the card is attached, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendArticleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover, source, then title. If the source and title views are both missing, the
    // exception reports tv_news_from, the first one checked.
    missingId: {
      id = R.id.image_news_cover;
      SimpleDraweeView imageNewsCover = ViewBindings.findChildViewById(rootView, id);
      if (imageNewsCover == null) {
        break missingId;
      }

      id = R.id.tv_news_from;
      TextView tvNewsFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsFrom == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout root is some other view type.
      return new ItemRecommendArticleLayoutBinding((CardView) rootView, imageNewsCover, tvNewsFrom,
          tvNewsTitle);
    }
    // Reached only after a break, so id holds the failed lookup's id. getResourceName turns it
    // into a name like package:id/tv_news_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
