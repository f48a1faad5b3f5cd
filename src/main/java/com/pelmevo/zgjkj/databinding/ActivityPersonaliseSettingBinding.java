/*
 * Wraps the activity_personalise_setting layout, the largest here with sixteen child views: four
 * CheckBoxes, nine TextViews, the top bar and two plain Views. bind looks them up in declaration
 * order, leaves at the first missing one and otherwise passes all of them with the cast root to
 * the private constructor; inflate loads the layout and defers to bind. A holder obtained either
 * way has every public field set, and getRoot returns the ConstraintLayout the lookups searched.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zgjkj.R;

public final class ActivityPersonaliseSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four CheckBoxes come first both here and in bind's lookup order, so a layout missing one
   * of them fails before any TextView is checked.
   */
  @NonNull
  public final CheckBox cbFollow;

  @NonNull
  public final CheckBox cbLocation;

  @NonNull
  public final CheckBox cbPersonalise;

  @NonNull
  public final CheckBox cbSearch;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvPreferenceSetting;

  @NonNull
  public final TextView tvRecommendFollowDesc;

  @NonNull
  public final TextView tvRecommendFollowTitle;

  @NonNull
  public final TextView tvRecommendLocationDesc;

  @NonNull
  public final TextView tvRecommendLocationTitle;

  @NonNull
  public final TextView tvRecommendPersonaliseDesc;

  @NonNull
  public final TextView tvRecommendPersonaliseTitle;

  @NonNull
  public final TextView tvRecommendSearchDesc;

  @NonNull
  public final TextView tvRecommendSearchTitle;

  @NonNull
  public final View viewLineLocation;

  @NonNull
  public final View viewLineSearch;

  /**
   * Nine of the parameters are TextViews and two are plain Views, so a swap among them still
   * compiles; the call in bind must keep this exact order for each field to get its own view.
   */
  private ActivityPersonaliseSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFollow, @NonNull CheckBox cbLocation, @NonNull CheckBox cbPersonalise,
      @NonNull CheckBox cbSearch, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvPreferenceSetting, @NonNull TextView tvRecommendFollowDesc,
      @NonNull TextView tvRecommendFollowTitle, @NonNull TextView tvRecommendLocationDesc,
      @NonNull TextView tvRecommendLocationTitle, @NonNull TextView tvRecommendPersonaliseDesc,
      @NonNull TextView tvRecommendPersonaliseTitle, @NonNull TextView tvRecommendSearchDesc,
      @NonNull TextView tvRecommendSearchTitle, @NonNull View viewLineLocation,
      @NonNull View viewLineSearch) {
    this.rootView = rootView;
    this.cbFollow = cbFollow;
    this.cbLocation = cbLocation;
    this.cbPersonalise = cbPersonalise;
    this.cbSearch = cbSearch;
    this.topBar = topBar;
    this.tvPreferenceSetting = tvPreferenceSetting;
    this.tvRecommendFollowDesc = tvRecommendFollowDesc;
    this.tvRecommendFollowTitle = tvRecommendFollowTitle;
    this.tvRecommendLocationDesc = tvRecommendLocationDesc;
    this.tvRecommendLocationTitle = tvRecommendLocationTitle;
    this.tvRecommendPersonaliseDesc = tvRecommendPersonaliseDesc;
    this.tvRecommendPersonaliseTitle = tvRecommendPersonaliseTitle;
    this.tvRecommendSearchDesc = tvRecommendSearchDesc;
    this.tvRecommendSearchTitle = tvRecommendSearchTitle;
    this.viewLineLocation = viewLineLocation;
    this.viewLineSearch = viewLineSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonaliseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and does not attach, leaving the caller to
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonaliseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root; if attachToParent is true the root is
    // added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_personalise_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonaliseSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so on a break it names the first absent
    // view. With a layout lacking only cb_search, three lookups succeed, the fourth breaks with id
    // equal to R.id.cb_search, and the twelve after it never run.
    missingId: {
      id = R.id.cb_follow;
      // findChildViewById's generic result is cast on assignment, so a view with id cb_follow that
      // is not a CheckBox or subclass throws ClassCastException here instead of reaching the
      // missing-id message.
      CheckBox cbFollow = ViewBindings.findChildViewById(rootView, id);
      if (cbFollow == null) {
        break missingId;
      }

      id = R.id.cb_location;
      CheckBox cbLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbLocation == null) {
        break missingId;
      }

      id = R.id.cb_personalise;
      CheckBox cbPersonalise = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalise == null) {
        break missingId;
      }

      id = R.id.cb_search;
      CheckBox cbSearch = ViewBindings.findChildViewById(rootView, id);
      if (cbSearch == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvPreferenceSetting;
      TextView tvPreferenceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferenceSetting == null) {
        break missingId;
      }

      id = R.id.tvRecommendFollowDesc;
      TextView tvRecommendFollowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFollowDesc == null) {
        break missingId;
      }

      id = R.id.tvRecommendFollowTitle;
      TextView tvRecommendFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFollowTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommendLocationDesc;
      TextView tvRecommendLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLocationDesc == null) {
        break missingId;
      }

      id = R.id.tvRecommendLocationTitle;
      TextView tvRecommendLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommendPersonaliseDesc;
      TextView tvRecommendPersonaliseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPersonaliseDesc == null) {
        break missingId;
      }

      id = R.id.tvRecommendPersonaliseTitle;
      TextView tvRecommendPersonaliseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPersonaliseTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommendSearchDesc;
      TextView tvRecommendSearchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSearchDesc == null) {
        break missingId;
      }

      id = R.id.tvRecommendSearchTitle;
      TextView tvRecommendSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSearchTitle == null) {
        break missingId;
      }

      id = R.id.viewLineLocation;
      // viewLineLocation and viewLineSearch are typed as plain View, so any view class with those
      // ids is accepted.
      View viewLineLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLocation == null) {
        break missingId;
      }

      id = R.id.viewLineSearch;
      View viewLineSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSearch == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout,
      // even after all sixteen lookups succeed.
      return new ActivityPersonaliseSettingBinding((ConstraintLayout) rootView, cbFollow, cbLocation,
          cbPersonalise, cbSearch, topBar, tvPreferenceSetting, tvRecommendFollowDesc,
          tvRecommendFollowTitle, tvRecommendLocationDesc, tvRecommendLocationTitle,
          tvRecommendPersonaliseDesc, tvRecommendPersonaliseTitle, tvRecommendSearchDesc,
          tvRecommendSearchTitle, viewLineLocation, viewLineSearch);
    }
    // In the cb_search example the resource name ends in id/cb_search and is appended to the fixed
    // prefix; getResourceName is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
