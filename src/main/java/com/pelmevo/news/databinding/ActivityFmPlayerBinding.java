/*
 * Inflates or wraps the activity_fm_player layout and holds typed references to its child views,
 * so callers need no further id lookups. Both inflate overloads produce a root view and pass it to
 * bind, which looks up each required child by id in a fixed order and then hands them all to the
 * private constructor. A binding exists only when every listed view was found. Otherwise bind
 * throws a NullPointerException naming the first id it could not find. The object keeps no other
 * state and does not change after construction.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.news.R;
import com.pelmevo.news.wiedget.MusicImageView;

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree as it
 * was when bind ran. Views added or replaced later under the same ids are not picked up.
 */
public final class ActivityFmPlayerBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. It is the same object that bind received,
     * downcast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below stays non-null for the life of the binding, because bind reaches
     * the constructor only after checking each lookup result against null.
     */
    @NonNull
    public final SeekBar fmSeekBar;

    @NonNull
    public final ImageView imageCloseFm;

    @NonNull
    public final ImageView imageFmCollect;

    @NonNull
    public final MusicImageView imageFmCover;

    @NonNull
    public final ImageView imageFmDetails;

    @NonNull
    public final ImageView imageFmList;

    @NonNull
    public final ImageView imageFmNext;

    @NonNull
    public final ImageView imageFmPlay;

    @NonNull
    public final ImageView imageFmPrevious;

    @NonNull
    public final ImageView imageNewsPhrase;

    @NonNull
    public final ImageView imageTopBg;

    @NonNull
    public final RelativeLayout rlFmSeek;

    @NonNull
    public final TopNavigationWidgets topBar;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvFmCollect;

    @NonNull
    public final TextView tvFmComment;

    @NonNull
    public final TextView tvFmCommentCount;

    @NonNull
    public final TextView tvFmPhrase;

    @NonNull
    public final TextView tvFmShare;

    @NonNull
    public final TextView tvFmTitle;

    @NonNull
    public final TextView tvPhraseAddAnim;

    @NonNull
    public final TextView tvPhraseNumber;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * Private, so bind is the only way to obtain an instance. The constructor stores the arguments
     * as given and relies on bind having already rejected nulls.
     */
    private ActivityFmPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar fmSeekBar,
            @NonNull ImageView imageCloseFm, @NonNull ImageView imageFmCollect,
            @NonNull MusicImageView imageFmCover, @NonNull ImageView imageFmDetails,
            @NonNull ImageView imageFmList, @NonNull ImageView imageFmNext,
            @NonNull ImageView imageFmPlay, @NonNull ImageView imageFmPrevious,
            @NonNull ImageView imageNewsPhrase, @NonNull ImageView imageTopBg,
            @NonNull RelativeLayout rlFmSeek, @NonNull TopNavigationWidgets topBar,
            @NonNull TextView tvCurrentTime, @NonNull TextView tvFmCollect,
            @NonNull TextView tvFmComment, @NonNull TextView tvFmCommentCount,
            @NonNull TextView tvFmPhrase, @NonNull TextView tvFmShare, @NonNull TextView tvFmTitle,
            @NonNull TextView tvPhraseAddAnim, @NonNull TextView tvPhraseNumber,
            @NonNull TextView tvTotalTime) {
        this.rootView = rootView;
        this.fmSeekBar = fmSeekBar;
        this.imageCloseFm = imageCloseFm;
        this.imageFmCollect = imageFmCollect;
        this.imageFmCover = imageFmCover;
        this.imageFmDetails = imageFmDetails;
        this.imageFmList = imageFmList;
        this.imageFmNext = imageFmNext;
        this.imageFmPlay = imageFmPlay;
        this.imageFmPrevious = imageFmPrevious;
        this.imageNewsPhrase = imageNewsPhrase;
        this.imageTopBg = imageTopBg;
        this.rlFmSeek = rlFmSeek;
        this.topBar = topBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvFmCollect = tvFmCollect;
        this.tvFmComment = tvFmComment;
        this.tvFmCommentCount = tvFmCommentCount;
        this.tvFmPhrase = tvFmPhrase;
        this.tvFmShare = tvFmShare;
        this.tvFmTitle = tvFmTitle;
        this.tvPhraseAddAnim = tvPhraseAddAnim;
        this.tvPhraseNumber = tvPhraseNumber;
        this.tvTotalTime = tvTotalTime;
    }

    /**
     * Satisfies ViewBinding by returning the exact root object that bind was given, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a container and is
     * left unattached. Use the three-argument overload when the view will live inside a known
     * ViewGroup.
     */
    @NonNull
    public static ActivityFmPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFmPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // suited to that parent. It also returns the inflated root itself, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.activity_fm_player, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. Attaching
        // happens before bind, so if a child is missing, the root has already been added to parent
        // when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere. The root must be a ConstraintLayout, and each
     * required id must occur among its descendants on a view of the declared type.
     */
    @NonNull
    public static ActivityFmPlayerBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.fm_seek_bar;
            // findChildViewById searches below rootView and returns null when nothing carries the
            // id. Its result is cast to the variable's type on assignment, so a view of the wrong
            // class throws ClassCastException here instead of breaking out.
            SeekBar fmSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (fmSeekBar == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are absent only the first one
            // checked is reported. For example, if both image_close_fm and tv_total_time are
            // missing, the message names image_close_fm.
            id = R.id.image_close_fm;
            ImageView imageCloseFm = ViewBindings.findChildViewById(rootView, id);
            if (imageCloseFm == null) {
                break missingId;
            }

            id = R.id.image_fm_collect;
            ImageView imageFmCollect = ViewBindings.findChildViewById(rootView, id);
            if (imageFmCollect == null) {
                break missingId;
            }

            id = R.id.image_fm_cover;
            MusicImageView imageFmCover = ViewBindings.findChildViewById(rootView, id);
            if (imageFmCover == null) {
                break missingId;
            }

            id = R.id.image_fm_details;
            ImageView imageFmDetails = ViewBindings.findChildViewById(rootView, id);
            if (imageFmDetails == null) {
                break missingId;
            }

            id = R.id.image_fm_list;
            ImageView imageFmList = ViewBindings.findChildViewById(rootView, id);
            if (imageFmList == null) {
                break missingId;
            }

            id = R.id.image_fm_next;
            ImageView imageFmNext = ViewBindings.findChildViewById(rootView, id);
            if (imageFmNext == null) {
                break missingId;
            }

            id = R.id.image_fm_play;
            ImageView imageFmPlay = ViewBindings.findChildViewById(rootView, id);
            if (imageFmPlay == null) {
                break missingId;
            }

            id = R.id.image_fm_previous;
            ImageView imageFmPrevious = ViewBindings.findChildViewById(rootView, id);
            if (imageFmPrevious == null) {
                break missingId;
            }

            id = R.id.image_news_phrase;
            ImageView imageNewsPhrase = ViewBindings.findChildViewById(rootView, id);
            if (imageNewsPhrase == null) {
                break missingId;
            }

            id = R.id.image_top_bg;
            ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
            if (imageTopBg == null) {
                break missingId;
            }

            id = R.id.rl_fm_seek;
            RelativeLayout rlFmSeek = ViewBindings.findChildViewById(rootView, id);
            if (rlFmSeek == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_fm_collect;
            TextView tvFmCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvFmCollect == null) {
                break missingId;
            }

            id = R.id.tv_fm_comment;
            TextView tvFmComment = ViewBindings.findChildViewById(rootView, id);
            if (tvFmComment == null) {
                break missingId;
            }

            id = R.id.tv_fm_comment_count;
            TextView tvFmCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFmCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_fm_phrase;
            TextView tvFmPhrase = ViewBindings.findChildViewById(rootView, id);
            if (tvFmPhrase == null) {
                break missingId;
            }

            id = R.id.tv_fm_share;
            TextView tvFmShare = ViewBindings.findChildViewById(rootView, id);
            if (tvFmShare == null) {
                break missingId;
            }

            id = R.id.tv_fm_title;
            TextView tvFmTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFmTitle == null) {
                break missingId;
            }

            id = R.id.tv_phrase_add_anim;
            TextView tvPhraseAddAnim = ViewBindings.findChildViewById(rootView, id);
            if (tvPhraseAddAnim == null) {
                break missingId;
            }

            id = R.id.tv_phrase_number;
            TextView tvPhraseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhraseNumber == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root cast comes last, so a root of
            // another layout class fails with ClassCastException only after every child id has
            // been found.
            return new ActivityFmPlayerBinding((ConstraintLayout) rootView, fmSeekBar, imageCloseFm,
                    imageFmCollect, imageFmCover, imageFmDetails, imageFmList, imageFmNext,
                    imageFmPlay, imageFmPrevious, imageNewsPhrase, imageTopBg, rlFmSeek, topBar,
                    tvCurrentTime, tvFmCollect, tvFmComment, tvFmCommentCount, tvFmPhrase, tvFmShare,
                    tvFmTitle, tvPhraseAddAnim, tvPhraseNumber, tvTotalTime);
        }
        // Reached by any break, with id still holding the value assigned just before the failing
        // lookup. getResourceName returns the package:type/entry form, so a missing tv_total_time
        // gives a message ending in ":id/tv_total_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
