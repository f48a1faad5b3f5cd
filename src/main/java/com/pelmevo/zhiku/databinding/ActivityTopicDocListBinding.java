/*
 * Gives typed access to the views of the topic document list layout. inflate builds the tree from
 * activity_topic_doc_list and hands its root to bind. bind looks up eleven required views and
 * stores them, with the root, in final fields, and it may also be called on a view already
 * inflated from this layout. Any missing id stops the lookup and throws with that id's resource
 * name, so a returned object never holds a null view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelmevo.zhiku.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTopicDocListBinding implements ViewBinding {

    /**
     * Top of the tree, which bind casts to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * imageShareAction and imageShareAction1 are two separate views with their own ids, and bind
     * requires both.
     */
    @NonNull
    public final ImageView imageShareAction;
    @NonNull
    public final ImageView imageShareAction1;
    @NonNull
    public final SimpleDraweeView imageTopicDoc;
    @NonNull
    public final RecyclerView listViewDoc;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final TopNavigationWidgets mTopBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvDocDesc;
    @NonNull
    public final TextView tvDocTitle;

    /**
     * Private, so callers get instances only from bind, after each view has been found.
     */
    private ActivityTopicDocListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageShareAction,
            @NonNull ImageView imageShareAction1, @NonNull SimpleDraweeView imageTopicDoc,
            @NonNull RecyclerView listViewDoc, @NonNull FrameLayout loadingView,
            @NonNull TopNavigationWidgets mTopBar, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull Toolbar toolBar, @NonNull TextView tvDocDesc, @NonNull TextView tvDocTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.imageShareAction = imageShareAction;
        this.imageShareAction1 = imageShareAction1;
        this.imageTopicDoc = imageTopicDoc;
        this.listViewDoc = listViewDoc;
        this.loadingView = loadingView;
        this.mTopBar = mTopBar;
        this.refreshLayout = refreshLayout;
        this.toolBar = toolBar;
        this.tvDocDesc = tvDocDesc;
        this.tvDocTitle = tvDocTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same root that bind received, not a parent it may have been added to.
        return rootView;
    }

    @NonNull
    public static ActivityTopicDocListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicDocListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the new root and not parent;
        // attaching happens by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_topic_doc_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicDocListBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id.
        int id;
        // Check order decides which view is reported: if refresh_layout and tv_doc_title are both
        // missing, the error names refresh_layout, because its check comes first and breaks out.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.image_share_action;
            ImageView imageShareAction = ViewBindings.findChildViewById(rootView, id);
            if (imageShareAction == null) {
                break missingId;
            }

            id = R.id.image_share_action1;
            ImageView imageShareAction1 = ViewBindings.findChildViewById(rootView, id);
            if (imageShareAction1 == null) {
                break missingId;
            }

            id = R.id.image_topic_doc;
            SimpleDraweeView imageTopicDoc = ViewBindings.findChildViewById(rootView, id);
            if (imageTopicDoc == null) {
                break missingId;
            }

            id = R.id.list_view_doc;
            RecyclerView listViewDoc = ViewBindings.findChildViewById(rootView, id);
            if (listViewDoc == null) {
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

            id = R.id.refresh_layout;
            // The view under refresh_layout must be a SmartRefreshLayout, or the assignment throws
            // ClassCastException instead of breaking out.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_doc_desc;
            TextView tvDocDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDocDesc == null) {
                break missingId;
            }

            id = R.id.tv_doc_title;
            TextView tvDocTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDocTitle == null) {
                break missingId;
            }

            // Reached only after all eleven views were found; the root cast fails if the layout's
            // top element is not a CoordinatorLayout.
            return new ActivityTopicDocListBinding((CoordinatorLayout) rootView, appBarLayout,
                    imageShareAction, imageShareAction1, imageTopicDoc, listViewDoc, loadingView,
                    mTopBar, refreshLayout, toolBar, tvDocDesc, tvDocTitle);
        }
        // Turns the numeric id left by the break into its package:id/name string, so a missing
        // toolbar gives a message ending in id/tool_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
