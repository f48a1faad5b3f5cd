/*
 * Builds a typed holder for the views of the activity_gallery_news_detail layout, either by
 * inflating that layout or by wrapping a root that already exists. Both inflate overloads funnel
 * into bind, which resolves each required child id in turn. bind stops at the first miss and
 * reports it through a NullPointerException carrying the resource name. When all ids are found,
 * bind passes the views with the root to the private constructor, which only copies them into
 * final fields. Nothing is cached or changed afterwards, so each call to inflate or bind yields an
 * independent binding over its own view tree.
 */
package com.pelmevo.news.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.TextviewWithNoPadding;
import com.pelmevo.common.common.widget.textview.emoji.EmojiEditText;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.pelmevo.news.R;
import com.youth.banner.Banner;

/**
 * Some fields are containers (the ConstraintLayout, FrameLayout and LinearLayout ones) and others
 * are custom widget classes. bind requires each found view to be an instance of its field's
 * declared class; a mismatch surfaces as ClassCastException, not as the missing-view error.
 */
public final class ActivityGalleryNewsDetailBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. It is typed as ConstraintLayout because bind casts the
     * root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Shares the root's ConstraintLayout type but is a separate descendant, found by the
     * cl_bottom_action id under the root.
     */
    @NonNull
    public final ConstraintLayout clBottomAction;

    @NonNull
    public final ConstraintLayout clInput;

    @NonNull
    public final ConstraintLayout clInputDialog;

    @NonNull
    public final EmojiEditText editComment;

    @NonNull
    public final EmojiKeyboard emojiKeyboard;

    @NonNull
    public final Banner galleryNewsViewPager;

    @NonNull
    public final ImageView imageCollectNews;

    @NonNull
    public final ImageView imageCommentNews;

    @NonNull
    public final ImageView imageLiveExpression;

    @NonNull
    public final ImageView imageShareAction;

    @NonNull
    public final ImageView imageShareNews;

    @NonNull
    public final UserHeadView imageUserHead;

    @NonNull
    public final ImageView imageUserTypeFlag;

    @NonNull
    public final FrameLayout inputView;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final TopNavigationWidgets newsDetailTopBar;

    @NonNull
    public final TextView tvCommentCommit;

    @NonNull
    public final TextView tvCommentNews;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextviewWithNoPadding tvCurrentIndex;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final FollowTextview tvFollowView;

    @NonNull
    public final TextView tvNewsFrom;

    @NonNull
    public final TextviewWithNoPadding tvTotalIndex;

    @NonNull
    public final TextView tvUserName;

    /**
     * Takes the views in the same order as the fields are declared, which is also the order bind
     * looks them up. Adding a view means extending the field list, this parameter list, the
     * assignments and the call in bind together.
     */
    private ActivityGalleryNewsDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottomAction, @NonNull ConstraintLayout clInput,
            @NonNull ConstraintLayout clInputDialog, @NonNull EmojiEditText editComment,
            @NonNull EmojiKeyboard emojiKeyboard, @NonNull Banner galleryNewsViewPager,
            @NonNull ImageView imageCollectNews, @NonNull ImageView imageCommentNews,
            @NonNull ImageView imageLiveExpression, @NonNull ImageView imageShareAction,
            @NonNull ImageView imageShareNews, @NonNull UserHeadView imageUserHead,
            @NonNull ImageView imageUserTypeFlag, @NonNull FrameLayout inputView,
            @NonNull LinearLayout llUserInfo, @NonNull FrameLayout loadingView,
            @NonNull TopNavigationWidgets newsDetailTopBar, @NonNull TextView tvCommentCommit,
            @NonNull TextView tvCommentNews, @NonNull TextView tvCommentNum,
            @NonNull TextviewWithNoPadding tvCurrentIndex, @NonNull TextView tvDefault,
            @NonNull FollowTextview tvFollowView, @NonNull TextView tvNewsFrom,
            @NonNull TextviewWithNoPadding tvTotalIndex, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.clBottomAction = clBottomAction;
        this.clInput = clInput;
        this.clInputDialog = clInputDialog;
        this.editComment = editComment;
        this.emojiKeyboard = emojiKeyboard;
        this.galleryNewsViewPager = galleryNewsViewPager;
        this.imageCollectNews = imageCollectNews;
        this.imageCommentNews = imageCommentNews;
        this.imageLiveExpression = imageLiveExpression;
        this.imageShareAction = imageShareAction;
        this.imageShareNews = imageShareNews;
        this.imageUserHead = imageUserHead;
        this.imageUserTypeFlag = imageUserTypeFlag;
        this.inputView = inputView;
        this.llUserInfo = llUserInfo;
        this.loadingView = loadingView;
        this.newsDetailTopBar = newsDetailTopBar;
        this.tvCommentCommit = tvCommentCommit;
        this.tvCommentNews = tvCommentNews;
        this.tvCommentNum = tvCommentNum;
        this.tvCurrentIndex = tvCurrentIndex;
        this.tvDefault = tvDefault;
        this.tvFollowView = tvFollowView;
        this.tvNewsFrom = tvNewsFrom;
        this.tvTotalIndex = tvTotalIndex;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the root passed to bind, not a copy, so changes made through it are visible in the
     * live view tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root is created without
     * container-derived layout params.
     */
    @NonNull
    public static ActivityGalleryNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGalleryNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the inflated root. Passing
        // true would make it return parent instead, and bind would then cast and search the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_gallery_news_detail, parent, false);
        // Attaching is done separately so the flag keeps its effect. It needs a non-null parent,
        // and because it runs before bind, the root stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout and must contain each required id somewhere below it.
     * Any tree meeting that rule can be wrapped, not only one inflated by this class.
     */
    @NonNull
    public static ActivityGalleryNewsDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // Ids are checked in the order written, so the reported id is the first absent one in
            // this sequence. For example, if both cl_input and tv_user_name are missing, the
            // message names cl_input.
            id = R.id.cl_bottom_action;
            // A null result means no descendant of rootView carries this id. The result is cast to
            // the declared type on assignment, so a view of another class throws
            // ClassCastException instead of reaching the break.
            ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, id);
            if (clBottomAction == null) {
                break missingId;
            }

            id = R.id.cl_input;
            ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
            if (clInput == null) {
                break missingId;
            }

            id = R.id.cl_input_dialog;
            ConstraintLayout clInputDialog = ViewBindings.findChildViewById(rootView, id);
            if (clInputDialog == null) {
                break missingId;
            }

            id = R.id.edit_comment;
            EmojiEditText editComment = ViewBindings.findChildViewById(rootView, id);
            if (editComment == null) {
                break missingId;
            }

            id = R.id.emoji_keyboard;
            EmojiKeyboard emojiKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (emojiKeyboard == null) {
                break missingId;
            }

            id = R.id.gallery_news_view_pager;
            Banner galleryNewsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (galleryNewsViewPager == null) {
                break missingId;
            }

            id = R.id.image_collect_news;
            ImageView imageCollectNews = ViewBindings.findChildViewById(rootView, id);
            if (imageCollectNews == null) {
                break missingId;
            }

            id = R.id.image_comment_news;
            ImageView imageCommentNews = ViewBindings.findChildViewById(rootView, id);
            if (imageCommentNews == null) {
                break missingId;
            }

            id = R.id.image_live_expression;
            ImageView imageLiveExpression = ViewBindings.findChildViewById(rootView, id);
            if (imageLiveExpression == null) {
                break missingId;
            }

            id = R.id.image_share_action;
            ImageView imageShareAction = ViewBindings.findChildViewById(rootView, id);
            if (imageShareAction == null) {
                break missingId;
            }

            id = R.id.image_share_news;
            ImageView imageShareNews = ViewBindings.findChildViewById(rootView, id);
            if (imageShareNews == null) {
                break missingId;
            }

            id = R.id.image_user_head;
            UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
            if (imageUserHead == null) {
                break missingId;
            }

            id = R.id.image_user_type_flag;
            ImageView imageUserTypeFlag = ViewBindings.findChildViewById(rootView, id);
            if (imageUserTypeFlag == null) {
                break missingId;
            }

            id = R.id.input_view;
            FrameLayout inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.ll_user_info;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = R.id.loading_view;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.news_detail_top_bar;
            TopNavigationWidgets newsDetailTopBar = ViewBindings.findChildViewById(rootView, id);
            if (newsDetailTopBar == null) {
                break missingId;
            }

            id = R.id.tv_comment_commit;
            TextView tvCommentCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCommit == null) {
                break missingId;
            }

            id = R.id.tv_comment_news;
            TextView tvCommentNews = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNews == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_current_index;
            TextviewWithNoPadding tvCurrentIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentIndex == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_follow_view;
            FollowTextview tvFollowView = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowView == null) {
                break missingId;
            }

            id = R.id.tv_news_from;
            TextView tvNewsFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsFrom == null) {
                break missingId;
            }

            id = R.id.tv_total_index;
            TextviewWithNoPadding tvTotalIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalIndex == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Only reached after every lookup returned non-null, which is why the constructor can
            // accept the views without checks. The root cast comes last, so a root that is not a
            // ConstraintLayout fails only once all children are found.
            return new ActivityGalleryNewsDetailBinding((ConstraintLayout) rootView,
                    clBottomAction, clInput, clInputDialog, editComment, emojiKeyboard,
                    galleryNewsViewPager, imageCollectNews, imageCommentNews, imageLiveExpression,
                    imageShareAction, imageShareNews, imageUserHead, imageUserTypeFlag, inputView,
                    llUserInfo, loadingView, newsDetailTopBar, tvCommentCommit, tvCommentNews,
                    tvCommentNum, tvCurrentIndex, tvDefault, tvFollowView, tvNewsFrom, tvTotalIndex,
                    tvUserName);
        }
        // Control reaches here only through a break, with id left at the last value assigned. For
        // a missing edit_comment, the exception text ends in ":id/edit_comment", since
        // getResourceName returns package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
