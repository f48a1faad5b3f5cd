/*
 * Binds the activity_member_manage layout by looking up each of its thirteen child views by id and
 * holding them in final fields next to the root ConstraintLayout. Both inflate overloads end in
 * bind, which checks the views one at a time inside a labeled block. The holder is constructed
 * only after every lookup has succeeded. The first view that is not found stops the search and is
 * reported by resource name in a NullPointerException, so dropping or renaming an id in the layout
 * fails at bind time instead of leaving a null field.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Final and constructed only from bind, so every instance has all its fields non-null.
 */
public final class ActivityMemberManageBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bottomHint;

    @NonNull
    public final ImageView imageSearchMember;

    @NonNull
    public final SimpleDraweeView imageVipTag;

    @NonNull
    public final RecyclerView listViewMember;

    @NonNull
    public final LinearLayout llGuideToVip;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TopNavigationWidgets topBar;

    @NonNull
    public final TextView tvAddMember;

    @NonNull
    public final TextView tvApplyRecord;

    @NonNull
    public final TextView tvInviteMember;

    @NonNull
    public final TextView tvMemberNumber;

    @NonNull
    public final View viewLine;

    /**
     * Private, so the null checks in bind cannot be skipped by creating an instance directly.
     */
    private ActivityMemberManageBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView bottomHint, @NonNull ImageView imageSearchMember,
                                        @NonNull SimpleDraweeView imageVipTag, @NonNull RecyclerView listViewMember,
                                        @NonNull LinearLayout llGuideToVip, @NonNull FrameLayout loadingView,
                                        @NonNull SmartRefreshLayout refreshLayout,
                                        @NonNull TopNavigationWidgets topBar, @NonNull TextView tvAddMember,
                                        @NonNull TextView tvApplyRecord, @NonNull TextView tvInviteMember,
                                        @NonNull TextView tvMemberNumber, @NonNull View viewLine) {
        this.rootView = rootView;
        this.bottomHint = bottomHint;
        this.imageSearchMember = imageSearchMember;
        this.imageVipTag = imageVipTag;
        this.listViewMember = listViewMember;
        this.llGuideToVip = llGuideToVip;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.tvAddMember = tvAddMember;
        this.tvApplyRecord = tvApplyRecord;
        this.tvInviteMember = tvInviteMember;
        this.tvMemberNumber = tvMemberNumber;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and detached, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand afterwards, so bind receives
        // the layout's own root rather than the parent; a non-null parent still supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_member_manage, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberManageBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, when the block is left early, it holds the id of the
        // view that was not found.
        int id;
        // Breaking out of this block is the only way to reach the exception below, since a full
        // run returns from inside it.
        missingId: {
            id = R.id.bottom_hint;
            // The generic result is taken as TextView here, so a view of another type with this id
            // would throw ClassCastException.
            TextView bottomHint = ViewBindings.findChildViewById(rootView, id);
            if (bottomHint == null) {
                break missingId;
            }

            id = R.id.image_search_member;
            ImageView imageSearchMember = ViewBindings.findChildViewById(rootView, id);
            if (imageSearchMember == null) {
                break missingId;
            }

            id = R.id.image_vip_tag;
            SimpleDraweeView imageVipTag = ViewBindings.findChildViewById(rootView, id);
            if (imageVipTag == null) {
                break missingId;
            }

            id = R.id.list_view_member;
            RecyclerView listViewMember = ViewBindings.findChildViewById(rootView, id);
            if (listViewMember == null) {
                break missingId;
            }

            id = R.id.ll_guide_to_vip;
            LinearLayout llGuideToVip = ViewBindings.findChildViewById(rootView, id);
            if (llGuideToVip == null) {
                break missingId;
            }

            id = R.id.loading_view;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_add_member;
            TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMember == null) {
                break missingId;
            }

            id = R.id.tv_apply_record;
            TextView tvApplyRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyRecord == null) {
                break missingId;
            }

            id = R.id.tv_invite_member;
            TextView tvInviteMember = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteMember == null) {
                break missingId;
            }

            id = R.id.tv_member_number;
            TextView tvMemberNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberNumber == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Typed as plain View, so any kind of view with this id is accepted.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityMemberManageBinding((ConstraintLayout) rootView, bottomHint,
                    imageSearchMember, imageVipTag, listViewMember, llGuideToVip, loadingView,
                    refreshLayout, topBar, tvAddMember, tvApplyRecord, tvInviteMember,
                    tvMemberNumber, viewLine);
        }
        // Suppose every lookup before tv_add_member succeeds and that one fails; id then still
        // holds R.id.tv_add_member, and the message ends with its full resource name in
        // package:id/tv_add_member form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
