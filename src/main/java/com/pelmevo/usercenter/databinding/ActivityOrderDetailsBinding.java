/*
 * Holds typed references to the twenty-six child views of the activity_order_details layout, along
 * with its root, so callers can use them without looking up ids themselves. A caller gets an
 * instance from inflate, which builds the layout and passes its root to bind, or calls bind
 * directly on a view tree that already exists. bind looks up every id in a fixed order and builds
 * the object only when all of them are found, so the public fields are non-null for the life of
 * the instance. The first id that cannot be found ends the search, and its resource name is
 * reported in a NullPointerException.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.common.common.widget.textview.DrawableCenterTextView;
import com.pelmevo.common.common.widget.textview.TextviewWithNoPadding;
import com.pelmevo.usercenter.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout. It is private and
   * can only be reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor from the lookups in bind.
   * Because bind never passes null, callers can use these fields without null checks.
   */
  @NonNull
  public final TextView bottomHint;

  @NonNull
  public final ConstraintLayout clGoodsInfo;

  @NonNull
  public final SimpleDraweeView imageCourseCover;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llGuideToVip;

  @NonNull
  public final LinearLayout llShouldPay;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final DrawableCenterTextView tvGiveFriend;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoView;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeView;

  @NonNull
  public final TextView tvPayAction;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeView;

  @NonNull
  public final TextviewWithNoPadding tvPayView;

  @NonNull
  public final TextviewWithNoPadding tvShouldPay;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. The constructor itself only stores references and does no validation.
   */
  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomHint, @NonNull ConstraintLayout clGoodsInfo,
      @NonNull SimpleDraweeView imageCourseCover, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llGuideToVip,
      @NonNull LinearLayout llShouldPay, @NonNull FrameLayout loadingView,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvCoupon,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseTitle, @NonNull TextView tvDiscount,
      @NonNull DrawableCenterTextView tvGiveFriend, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoView, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeView, @NonNull TextView tvPayAction, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTimeView, @NonNull TextviewWithNoPadding tvPayView,
      @NonNull TextviewWithNoPadding tvShouldPay, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.clGoodsInfo = clGoodsInfo;
    this.imageCourseCover = imageCourseCover;
    this.llCoupon = llCoupon;
    this.llDiscount = llDiscount;
    this.llGuideToVip = llGuideToVip;
    this.llShouldPay = llShouldPay;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvCoupon = tvCoupon;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDiscount = tvDiscount;
    this.tvGiveFriend = tvGiveFriend;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoView = tvOrderNoView;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeView = tvOrderTimeView;
    this.tvPayAction = tvPayAction;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeView = tvPayTimeView;
    this.tvPayView = tvPayView;
    this.tvShouldPay = tvShouldPay;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater then uses parent only to build layout params
    // for the root, and the call returns the layout root instead of parent. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached. If an id is missing, the exception is thrown
    // only after the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends every failed lookup to the same error path below. id always holds
    // the id of the lookup that just ran, so after a break it names the missing view. For example,
    // if tv_coupon is absent, the checks for bottom_hint through top_bar pass, id is set to
    // R.id.tv_coupon, the lookup returns null, and the break leaves that id in place for the
    // message.
    missingId: {
      id = R.id.bottom_hint;
      // findChildViewById searches the root's descendants. Its result is assigned to the declared
      // type without a check, so a view with this id but an unrelated class fails here with
      // ClassCastException rather than later when it is used.
      TextView bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.cl_goods_info;
      ConstraintLayout clGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsInfo == null) {
        break missingId;
      }

      id = R.id.image_course_cover;
      SimpleDraweeView imageCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCourseCover == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_guide_to_vip;
      LinearLayout llGuideToVip = ViewBindings.findChildViewById(rootView, id);
      if (llGuideToVip == null) {
        break missingId;
      }

      id = R.id.ll_should_pay;
      LinearLayout llShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (llShouldPay == null) {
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

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_give_friend;
      // The declared type here is a custom text view class. The view found under tv_give_friend
      // must be that class or a subclass for the assignment to succeed.
      DrawableCenterTextView tvGiveFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveFriend == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_view;
      TextView tvOrderNoView = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoView == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_view;
      TextView tvOrderTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeView == null) {
        break missingId;
      }

      id = R.id.tv_pay_action;
      TextView tvPayAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAction == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_view;
      TextView tvPayTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeView == null) {
        break missingId;
      }

      id = R.id.tv_pay_view;
      TextviewWithNoPadding tvPayView = ViewBindings.findChildViewById(rootView, id);
      if (tvPayView == null) {
        break missingId;
      }

      id = R.id.tv_should_pay;
      TextviewWithNoPadding tvShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPay == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // This line is reached only when every one of the twenty-six lookups returned non-null,
      // which is what keeps the @NonNull fields true. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, bottomHint, clGoodsInfo,
          imageCourseCover, llCoupon, llDiscount, llGuideToVip, llShouldPay, loadingView, topBar,
          tvCoupon, tvCoursePrice, tvCourseTitle, tvDiscount, tvGiveFriend, tvOrderInfo, tvOrderNo,
          tvOrderNoView, tvOrderTime, tvOrderTimeView, tvPayAction, tvPayTime, tvPayTimeView,
          tvPayView, tvShouldPay, viewLine, viewLine2);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException. Only the first missing id is
    // reported; lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
