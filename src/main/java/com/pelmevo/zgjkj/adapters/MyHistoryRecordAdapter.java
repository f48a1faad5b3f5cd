/*
 * Renders the browsing-history list, one row per viewed item, with a date header shown or hidden
 * by the item's title flag. bindItem looks up every child view into fields and resets the views
 * that some types alter. For type 5 it fills the journal layout and returns early; otherwise it
 * switches to the shared news layout and sets per-type visibility, scale type, icons and cover
 * image. Two public helpers build the short source, view-count, time and learning-count texts with
 * dot separators.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.HistroyRecordBean;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.List;

public class MyHistoryRecordAdapter extends BaseQuickAdapter<HistroyRecordBean.HistroyItemBean, BaseViewHolder> {

    /**
     * Each field is reassigned at the start of bindItem; outside a bind, the fields hold the views
     * of the last row bound, not those of any particular item.
     */
    private LinearLayout titleLayout;
    private TextView titleText;
    private TextView newsTitleText;
    private TextView titleText1;
    private LinearLayout newsLayout;
    private TextView fromText;
    private TextView readTimesText;
    private TextView timeBeforeText;
    private LinearLayout qikanLayout;
    private TextView yearText;
    private TextView numberText;
    private TextView timeText;
    private TextView qikanReadTimesText;
    private ZixunRadioImageView coverImage;
    private ImageView coverImage1;
    private ImageView playFlag;
    /**
     * Context handed to Glide for every cover image load.
     */
    private Context context;
    private ImageView typeIcon;
    private ImageView bgImage;
    private LinearLayout countLayout;
    private TextView imageCountText;
    private RelativeLayout imgLayout;
    private RelativeLayout imgLayout1;
    private TextView videoSizeText;
    private LinearLayout lengthLayout;

    public MyHistoryRecordAdapter(@Nullable List<HistroyRecordBean.HistroyItemBean> data, Context context) {
        super(R.layout.item_histroy_clum, data);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder helper, HistroyRecordBean.HistroyItemBean item) {
        // Every child view is looked up again on each bind because all rows share these fields.
        titleLayout = (LinearLayout) helper.getView(R.id.histroy_list_titel);
        titleText = (TextView) helper.getView(R.id.tv_histroy_list_titel);
        newsTitleText = (TextView) helper.getView(R.id.titel_text_news);
        titleText1 = (TextView) helper.getView(R.id.titel_text_news1);
        newsLayout = (LinearLayout) helper.getView(R.id.ll_text_news);
        fromText = (TextView) helper.getView(R.id.text_news_from);
        readTimesText = (TextView) helper.getView(R.id.tv_readtimes);
        timeBeforeText = (TextView) helper.getView(R.id.text_news_time_before);
        qikanLayout = (LinearLayout) helper.getView(R.id.ll_text_qikan);
        yearText = (TextView) helper.getView(R.id.tv_numberyear_qikan);
        numberText = (TextView) helper.getView(R.id.tv_number_qikan);
        timeText = (TextView) helper.getView(R.id.tv_time_qikan);
        qikanReadTimesText = (TextView) helper.getView(R.id.tv_readtimes_qikan);
        coverImage = (ZixunRadioImageView) helper.getView(R.id.single_text_img);
        coverImage1 = (ImageView) helper.getView(R.id.single_text_img1);
        playFlag = (ImageView) helper.getView(R.id.play_flag);
        countLayout = (LinearLayout) helper.getView(R.id.ll_histroy_item_count);
        imageCountText = (TextView) helper.getView(R.id.image_count);
        imgLayout = (RelativeLayout) helper.getView(R.id.rl_img);
        imgLayout1 = (RelativeLayout) helper.getView(R.id.rl_img1);
        videoSizeText = (TextView) helper.getView(R.id.tv_video_size);
        lengthLayout = (LinearLayout) helper.getView(R.id.ll_histroy_item_leng);
        typeIcon = helper.getView(R.id.xy_type_jb);
        bgImage = helper.getView(R.id.image_bg);

        // Flag 1 hides the date header and 0 shows it; any other value leaves the visibility the
        // recycled row already had.
        if (item.getTitelFlag() == 1) {
            titleLayout.setVisibility(View.GONE);
        } else if (item.getTitelFlag() == 0) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        titleText.setText(item.getViewTime());
        // These steps undo changes that other types make: types 4, 6, 7 and 13 show the type icon,
        // types 6, 7 and 13 shrink the cover to wrap its content, and type 12 shows the background
        // image. Without these resets, a reused row would keep them.
        typeIcon.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        coverImage.setLayoutParams(params);
        bgImage.setVisibility(View.GONE);
        int historyType = item.getHistoryType();
        // Journals use their own text and image blocks, and returning here skips the news-style
        // setup and the switch below.
        if (historyType == 5) {
            //期刊
            newsLayout.setVisibility(View.GONE);
            qikanLayout.setVisibility(View.VISIBLE);
            titleText1.setVisibility(View.VISIBLE);
            newsTitleText.setVisibility(View.GONE);
            imgLayout.setVisibility(View.GONE);
            imgLayout1.setVisibility(View.VISIBLE);
            playFlag.setVisibility(View.GONE);
            countLayout.setVisibility(View.GONE);
            yearText.setText(item.getSerialnumberinyear());
            numberText.setText(item.getSerialnumber());
            timeText.setText(item.getPublishtime());
            qikanReadTimesText.setText(item.getViews());
            // Journal covers are center-cropped into the second image view, with the same
            // placeholder drawable while loading and on error.
            Glide.with(context)
                    .load(item.getImage()).placeholder(R.drawable.yujiazai_2)
                    .error(R.drawable.yujiazai_2).centerCrop()
                    .into(coverImage1);
            // The journal title goes to the second title view, since the news title view was
            // hidden above.
            titleText1.setText(item.getTitle());
            return;
        }
        // every type other than journals shares the news-style layout
        qikanLayout.setVisibility(View.GONE);
        imgLayout.setVisibility(View.VISIBLE);
        imgLayout1.setVisibility(View.GONE);
        newsLayout.setVisibility(View.VISIBLE);
        titleText1.setVisibility(View.GONE);
        newsTitleText.setVisibility(View.VISIBLE);
        newsTitleText.setText(item.getTitle());
        // White is restored here because type 12 replaces this background with the e-book frame.
        imgLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        switch (historyType) {
            // Articles of types 1 and 2 show source, view count and time, joined by
            // bindSourceAndStats, over a center-cropped cover.
            case 1:
            case 2:
                playFlag.setVisibility(View.GONE);
                countLayout.setVisibility(View.GONE);
                lengthLayout.setVisibility(View.GONE);
                fromText.setVisibility(View.VISIBLE);
                readTimesText.setVisibility(View.VISIBLE);
                timeBeforeText.setVisibility(View.VISIBLE);
                // The scale type is set in each case because file, video, course and e-book types
                // switch this same view to other scale types.
                coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bindSourceAndStats(fromText, readTimesText, timeBeforeText, item);
                Glide.with(context)
                        .load(item.getImage()).placeholder(R.drawable.yujiazai_2)
                        .error(R.drawable.yujiazai_2)
                        .into(coverImage);
                break;
            case 3:
                //文件
                playFlag.setVisibility(View.GONE);
                countLayout.setVisibility(View.GONE);
                lengthLayout.setVisibility(View.GONE);
                fromText.setVisibility(View.GONE);
                readTimesText.setVisibility(View.VISIBLE);
                timeBeforeText.setVisibility(View.GONE);
                coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
                readTimesText.setText(item.getViews());
                // Clearing the Glide request on this view stops an image still loading for an
                // earlier row from replacing the icon set below.
                Glide.clear(coverImage);
                // getType must be non-null here; any value other than doc, ppt, pdf or txt gets
                // the generic icon.
                if (item.getType().equals("doc")) {
                    coverImage.setImageResource(R.drawable.ls_w);
                } else if (item.getType().equals("ppt")) {
                    coverImage.setImageResource(R.drawable.ls_p);
                } else if (item.getType().equals("pdf")) {
                    coverImage.setImageResource(R.drawable.ls_pdf);
                } else if (item.getType().equals("txt")) {
                    coverImage.setImageResource(R.drawable.ls_t);
                } else {
                    coverImage.setImageResource(R.drawable.ls_x);
                }
                break;
            case 4:
                //视频
                playFlag.setVisibility(View.GONE);
                countLayout.setVisibility(View.GONE);
                playFlag.setImageResource(R.drawable.player);
                lengthLayout.setVisibility(View.GONE);
                fromText.setVisibility(View.GONE);
                readTimesText.setVisibility(View.VISIBLE);
                timeBeforeText.setVisibility(View.GONE);
                typeIcon.setVisibility(View.VISIBLE);
                MediaTypeIconUtils.setMediaIcon(typeIcon, "video");
                coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
                readTimesText.setText(item.getViews());
                videoSizeText.setText(item.getVideoLength());
                Glide.with(context)
                        .load(item.getImage()).placeholder(R.drawable.yujiazai_2)
                        .error(R.drawable.yujiazai_2)
                        .into(coverImage);
                break;
            // Types 6 and 7 let the cover height wrap its content and fit it centered, then show
            // the learner and lesson counts.
            case 6:
            case 7:
                playFlag.setVisibility(View.GONE);
                countLayout.setVisibility(View.GONE);
                lengthLayout.setVisibility(View.GONE);
                fromText.setVisibility(View.VISIBLE);
                readTimesText.setVisibility(View.VISIBLE);
                timeBeforeText.setVisibility(View.GONE);
                // The cover params are changed in place and reassigned; the reset at the top of
                // bindItem restores MATCH_PARENT for the next row.
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
                params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                coverImage.setLayoutParams(params1);
                coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                bindLearningInfo(fromText, readTimesText, item);
                Glide.with(context)
                        .load(item.getImage()).placeholder(R.drawable.yujiazai_2)
                        .error(R.drawable.yujiazai_2)
                        .into(coverImage);

                typeIcon.setVisibility(View.VISIBLE);
                // The course type is written into the item itself before it is read back for the
                // icon, so after this bind the bean carries video.
                item.setCourseType("video");
                MediaTypeIconUtils.setMediaIcon(typeIcon, item.getCourseType());
                break;
            // Types 8 and 9 show the play flag with the player image over a center-cropped cover.
            case 8:
            case 9:
                playFlag.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.GONE);
                lengthLayout.setVisibility(View.GONE);
                fromText.setVisibility(View.VISIBLE);
                readTimesText.setVisibility(View.VISIBLE);
                timeBeforeText.setVisibility(View.VISIBLE);
                playFlag.setImageResource(R.drawable.player);
                coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bindSourceAndStats(fromText, readTimesText, timeBeforeText, item);
                Glide.with(context)
                        .load(item.getImage()).placeholder(R.drawable.yujiazai_2)
                        .error(R.drawable.yujiazai_2)
                        .into(coverImage);
                break;
            // Gallery items show the image-count badge along with the usual source, views and time
            // line.
            case 10:
                playFlag.setVisibility(View.GONE);
                countLayout.setVisibility(View.VISIBLE);
                lengthLayout.setVisibility(View.GONE);
                fromText.setVisibility(View.VISIBLE);
                readTimesText.setVisibility(View.VISIBLE);
                timeBeforeText.setVisibility(View.VISIBLE);
                imageCountText.setText(item.getImageNumber());
                coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bindSourceAndStats(fromText, readTimesText, timeBeforeText, item);
                Glide.with(context)
                        .load(item.getImage()).placeholder(R.drawable.yujiazai_2)
                        .error(R.drawable.yujiazai_2)
                        .into(coverImage);
                break;
            // Type 11 shows the play flag with a different icon from types 8 and 9.
            case 11:
                playFlag.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.GONE);
                lengthLayout.setVisibility(View.GONE);
                fromText.setVisibility(View.VISIBLE);
                readTimesText.setVisibility(View.VISIBLE);
                timeBeforeText.setVisibility(View.VISIBLE);
                playFlag.setImageResource(R.drawable.icon_ws_yp);
                coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bindSourceAndStats(fromText, readTimesText, timeBeforeText, item);
                Glide.with(context)
                        .load(item.getImage()).placeholder(R.drawable.yujiazai_2)
                        .error(R.drawable.yujiazai_2)
                        .into(coverImage);
                break;

            // E-books draw their cover centered inside a book-style frame, with the background
            // image shown behind it.
            case 12:
                imgLayout.setBackgroundResource(R.drawable.ebook_item_image_bg);
                bgImage.setVisibility(View.VISIBLE);
                playFlag.setVisibility(View.GONE);
                countLayout.setVisibility(View.GONE);
                lengthLayout.setVisibility(View.GONE);
                fromText.setVisibility(View.VISIBLE);
                readTimesText.setVisibility(View.VISIBLE);
                timeBeforeText.setVisibility(View.GONE);
                coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                bindSourceAndStats(fromText, readTimesText, null, item);
                Glide.with(context)
                        .load(item.getImage()).placeholder(R.drawable.yujiazai_2)
                        .error(R.drawable.yujiazai_2)
                        .into(coverImage);
                break;
            // Type 13 matches types 6 and 7 in layout and learning info but tags the item as
            // audio.
            case 13:
                playFlag.setVisibility(View.GONE);
                countLayout.setVisibility(View.GONE);
                lengthLayout.setVisibility(View.GONE);
                fromText.setVisibility(View.VISIBLE);
                readTimesText.setVisibility(View.VISIBLE);
                timeBeforeText.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
                params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                coverImage.setLayoutParams(params2);

                coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

                bindLearningInfo(fromText, readTimesText, item);
                Glide.with(context)
                        .load(item.getImage()).placeholder(R.drawable.yujiazai_2)
                        .error(R.drawable.yujiazai_2)
                        .into(coverImage);

                typeIcon.setVisibility(View.VISIBLE);
                item.setCourseType("audio");
                MediaTypeIconUtils.setMediaIcon(typeIcon, item.getCourseType());

                break;
            // Other type values set no per-type views, so only the shared news layout and the
            // title set above apply.
            default:
                break;
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, HistroyRecordBean.HistroyItemBean item) {
        bindItem(helper, item);
    }

    /**
     * Builds the source, views and time texts so that each text ends with a dot separator only
     * when another text follows it.
     */
    public void bindSourceAndStats(TextView fromText, TextView readTimesText, TextView timeBeforeText, HistroyRecordBean.HistroyItemBean item) {
        String from = TextUtils.isEmpty(item.getSource()) ? "" : item.getSource();


        // With source A, views 12 and time 3h, the texts become A ∙, 12 ∙ and 3h; if views and
        // time are both empty, the source stands alone, and a null source shows as empty.
        fromText.setText(TextUtils.isEmpty(item.getSource()) ||
                (TextUtils.isEmpty(item.getViews()) && TextUtils.isEmpty(item.getPublishtime())) ? from : from + " ∙ ");

        String readTimes = item.getViews();
        // A null timeBeforeText also drops the separator after views. Type 12 passes null
        // because its time text is hidden.
        readTimesText.setText(TextUtils.isEmpty(readTimes) ||
                TextUtils.isEmpty(item.getPublishtime()) || timeBeforeText == null ? readTimes : readTimes + " ∙ ");

        if (timeBeforeText != null) {
            // An empty or null publish time clears the time text, so a reused row shows nothing
            // rather than its old text.
            timeBeforeText.setText(TextUtils.isEmpty(item.getPublishtime()) ? "" : item.getPublishtime());
        }
    }

    /**
     * Shows the learner count, followed by a separator when a lesson count exists: 120 and 8 give
     * 120 ∙ and 8, while an empty learner count shows as empty with no separator.
     */
    public void bindLearningInfo(TextView fromText, TextView readTimesText, HistroyRecordBean.HistroyItemBean item) {
        String from = TextUtils.isEmpty(item.getLearningCount()) ? "" : item.getLearningCount();

        fromText.setText(TextUtils.isEmpty(item.getLearningCount()) ||
                TextUtils.isEmpty(item.getLessonCount()) ? from : from + " ∙ ");
        // The lesson count is written without a check, and TextView shows a null value as empty
        // text.
        readTimesText.setText(item.getLessonCount());

    }
}
