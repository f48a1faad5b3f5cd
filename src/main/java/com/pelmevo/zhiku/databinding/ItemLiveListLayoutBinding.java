/*
 * Declares the data-binding holder for item_live_list_layout, exposing nine views: a cover image,
 * a soon-live image, a status container, an animation view and five text views. The text views
 * hold the title, details, live status, participant count and reserve status. Instances come only
 * through the static factories: the non-deprecated ones pass DataBindingUtil's default component
 * to the deprecated ones, which call the shared ViewDataBinding routines with this layout id.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

public abstract class ItemLiveListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageCourseCover;

    @NonNull
    public final ImageView imageSoonLive;

    @NonNull
    public final LinearLayout llLiveStatus;

    @NonNull
    public final LottieAnimationView lottieLiving;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvLiveDetails;

    @NonNull
    public final TextView tvLiveStatus;

    @NonNull
    public final TextView tvParticipateNumber;

    @NonNull
    public final TextView tvReserveStatus;

    /**
     * Parameters arrive in alphabetical field order. The implementing subclass picks each view
     * from its bindings array by slot number, so slot numbers and this parameter order differ.
     */
    protected ItemLiveListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView imageCourseCover, ImageView imageSoonLive, LinearLayout llLiveStatus,
            LottieAnimationView lottieLiving, TextView tvCourseTitle, TextView tvLiveDetails,
            TextView tvLiveStatus, TextView tvParticipateNumber, TextView tvReserveStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCourseCover = imageCourseCover;
        this.imageSoonLive = imageSoonLive;
        this.llLiveStatus = llLiveStatus;
        this.lottieLiving = lottieLiving;
        this.tvCourseTitle = tvCourseTitle;
        this.tvLiveDetails = tvLiveDetails;
        this.tvLiveStatus = tvLiveStatus;
        this.tvParticipateNumber = tvParticipateNumber;
        this.tvReserveStatus = tvReserveStatus;
    }

    @NonNull
    public static ItemLiveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The component is whatever default DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, attached to
        // root when attachToRoot is true.
        return ViewDataBinding.<ItemLiveListLayoutBinding>inflateInternal(inflater,
                R.layout.item_live_list_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLiveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Behaves like the four-argument overload with no parent and no attachment.
        return ViewDataBinding.<ItemLiveListLayoutBinding>inflateInternal(inflater,
                R.layout.item_live_list_layout, null, false, component);
    }

    @Deprecated
    public static ItemLiveListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree created from this layout; the cast relies on the binding
        // returned for that layout id.
        return (ItemLiveListLayoutBinding) bind(component, view, R.layout.item_live_list_layout);
    }
}
