/*
 * Binds the views of the viewholder_type_51_layout layout to typed final fields, so callers reach
 * them without their own id lookups. The inflate overloads build the view hierarchy and hand its
 * root to bind. bind finds each required child by id and either builds the binding or throws if
 * one is absent. After construction the binding only holds references; it keeps no other state and
 * adds no listeners. Every field except clCopy has a partner whose name adds Copy, and bind looks
 * the partners up one after the other.
 */
package com.pelmevo.news.databinding;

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

import com.pelmevo.news.R;

/**
 * A view binding implementation for R.layout.viewholder_type_51_layout
 */
public final class ViewholderType51LayoutBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; it is the same view that bind received, not the
     * result of a lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is found beneath the root by id and is never null, because bind
     * throws before construction if any lookup fails.
     */
    @NonNull
    public final ConstraintLayout clCopy;
    @NonNull
    public final TextView imageComment;
    @NonNull
    public final TextView imageCommentCopy;
    @NonNull
    public final ImageView imageShare;
    @NonNull
    public final ImageView imageShareCopy;
    @NonNull
    public final TextView tvExpandNewsLetter;
    @NonNull
    public final TextView tvExpandNewsLetterCopy;
    @NonNull
    public final ImageView tvFlashNewsSharePyq;
    @NonNull
    public final ImageView tvFlashNewsSharePyqCopy;
    @NonNull
    public final ImageView tvFlashNewsShareWx;
    @NonNull
    public final ImageView tvFlashNewsShareWxCopy;
    @NonNull
    public final TextView tvNewsLetterContent;
    @NonNull
    public final TextView tvNewsLetterContentCopy;
    @NonNull
    public final TextView tvNewsLetterTime;
    @NonNull
    public final TextView tvNewsLetterTimeCopy;
    @NonNull
    public final TextView tvNewsLetterTitle;
    @NonNull
    public final TextView tvNewsLetterTitleCopy;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLineCopy;

    /**
     * Private so that instances come only from bind, which has already found every argument; the
     * constructor just stores the references.
     */
    private ViewholderType51LayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCopy, @NonNull TextView imageComment,
            @NonNull TextView imageCommentCopy, @NonNull ImageView imageShare,
            @NonNull ImageView imageShareCopy, @NonNull TextView tvExpandNewsLetter,
            @NonNull TextView tvExpandNewsLetterCopy, @NonNull ImageView tvFlashNewsSharePyq,
            @NonNull ImageView tvFlashNewsSharePyqCopy, @NonNull ImageView tvFlashNewsShareWx,
            @NonNull ImageView tvFlashNewsShareWxCopy, @NonNull TextView tvNewsLetterContent,
            @NonNull TextView tvNewsLetterContentCopy, @NonNull TextView tvNewsLetterTime,
            @NonNull TextView tvNewsLetterTimeCopy, @NonNull TextView tvNewsLetterTitle,
            @NonNull TextView tvNewsLetterTitleCopy, @NonNull View viewLine,
            @NonNull View viewLineCopy) {
        this.rootView = rootView;
        this.clCopy = clCopy;
        this.imageComment = imageComment;
        this.imageCommentCopy = imageCommentCopy;
        this.imageShare = imageShare;
        this.imageShareCopy = imageShareCopy;
        this.tvExpandNewsLetter = tvExpandNewsLetter;
        this.tvExpandNewsLetterCopy = tvExpandNewsLetterCopy;
        this.tvFlashNewsSharePyq = tvFlashNewsSharePyq;
        this.tvFlashNewsSharePyqCopy = tvFlashNewsSharePyqCopy;
        this.tvFlashNewsShareWx = tvFlashNewsShareWx;
        this.tvFlashNewsShareWxCopy = tvFlashNewsShareWxCopy;
        this.tvNewsLetterContent = tvNewsLetterContent;
        this.tvNewsLetterContentCopy = tvNewsLetterContentCopy;
        this.tvNewsLetterTime = tvNewsLetterTime;
        this.tvNewsLetterTimeCopy = tvNewsLetterTimeCopy;
        this.tvNewsLetterTitle = tvNewsLetterTitle;
        this.tvNewsLetterTitleCopy = tvNewsLetterTitleCopy;
        this.viewLine = viewLine;
        this.viewLineCopy = viewLineCopy;
    }

    /**
     * Satisfies ViewBinding by returning the ConstraintLayout root that callers place into the
     * screen's hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderType51LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from XML are not resolved against
        // any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderType51LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still shapes the
        // root's layout params while attachment happens separately below; the single root is then
        // passed to bind.
        View root = inflater.inflate(R.layout.viewholder_type_51_layout, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child; when attachToParent is true the parent
            // must be non-null, or this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up nineteen required children in a fixed order, each with
     * ViewBindings.findChildViewById, which searches beneath rootView rather than checking
     * rootView itself.
     */
    @NonNull
    public static ViewholderType51LayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the id that
        // failed, skipping the constructor call and landing on the throw below. Lookups after the
        // first missing view are never tried, so if image_comment is absent the error names
        // image_comment even when later views are missing too.
        missingId: {
            id = R.id.cl_copy;
            ConstraintLayout clCopy = ViewBindings.findChildViewById(rootView, id);
            if (clCopy == null) {
                break missingId;
            }

            id = R.id.image_comment;
            TextView imageComment = ViewBindings.findChildViewById(rootView, id);
            if (imageComment == null) {
                break missingId;
            }

            id = R.id.image_comment_copy;
            TextView imageCommentCopy = ViewBindings.findChildViewById(rootView, id);
            if (imageCommentCopy == null) {
                break missingId;
            }

            id = R.id.image_share;
            ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
            if (imageShare == null) {
                break missingId;
            }

            id = R.id.image_share_copy;
            ImageView imageShareCopy = ViewBindings.findChildViewById(rootView, id);
            if (imageShareCopy == null) {
                break missingId;
            }

            id = R.id.tv_expand_news_letter;
            TextView tvExpandNewsLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandNewsLetter == null) {
                break missingId;
            }

            id = R.id.tv_expand_news_letter_copy;
            TextView tvExpandNewsLetterCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandNewsLetterCopy == null) {
                break missingId;
            }

            id = R.id.tv_flash_news_share_pyq;
            ImageView tvFlashNewsSharePyq = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashNewsSharePyq == null) {
                break missingId;
            }

            id = R.id.tv_flash_news_share_pyq_copy;
            ImageView tvFlashNewsSharePyqCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashNewsSharePyqCopy == null) {
                break missingId;
            }

            id = R.id.tv_flash_news_share_wx;
            ImageView tvFlashNewsShareWx = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashNewsShareWx == null) {
                break missingId;
            }

            id = R.id.tv_flash_news_share_wx_copy;
            ImageView tvFlashNewsShareWxCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashNewsShareWxCopy == null) {
                break missingId;
            }

            id = R.id.tv_news_letter_content;
            TextView tvNewsLetterContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsLetterContent == null) {
                break missingId;
            }

            id = R.id.tv_news_letter_content_copy;
            TextView tvNewsLetterContentCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsLetterContentCopy == null) {
                break missingId;
            }

            id = R.id.tv_news_letter_time;
            TextView tvNewsLetterTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsLetterTime == null) {
                break missingId;
            }

            id = R.id.tv_news_letter_time_copy;
            TextView tvNewsLetterTimeCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsLetterTimeCopy == null) {
                break missingId;
            }

            id = R.id.tv_news_letter_title;
            TextView tvNewsLetterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsLetterTitle == null) {
                break missingId;
            }

            id = R.id.tv_news_letter_title_copy;
            TextView tvNewsLetterTitleCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsLetterTitleCopy == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line_copy;
            View viewLineCopy = ViewBindings.findChildViewById(rootView, id);
            if (viewLineCopy == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed; the cast requires the passed root
            // to be a ConstraintLayout, otherwise ClassCastException is thrown instead of the
            // missing-view error.
            return new ViewholderType51LayoutBinding((ConstraintLayout) rootView, clCopy,
                    imageComment, imageCommentCopy, imageShare, imageShareCopy, tvExpandNewsLetter,
                    tvExpandNewsLetterCopy, tvFlashNewsSharePyq, tvFlashNewsSharePyqCopy,
                    tvFlashNewsShareWx, tvFlashNewsShareWxCopy, tvNewsLetterContent,
                    tvNewsLetterContentCopy, tvNewsLetterTime, tvNewsLetterTimeCopy,
                    tvNewsLetterTitle, tvNewsLetterTitleCopy, viewLine, viewLineCopy);
        }
        // Turns the failed numeric id into its full resource name, in the form package:type/entry,
        // so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind and both inflate overloads either return a
        // complete binding or fail.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
