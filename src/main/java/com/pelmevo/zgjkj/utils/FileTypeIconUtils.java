/*
 * Chooses drawable icons for file kinds, special markers and ranks, and applies them to an
 * ImageView. getFileTypeIndex turns a type string into a position shared by the fileIcons and
 * fileIconsDisabled arrays, so both arrays must keep the same length and order. setFileIcon then
 * picks one of the two arrays by iconType. setZkIcon and setRankIcon work the same way with their
 * own arrays, and hide the view when the input has no icon.
 */
package com.pelmevo.zgjkj.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelmevo.zgjkj.R;

public class FileTypeIconUtils {
    /**
     * Parallel to fileIcons: entry i here is the alternate look of entry i there, and both are
     * indexed by getFileTypeIndex, which returns 0 to 6.
     */
    private static int[] fileIconsDisabled = {R.drawable.vido_audio_jb, R.drawable.vido_excel_jb, R.drawable.vido_pdf_jb, R.drawable.vido_ppt_jb, R.drawable.vido_txt_jb,
            R.drawable.vido_video_jb, R.drawable.vido_word_jb};
    private static int[] fileIcons = {R.drawable.vido_audio, R.drawable.vido_excel, R.drawable.vido_pdf, R.drawable.vido_ppt, R.drawable.vido_txt, R.drawable.vido_video, R.drawable.vido_word};
    private static int[] zkIcons = {R.drawable.icon_zk_sf, R.drawable.icon_zk_sx, R.drawable.icon_zk_rx};
    private static int[] rankIcons = {R.drawable.no1, R.drawable.no2, R.drawable.no3, R.drawable.no4, R.drawable.no5, R.drawable.no6, R.drawable.no7, R.drawable.no8, R.drawable.no9, R.drawable.no10};

    /**
     * Several extensions share one slot, e.g. "mkv" gives 5 and "png" gives 3; the match is exact
     * and case-sensitive, so "PDF" or "MP4" falls to the default 2.
     */
    public static int getFileTypeIndex(String type) {
        if (TextUtils.isEmpty(type)) {
            return 2;
        }
        switch (type) {
            case "txt":
                return 4;
            case "audio":
                return 0;
            case "video":
            case "mp4":
            case "mpg":
            case "wmv":
            case "flv":
            case "avi":
            case "mov":
            case "mkv":
            case "m4v":
                return 5;
            case "excel":
            case "xlsx":
            case "xls":
                return 1;
            case "ppt":
            case "pptx":
            case "jpg":
            case "png":
                return 3;
            case "word":
            case "doc":
            case "docx":
                return 6;
            case "pdf":
            default:
                return 2;
        }
    }

    private static int getZkIndex(String type) {
        // A null type would throw here; setZkIcon filters empty input before calling this, and
        // unknown codes map to 0.
        switch (type) {
            case "sf":
                return 0;
            case "sx":
                return 1;
            case "rx":
                return 2;
            default:
                return 0;
        }
    }

    public static void setFileIcon(@NonNull ImageView imageView, String fileType, @NonNull int iconType) {
        int index;
        if (TextUtils.isEmpty(fileType)) {
            imageView.setVisibility(View.VISIBLE);
            index = 2;
        } else {
            imageView.setVisibility(View.VISIBLE);
            index = getFileTypeIndex(fileType);
        }
        // Any iconType other than 0 or 1 only logs, leaving whatever image the view already had.
        if (iconType == 0) {
            imageView.setImageResource(fileIcons[index]);
        } else if (iconType == 1) {
            imageView.setImageResource(fileIconsDisabled[index]);
        } else {
            Logger.logError("未找到相匹配的类型");
        }


    }

    public static void setZkIcon(@NonNull ImageView imageView, String fileType) {
        if (TextUtils.isEmpty(fileType)) {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        int index = getZkIndex(fileType);
        imageView.setImageResource(zkIcons[index]);
    }

    public static void setRankIcon(@NonNull ImageView imageView, int rank) {
        //1..10
        if (rank >= 1 && rank <= 10) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(rankIcons[rank - 1]);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}
