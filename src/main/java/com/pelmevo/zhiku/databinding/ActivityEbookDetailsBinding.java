/*
 * Gives typed access to the views of the activity_ebook_details layout, whose root must be a
 * ConstraintLayout. Callers either use an inflate overload, which inflates the layout and passes
 * its root to bind, or call bind on a root they inflated themselves. bind looks up twenty child
 * ids in a fixed order and builds the object only when every one is found. The first id with no
 * matching view stops the lookups and is named in a NullPointerException. All references are final
 * and set once in the private constructor, so an instance always points at the views it was built
 * from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.BottomStateButton;

public final class ActivityEbookDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root is another type fails with a ClassCastException
   * there, after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomStateButton bottomStateButton;

  @NonNull
  public final ImageView imageCollectEbook;

  /**
   * Fresco SimpleDraweeView, so the cover image can be loaded from a URI through that library
   * instead of a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView imageEbookCover;

  @NonNull
  public final ImageView imageShareEbook;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvAuthorDesc;

  @NonNull
  public final TextView tvAuthorDescTag;

  @NonNull
  public final TextView tvDescDetails;

  @NonNull
  public final TextView tvDescDetailsTag;

  @NonNull
  public final TextView tvEbookAuthor;

  @NonNull
  public final TextView tvEbookDate;

  @NonNull
  public final TextView tvEbookPress;

  @NonNull
  public final TextView tvEbookTitle;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final TextView tvRecommendDesc;

  @NonNull
  public final TextView tvRecommendTag;

  @NonNull
  public final TextView tvTryReadEbook;

  @NonNull
  public final TextView tvVipTag;

  /**
   * Declared as plain View, so any view class carrying the view_line id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View viewLine;

  private ActivityEbookDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomStateButton bottomStateButton, @NonNull ImageView imageCollectEbook,
      @NonNull SimpleDraweeView imageEbookCover, @NonNull ImageView imageShareEbook,
      @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvAuthorDesc, @NonNull TextView tvAuthorDescTag,
      @NonNull TextView tvDescDetails, @NonNull TextView tvDescDetailsTag,
      @NonNull TextView tvEbookAuthor, @NonNull TextView tvEbookDate,
      @NonNull TextView tvEbookPress, @NonNull TextView tvEbookTitle, @NonNull TextView tvReadStatus,
      @NonNull TextView tvRecommendDesc, @NonNull TextView tvRecommendTag,
      @NonNull TextView tvTryReadEbook, @NonNull TextView tvVipTag, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomStateButton = bottomStateButton;
    this.imageCollectEbook = imageCollectEbook;
    this.imageEbookCover = imageEbookCover;
    this.imageShareEbook = imageShareEbook;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvAuthorDesc = tvAuthorDesc;
    this.tvAuthorDescTag = tvAuthorDescTag;
    this.tvDescDetails = tvDescDetails;
    this.tvDescDetailsTag = tvDescDetailsTag;
    this.tvEbookAuthor = tvEbookAuthor;
    this.tvEbookDate = tvEbookDate;
    this.tvEbookPress = tvEbookPress;
    this.tvEbookTitle = tvEbookTitle;
    this.tvReadStatus = tvReadStatus;
    this.tvRecommendDesc = tvRecommendDesc;
    this.tvRecommendTag = tvRecommendTag;
    this.tvTryReadEbook = tvTryReadEbook;
    this.tvVipTag = tvVipTag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to
   * resolve against; use the three-argument overload when a container is known.
   */
  @NonNull
  public static ActivityEbookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so the parent only supplies LayoutParams. Attaching is done
    // separately because inflate with true would return the parent instead of the layout root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_ebook_details, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside means all twenty views were found.
    missingId: {
      id = R.id.bottom_state_button;
      // findChildViewById returns null when no view under rootView carries the id, which is the
      // only signal checked here.
      BottomStateButton bottomStateButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomStateButton == null) {
        break missingId;
      }

      id = R.id.image_collect_ebook;
      ImageView imageCollectEbook = ViewBindings.findChildViewById(rootView, id);
      if (imageCollectEbook == null) {
        break missingId;
      }

      id = R.id.image_ebook_cover;
      SimpleDraweeView imageEbookCover = ViewBindings.findChildViewById(rootView, id);
      if (imageEbookCover == null) {
        break missingId;
      }

      id = R.id.image_share_ebook;
      ImageView imageShareEbook = ViewBindings.findChildViewById(rootView, id);
      if (imageShareEbook == null) {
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

      id = R.id.tv_author_desc;
      TextView tvAuthorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDesc == null) {
        break missingId;
      }

      id = R.id.tv_author_desc_tag;
      TextView tvAuthorDescTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDescTag == null) {
        break missingId;
      }

      id = R.id.tv_desc_details;
      TextView tvDescDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDetails == null) {
        break missingId;
      }

      id = R.id.tv_desc_details_tag;
      TextView tvDescDetailsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDetailsTag == null) {
        break missingId;
      }

      id = R.id.tv_ebook_author;
      TextView tvEbookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_ebook_date;
      TextView tvEbookDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookDate == null) {
        break missingId;
      }

      id = R.id.tv_ebook_press;
      TextView tvEbookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookPress == null) {
        break missingId;
      }

      id = R.id.tv_ebook_title;
      TextView tvEbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_status;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_recommend_desc;
      TextView tvRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tag;
      TextView tvRecommendTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTag == null) {
        break missingId;
      }

      id = R.id.tv_try_read_ebook;
      TextView tvTryReadEbook = ViewBindings.findChildViewById(rootView, id);
      if (tvTryReadEbook == null) {
        break missingId;
      }

      // For example, if the layout lacked tv_vip_tag, the eighteen lookups before it would
      // succeed, id would stay at R.id.tv_vip_tag, and the exception below would name that entry.
      id = R.id.tv_vip_tag;
      TextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several neighbours
      // share the TextView type and a swap would still compile.
      return new ActivityEbookDetailsBinding((ConstraintLayout) rootView, bottomStateButton,
          imageCollectEbook, imageEbookCover, imageShareEbook, loadingView, topBar, tvAuthorDesc,
          tvAuthorDescTag, tvDescDetails, tvDescDetailsTag, tvEbookAuthor, tvEbookDate,
          tvEbookPress, tvEbookTitle, tvReadStatus, tvRecommendDesc, tvRecommendTag,
          tvTryReadEbook, tvVipTag, viewLine);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // message says which view is absent instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
