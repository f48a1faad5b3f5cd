/*
 * Binds widget_answer_question_layout for data binding and exposes six views as final fields:
 * three image views, a top view, and two text views (a title and a check-more label). Static
 * inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and the bind overloads
 * hand an existing view to the protected ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil's default one. A concrete subclass locates the six views and passes them through
 * the protected constructor in its parameter order.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zgjkj.R;

public abstract class WidgetAnswerQuestionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageChallengeSquare;

  @NonNull
  public final SimpleDraweeView imageHealthCommonSense;

  @NonNull
  public final SimpleDraweeView imageProfessionAnswer;

  /**
   * topView is typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAnswerQuestionTitleView;

  @NonNull
  public final TextView tvCheckMore;

  /**
   * Arguments must arrive in this exact order. The three image views share one type, so a mix-up
   * among them compiles and runs but binds the wrong image to each field.
   */
  protected WidgetAnswerQuestionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageChallengeSquare,
      SimpleDraweeView imageHealthCommonSense, SimpleDraweeView imageProfessionAnswer,
      View topView, TextView tvAnswerQuestionTitleView, TextView tvCheckMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageChallengeSquare = imageChallengeSquare;
    this.imageHealthCommonSense = imageHealthCommonSense;
    this.imageProfessionAnswer = imageProfessionAnswer;
    this.topView = topView;
    this.tvAnswerQuestionTitleView = tvAnswerQuestionTitleView;
    this.tvCheckMore = tvCheckMore;
  }

  @NonNull
  public static WidgetAnswerQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetAnswerQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetAnswerQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is forwarded unchanged to inflateInternal; the overloads without it pass the
    // default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_answer_question_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetAnswerQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_answer_question_layout, null, false, component);
  }

  public static WidgetAnswerQuestionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetAnswerQuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetAnswerQuestionLayoutBinding)bind(component, view, R.layout.widget_answer_question_layout);
  }
}
