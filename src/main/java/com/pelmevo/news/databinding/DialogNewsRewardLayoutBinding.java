/*
 * Binds the dialog_news_reward_layout layout, giving typed access to its ConstraintLayout root and
 * fourteen descendants found by id. inflate builds the tree, using the parent only for layout
 * params, optionally adds it to that parent, and passes the root to bind. bind checks each id in
 * the same order as the fields and returns a fully populated instance, or throws a
 * NullPointerException naming the first id it could not find, so a held binding always has all
 * fourteen views.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.news.R;

public final class DialogNewsRewardLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns this same ConstraintLayout on each
   * call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInputReward;

  @NonNull
  public final ConstraintLayout clReward;

  /**
   * A plain EditText, so the lookup fails with ClassCastException if the view under
   * et_input_reward is not an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etInputReward;

  @NonNull
  public final ImageView imageCloseReward;

  @NonNull
  public final ImageView imageRewardBg;

  @NonNull
  public final RecyclerView listViewReward;

  @NonNull
  public final TextView tvRewardAction;

  @NonNull
  public final TextView tvRewardAuthor;

  @NonNull
  public final TextView tvRewardMoney;

  @NonNull
  public final TextView tvRewardSuccess;

  @NonNull
  public final TextView tvRewardSuccessOk;

  @NonNull
  public final TextView tvRewardSuccessTips;

  @NonNull
  public final TextView tvRewardTips;

  @NonNull
  public final TextView tvUnit;

  /**
   * Callers cannot reach this constructor; bind has already confirmed that every argument is
   * non-null.
   */
  private DialogNewsRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputReward, @NonNull ConstraintLayout clReward,
      @NonNull EditText etInputReward, @NonNull ImageView imageCloseReward,
      @NonNull ImageView imageRewardBg, @NonNull RecyclerView listViewReward,
      @NonNull TextView tvRewardAction, @NonNull TextView tvRewardAuthor,
      @NonNull TextView tvRewardMoney, @NonNull TextView tvRewardSuccess,
      @NonNull TextView tvRewardSuccessOk, @NonNull TextView tvRewardSuccessTips,
      @NonNull TextView tvRewardTips, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clInputReward = clInputReward;
    this.clReward = clReward;
    this.etInputReward = etInputReward;
    this.imageCloseReward = imageCloseReward;
    this.imageRewardBg = imageRewardBg;
    this.listViewReward = listViewReward;
    this.tvRewardAction = tvRewardAction;
    this.tvRewardAuthor = tvRewardAuthor;
    this.tvRewardMoney = tvRewardMoney;
    this.tvRewardSuccess = tvRewardSuccess;
    this.tvRewardSuccessOk = tvRewardSuccessOk;
    this.tvRewardSuccessTips = tvRewardSuccessTips;
    this.tvRewardTips = tvRewardTips;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_news_reward_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; bind runs after this, so if it
      // throws the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsRewardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_input_reward;
      // Each lookup searches the descendants of rootView, not rootView itself, so the root's own
      // id never satisfies one of these lookups.
      ConstraintLayout clInputReward = ViewBindings.findChildViewById(rootView, id);
      if (clInputReward == null) {
        break missingId;
      }

      id = R.id.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.et_input_reward;
      EditText etInputReward = ViewBindings.findChildViewById(rootView, id);
      if (etInputReward == null) {
        break missingId;
      }

      id = R.id.image_close_reward;
      ImageView imageCloseReward = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseReward == null) {
        break missingId;
      }

      id = R.id.image_reward_bg;
      ImageView imageRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (imageRewardBg == null) {
        break missingId;
      }

      // If the first five views are present and the list is missing, id is left as
      // R.id.list_view_reward, so the message ends with id/list_view_reward.
      id = R.id.list_view_reward;
      RecyclerView listViewReward = ViewBindings.findChildViewById(rootView, id);
      if (listViewReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_action;
      TextView tvRewardAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAction == null) {
        break missingId;
      }

      id = R.id.tv_reward_author;
      TextView tvRewardAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAuthor == null) {
        break missingId;
      }

      id = R.id.tv_reward_money;
      TextView tvRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMoney == null) {
        break missingId;
      }

      id = R.id.tv_reward_success;
      TextView tvRewardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardSuccess == null) {
        break missingId;
      }

      id = R.id.tv_reward_success_ok;
      TextView tvRewardSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardSuccessOk == null) {
        break missingId;
      }

      id = R.id.tv_reward_success_tips;
      TextView tvRewardSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardSuccessTips == null) {
        break missingId;
      }

      id = R.id.tv_reward_tips;
      TextView tvRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTips == null) {
        break missingId;
      }

      // tv_unit is checked last, so it is reported only when the other thirteen lookups succeeded.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // two TextViews, would still compile but would bind the wrong views to those fields.
      return new DialogNewsRewardLayoutBinding((ConstraintLayout) rootView, clInputReward, clReward,
          etInputReward, imageCloseReward, imageRewardBg, listViewReward, tvRewardAction,
          tvRewardAuthor, tvRewardMoney, tvRewardSuccess, tvRewardSuccessOk, tvRewardSuccessTips,
          tvRewardTips, tvUnit);
    }
    // getResourceName gives the id's package:type/entry name, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
