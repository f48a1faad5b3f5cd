/*
 * Picks media-type and level icons for an ImageView from two fixed drawable arrays, mapping input
 * strings or numbers to array positions and falling back to position 0 for anything unrecognised.
 */
package com.pelmevo.zgjkj.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelmevo.zgjkj.R;

public class MediaTypeIconUtils {
    private static int[] typeIcons = {R.drawable.icon_xy_sp, R.drawable.icon_xy_yp};
    private static int[] levelIcons = {R.drawable.xy_yg, R.drawable.xy_zbz, R.drawable.xy_zjs};

    /**
     * Only the exact string "audio" gives 1; empty, "video" and every other value give 0.
     */
    public static int getMediaTypeIndex(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        switch (type) {
            case "audio":
                return 1;
            case "video":
            default:
                return 0;
        }
    }

    public static void setMediaIcon(@NonNull ImageView imageView, String mediaType) {
        int index;
        if (TextUtils.isEmpty(mediaType)) {
            imageView.setVisibility(View.VISIBLE);
            index = 0;
        } else {
            imageView.setVisibility(View.VISIBLE);
            index = getMediaTypeIndex(mediaType);
        }
        imageView.setImageResource(typeIcons[index]);
    }

    /**
     * Leaves visibility unchanged, unlike setMediaIcon, which always makes the view visible.
     */
    public static void setLevelIcon(@NonNull ImageView imageView, int level) {
        int levelIndex = getLevelIndex(level);
        imageView.setImageResource(levelIcons[levelIndex]);
    }

    private static int getLevelIndex(int level) {

        // Levels 1 and 2 keep their own slots; 0, negatives and anything above 2 use slot 0.
        switch (level) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }
}
