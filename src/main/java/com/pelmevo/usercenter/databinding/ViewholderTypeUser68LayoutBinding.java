/*
 * Wraps a layout whose root is a ConstraintLayout and which has nine required child views, using
 * view binding rather than data binding. Both inflate overloads end in bind, which looks up each
 * child by id and either returns a new instance holding all nine or throws naming the first id it
 * could not find. The object only holds view references; nothing here writes to the views or
 * tracks changes.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public final class ViewholderTypeUser68LayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView imageCourseCover;

    @NonNull
    public final ImageView imageDocType;

    @NonNull
    public final TextView tvCourseDesc;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvCourseOriginalPrice;

    @NonNull
    public final TextView tvCoursePrice;

    @NonNull
    public final TextView tvDelimiterView;

    @NonNull
    public final TextView tvLessonClassNumber;

    @NonNull
    public final TextView tvSnapUp;

    /**
     * Private, so bind is the only way to create an instance, and it passes only non-null views.
     */
    private ViewholderTypeUser68LayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView imageCourseCover, @NonNull ImageView imageDocType,
            @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
            @NonNull TextView tvCourseOriginalPrice, @NonNull TextView tvCoursePrice,
            @NonNull TextView tvDelimiterView, @NonNull TextView tvLessonClassNumber,
            @NonNull TextView tvSnapUp) {
        this.rootView = rootView;
        this.imageCourseCover = imageCourseCover;
        this.imageDocType = imageDocType;
        this.tvCourseDesc = tvCourseDesc;
        this.tvCourseName = tvCourseName;
        this.tvCourseOriginalPrice = tvCourseOriginalPrice;
        this.tvCoursePrice = tvCoursePrice;
        this.tvDelimiterView = tvDelimiterView;
        this.tvLessonClassNumber = tvLessonClassNumber;
        this.tvSnapUp = tvSnapUp;
    }

    /**
     * Returns the root view that was passed to bind, narrowed to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderTypeUser68LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderTypeUser68LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes are resolved against it, but
        // attaching is always left false here and done separately below.
        View root = inflater.inflate(R.layout.viewholder_type_user_68_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before the children are looked up, so a missing view throws only
        // after the root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static ViewholderTypeUser68LayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block to the throw below, with id still holding
        // the id that failed. For example, if tv_course_price is absent, the first five lookups
        // succeed and id is left at R.id.tv_course_price.
        missingId: {
            id = R.id.image_course_cover;
            SimpleDraweeView imageCourseCover = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (imageCourseCover == null) {
                break missingId;
            }

            id = R.id.image_doc_type;
            ImageView imageDocType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageDocType == null) {
                break missingId;
            }

            id = R.id.tv_course_desc;
            TextView tvCourseDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseDesc == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_course_original_price;
            TextView tvCourseOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_course_price;
            TextView tvCoursePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoursePrice == null) {
                break missingId;
            }

            id = R.id.tv_delimiter_view;
            TextView tvDelimiterView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDelimiterView == null) {
                break missingId;
            }

            id = R.id.tv_lesson_class_number;
            TextView tvLessonClassNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLessonClassNumber == null) {
                break missingId;
            }

            id = R.id.tv_snap_up;
            TextView tvSnapUp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSnapUp == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here even when all nine children were found.
            return new ViewholderTypeUser68LayoutBinding((ConstraintLayout) rootView,
                imageCourseCover, imageDocType, tvCourseDesc, tvCourseName, tvCourseOriginalPrice,
                tvCoursePrice, tvDelimiterView, tvLessonClassNumber, tvSnapUp);
        }
        // Turns the numeric id into its full resource name for the message. This is reached only
        // through a break, so id is always one of the nine looked-up ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
