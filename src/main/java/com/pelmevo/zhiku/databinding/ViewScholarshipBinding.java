package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zhiku.R;

/**
 * Holds the views of R.layout.view_scholarship that the code uses.
 */
public final class ViewScholarshipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView scholarshipAnimation;

  @NonNull
  public final TextView scholarshipHint;

  private ViewScholarshipBinding(@NonNull View rootView, @NonNull LottieAnimationView scholarshipAnimation, @NonNull TextView scholarshipHint) {
    this.rootView = rootView;
    this.scholarshipAnimation = scholarshipAnimation;
    this.scholarshipHint = scholarshipHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScholarshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scholarship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScholarshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scholarship_animation;
      LottieAnimationView scholarshipAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipAnimation == null) {
        break missingId;
      }

      id = R.id.scholarship_hint;
      TextView scholarshipHint = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipHint == null) {
        break missingId;
      }

      return new ViewScholarshipBinding(rootView, scholarshipAnimation, scholarshipHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
