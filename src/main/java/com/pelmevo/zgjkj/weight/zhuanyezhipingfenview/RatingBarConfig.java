package com.pelmevo.zgjkj.weight.zhuanyezhipingfenview;

import android.content.Context;
import android.support.annotation.DrawableRes;

/**
 * How a DtRatingBar draws: star size, spacing and padding (dp) and its full, half and empty star
 * pictures.
 */
public class RatingBarConfig {

    public static class RatingBarBuilder {
        Context context;
        int padding;
        int normalSpacing;
        int selectedSpacing;
        int starWidth = 20;
        int starHeight = 20;
        @DrawableRes int filledDrawable;
        @DrawableRes int emptyDrawable;
        @DrawableRes int halfDrawable;

        public RatingBarBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public RatingBarBuilder padding(int padding) {
            this.padding = padding;
            return this;
        }

        public RatingBarBuilder normalSpacing(int normalSpacing) {
            this.normalSpacing = normalSpacing;
            return this;
        }

        public RatingBarBuilder selectedSpacing(int selectedSpacing) {
            this.selectedSpacing = selectedSpacing;
            return this;
        }

        public RatingBarBuilder starWidth(int starWidth) {
            this.starWidth = starWidth;
            return this;
        }

        public RatingBarBuilder starHeight(int starHeight) {
            this.starHeight = starHeight;
            return this;
        }

        public RatingBarBuilder filledDrawable(@DrawableRes int filledDrawable) {
            this.filledDrawable = filledDrawable;
            return this;
        }

        public RatingBarBuilder emptyDrawable(@DrawableRes int emptyDrawable) {
            this.emptyDrawable = emptyDrawable;
            return this;
        }

        public RatingBarBuilder halfDrawable(@DrawableRes int halfDrawable) {
            this.halfDrawable = halfDrawable;
            return this;
        }
    }
}
