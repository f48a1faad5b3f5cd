/*
 * Gives typed access to the views of the series-course list layout without data binding. inflate
 * builds the tree and ends in bind, which finds ten required views under the root and stores them
 * with the root in final fields. Callers may also call bind directly on a view already inflated
 * from this layout. If any of the ten ids is missing, bind throws rather than return a partial
 * object, so every public field is non-null once construction succeeds.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.google.android.material.appbar.AppBarLayout;
import com.pelmevo.zhiku.R;

public final class ActivitySeriesCourseListBinding implements ViewBinding {

    /**
     * Root of the tree; the cast in bind requires the layout's top element to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView imageTopBg;
    @NonNull
    public final ImageView imageVipTag;
    @NonNull
    public final RecyclerView listViewSeriesCourse;
    @NonNull
    public final FrameLayout loadingView;
    /**
     * The two navigation bars share a type and are told apart only by id: m_top_bar for this field
     * and top_bar for the one below.
     */
    @NonNull
    public final TopNavigationWidgets mTopBar;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TopNavigationWidgets topBar;
    @NonNull
    public final TextView tvCourseDesc;
    @NonNull
    public final TextView tvCourseTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivitySeriesCourseListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageTopBg,
            @NonNull ImageView imageVipTag, @NonNull RecyclerView listViewSeriesCourse,
            @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets mTopBar,
            @NonNull Toolbar toolBar, @NonNull TopNavigationWidgets topBar,
            @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.imageTopBg = imageTopBg;
        this.imageVipTag = imageVipTag;
        this.listViewSeriesCourse = listViewSeriesCourse;
        this.loadingView = loadingView;
        this.mTopBar = mTopBar;
        this.toolBar = toolBar;
        this.topBar = topBar;
        this.tvCourseDesc = tvCourseDesc;
        this.tvCourseTitle = tvCourseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeriesCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root's layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeriesCourseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching by hand lets the parent still supply
        // layout params, while bind always receives the new root rather than the parent. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_series_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeriesCourseListBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id.
        int id;
        // Each lookup first stores its id in id, so when a break leaves the block, id names the
        // missing view. Lookups run in a fixed order, so if app_bar_layout and tool_bar are both
        // missing, only app_bar_layout is reported.
        missingId: {
            id = R.id.app_bar_layout;
            // The type on the left is the expected class; if the view under this id is of another
            // class, the assignment throws ClassCastException rather than breaking out.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.image_top_bg;
            ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
            if (imageTopBg == null) {
                break missingId;
            }

            id = R.id.image_vip_tag;
            ImageView imageVipTag = ViewBindings.findChildViewById(rootView, id);
            if (imageVipTag == null) {
                break missingId;
            }

            id = R.id.list_view_series_course;
            RecyclerView listViewSeriesCourse = ViewBindings.findChildViewById(rootView, id);
            if (listViewSeriesCourse == null) {
                break missingId;
            }

            id = R.id.loading_view;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.m_top_bar;
            TopNavigationWidgets mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_course_desc;
            TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseDesc == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new ActivitySeriesCourseListBinding((ConstraintLayout) rootView, appBarLayout,
                    imageTopBg, imageVipTag, listViewSeriesCourse, loadingView, mTopBar, toolBar,
                    topBar, tvCourseDesc, tvCourseTitle);
        }
        // getResourceName returns the full package:id/name form, so a missing toolbar gives a
        // message ending in id/tool_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
