/*
 * Renders a course's lesson catalog and reacts to taps on it. getView fills each row with the
 * lesson name, a two-digit index, the duration and an optional practice link, then styles the row.
 * For a logged-in user, the highlighted lesson is the one flagged selected on its bean, or, once
 * setSelectedLesson has been called, the one whose id matches selectedLessonId; the resulting flag
 * is written back onto each bean it binds. Trial availability switches between a try label and the
 * catalog block, and in mode 1 payedIcon marks non-trial lessons for users whose VIP value is not
 * positive. Row taps read that icon at click time to decide between posting an event and opening a
 * browser page.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.report.ReportEvent;
import com.pelmevo.zgjkj.report.ReportSender;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

import java.util.List;

public class VideoCatalogAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; getView writes selected flags back into these beans.
     */
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs;
    private int mode;
    private VideoLiveActivity activity;
    private String mediaType;
    private CollegeMyStudyLessonBean studyLesson;
    /**
     * -1 means setSelectedLesson has not been called, so each bean's own selected value decides
     * the highlight.
     */
    private int selectedLessonId = -1;
    private ApplicationData appData;
    private SharedPrefs sharedPrefs;


    public VideoCatalogAdapter(
            VideoLiveActivity context,
            List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs,
            int mode,
            double bookPrice,
            int isPeriodicalBook,
            String media_type
    ) {
        this.catalogs = catalogs;
        this.mode = mode;
        this.activity = context;
        this.mediaType = media_type;
        this.appData = ApplicationData.instance;

        this.sharedPrefs = SharedPrefs.create(activity, "zgjkj_sharepref", Context.MODE_PRIVATE);
    }

    /**
     * Only the lesson id is stored; the refresh makes every visible row recompute its highlight
     * against it.
     */
    public void setSelectedLesson(int lessonId, int position) {
        selectedLessonId = lessonId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return catalogs.size();
    }

    @Override
    public Object getItem(int position) {
        return catalogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder2 holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_catalog, null);
            holder = new ViewHolder2();

            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.timeView = convertView.findViewById(R.id.tv_time);
            holder.itemLayout = convertView.findViewById(R.id.ll_college_item);
            holder.indexView = convertView.findViewById(R.id.iv_catalog);
            holder.priceView = convertView.findViewById(R.id.tv_money);
            holder.vipIcon = convertView.findViewById(R.id.iv_vipprice);
            holder.vipPriceView = convertView.findViewById(R.id.tv_video_vipprice);
            holder.payedIcon = convertView.findViewById(R.id.iv_payed);
            holder.catalogLayout = convertView.findViewById(R.id.ll_catalog);
            holder.tryLayout = convertView.findViewById(R.id.ll_try_button);
            holder.tryButtonLayout = convertView.findViewById(R.id.rl_try_button);
            holder.downloadTag = convertView.findViewById(R.id.tv_is_dwonload);
            holder.timeIcon = convertView.findViewById(R.id.iv_is_time);
            holder.tryLabel = convertView.findViewById(R.id.tv_isYS);
            holder.practiceView = convertView.findViewById(R.id.tv_practice);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        final ViewHolder2 itemHolder = holder;
        // The listener checks payedIcon's visibility when the tap happens, and that visibility is
        // set by the mode and VIP check further down in this same bind.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without payedIcon, the tap posts event code 33 with the row position; with it,
                // the tap sends a click report for this lesson and opens DefaultBrowserActivity on
                // a fixed page with the isVip extra set.
                if (itemHolder.payedIcon.getVisibility() == View.GONE) {
                    EventBusHelper.postEvent(33, Integer.valueOf(position));
                } else {
                    if (StringUtils.isNotEmpty("http://www.portal.example/z/appvip/member.html?type=1")) {
                        //针对APP的VIP中心埋点 点击
                        ReportSender.sendReport(new ReportEvent(
                                "10013",
                                String.valueOf(catalogs.get(position).getLessonId()),
                                "click",
                                "vip_home",
                                String.valueOf(catalogs.get(position).getLessonId())
                        ));
                        Intent intent = new Intent(activity, DefaultBrowserActivity.class);
                        intent.putExtra("url", "http://www.portal.example/z/appvip/member.html?type=1");
                        intent.putExtra("isVip", true);
                        activity.startActivity(intent);
                    }
                }
            }
        });

        holder.practiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the lesson's practice link to DeepLinkRouter; this view is only visible
                // when isPractice is true.
                DeepLinkRouter.route(activity,catalogs.get(position).getPracticeUrl());
            }
        });

        holder.titleView.setText(catalogs.get(position).getLessonName());
        // Pads single-digit index tags with a leading zero, so 7 shows as 07 and 12 stays 12.
        holder.indexView.setText(catalogs.get(position).getIndexTag() >= 10 ? catalogs.get(position).getIndexTag() + "" : "0" + catalogs.get(position).getIndexTag() + "");

        if (catalogs.get(position).isPractice()){
            holder.practiceView.setVisibility(View.VISIBLE);
        }else{
            holder.practiceView.setVisibility(View.GONE);
        }


        // Looks up the current member's study record for this lesson; the field is overwritten on
        // every bind, so it holds the lookup for the most recently bound row.
        studyLesson = AppDataManager.getInstance().getMyStudyLessonByMemcardAndId(
                UserSession.getInstance().getMemcard(),
                catalogs.get(position).getLessonId()
        );
        // Highlighting and read-state colors are applied only for a logged-in user.
        if (UserSession.getInstance().isLogined()) {
            // 默认view的样式
            if (selectedLessonId == -1) {
                // In this branch the highlight comes from the bean's own selected value being 1.
                if (catalogs.get(position).getSelected() == 1) {
                    holder.titleView.setTextColor(Color.parseColor("#0C95FF"));
                    holder.timeView.setTextColor(Color.parseColor("#0C95FF"));
                    holder.indexView.setTextColor(Color.parseColor("#0C95FF"));
                    holder.timeIcon.setImageResource(R.drawable.xy_time_3);
                    catalogs.get(position).setSelected(1);
                    holder.tryButtonLayout.setTag(catalogs.get(position));
                    // canTry 0 keeps the try area in the layout but invisible and shows the
                    // catalog block. canTry 1 shows the try label, whose text differs for audio
                    // media, and hides the catalog block.
                    if (catalogs.get(position).getCanTry() == 0) {
                        holder.tryButtonLayout.setVisibility(View.VISIBLE);
                        holder.tryLayout.setVisibility(View.INVISIBLE);
                        holder.catalogLayout.setVisibility(View.VISIBLE);
                    } else if (catalogs.get(position).getCanTry() == 1) {
                        holder.tryButtonLayout.setVisibility(View.VISIBLE);
                        holder.tryLayout.setVisibility(View.VISIBLE);
                        if ("audio".equals(mediaType)) {
                            holder.tryLabel.setText("试听");
                        } else {
                            holder.tryLabel.setText("试看");
                        }
                        holder.catalogLayout.setVisibility(View.GONE);
                    }
                    holder.downloadTag.setVisibility(View.GONE);
                } else {

                    // Unselected lessons already in the read history are dimmed to grey; unread
                    // ones keep a dark title and index.
                    if (AppDataManager.getInstance().hasReadHistoryById(catalogs.get(position).getLessonId())) {
                        holder.titleView.setTextColor(Color.parseColor("#FF999999"));
                        holder.timeView.setTextColor(Color.parseColor("#FF999999"));
                        holder.indexView.setTextColor(Color.parseColor("#FF999999"));
                    } else {
                        holder.titleView.setTextColor(Color.parseColor("#FF333333"));
                        holder.timeView.setTextColor(Color.parseColor("#FF999999"));
                        holder.indexView.setTextColor(Color.parseColor("#FF333333"));
                    }
                    holder.timeIcon.setImageResource(R.drawable.xy_time_2);
                    // Writing 0 here clears any selection flag left on the bean, so only
                    // highlighted rows carry 1.
                    catalogs.get(position).setSelected(0);
                    holder.tryButtonLayout.setTag(catalogs.get(position));
                    if (catalogs.get(position).getCanTry() == 0) {
                        holder.tryButtonLayout.setVisibility(View.VISIBLE);
                        holder.tryLayout.setVisibility(View.INVISIBLE);
                        holder.catalogLayout.setVisibility(View.VISIBLE);
                    } else if (catalogs.get(position).getCanTry() == 1) {
                        holder.tryLayout.setVisibility(View.VISIBLE);
                        if ("audio".equals(mediaType)) {
                            holder.tryLabel.setText("试听");
                        } else {
                            holder.tryLabel.setText("试看");
                        }
                        holder.catalogLayout.setVisibility(View.GONE);
                    }
                }

            } else {
                // Once a lesson has been chosen, the match is by lesson id, and each bound bean's
                // flag is rewritten to follow that choice.
                if (catalogs.get(position).getLessonId() == selectedLessonId) {
                    holder.titleView.setTextColor(Color.parseColor("#0C95FF"));
                    holder.timeView.setTextColor(Color.parseColor("#0C95FF"));
                    holder.indexView.setTextColor(Color.parseColor("#0C95FF"));
                    holder.timeIcon.setImageResource(R.drawable.xy_time_3);
                    catalogs.get(position).setSelected(1);
                    holder.tryButtonLayout.setTag(catalogs.get(position));
                    // Here any canTry other than 0 counts as trial, and for canTry 0 the try area
                    // is removed from the layout with GONE instead of INVISIBLE.
                    if (catalogs.get(position).getCanTry() == 0) {
                        holder.tryLayout.setVisibility(View.GONE);
                        holder.catalogLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.tryLayout.setVisibility(View.VISIBLE);
                        if ("audio".equals(mediaType)) {
                            holder.tryLabel.setText("试听");
                        } else {
                            holder.tryLabel.setText("试看");
                        }
                        holder.catalogLayout.setVisibility(View.GONE);
                    }
                    holder.downloadTag.setVisibility(View.GONE);
                } else {
                    holder.tryButtonLayout.setTag(0);
                    if (AppDataManager.getInstance().hasReadHistoryById(catalogs.get(position).getLessonId())) {
                        holder.titleView.setTextColor(Color.parseColor("#FF999999"));
                        holder.timeView.setTextColor(Color.parseColor("#FF999999"));
                        holder.indexView.setTextColor(Color.parseColor("#FF999999"));
                    } else {
                        holder.titleView.setTextColor(Color.parseColor("#FF333333"));
                        holder.timeView.setTextColor(Color.parseColor("#FF999999"));
                        holder.indexView.setTextColor(Color.parseColor("#FF333333"));
                    }
                    holder.timeIcon.setImageResource(R.drawable.xy_time_2);
                    catalogs.get(position).setSelected(0);
                    holder.tryButtonLayout.setTag(catalogs.get(position));
                    if (catalogs.get(position).getCanTry() == 0) {
                        holder.tryButtonLayout.setVisibility(View.VISIBLE);
                        holder.tryLayout.setVisibility(View.INVISIBLE);
                        holder.catalogLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.tryLayout.setVisibility(View.VISIBLE);
                        if ("audio".equals(mediaType)) {
                            holder.tryLabel.setText("试听");
                        } else {
                            holder.tryLabel.setText("试看");
                        }
                        holder.catalogLayout.setVisibility(View.GONE);
                    }
                    holder.downloadTag.setVisibility(View.GONE);
                }
            }

        } else {

            // When logged out, only the trial and catalog visibility is set; the colors, time icon
            // and selection flags are left unchanged.
            if (catalogs.get(position).getCanTry() == 0) {
                holder.tryButtonLayout.setVisibility(View.VISIBLE);
                holder.tryLayout.setVisibility(View.INVISIBLE);
                holder.catalogLayout.setVisibility(View.VISIBLE);
            } else if (catalogs.get(position).getCanTry() == 1) {
                holder.tryLayout.setVisibility(View.VISIBLE);
                if ("audio".equals(mediaType)) {
                    holder.tryLabel.setText("试听");
                } else {
                    holder.tryLabel.setText("试看");
                }
                holder.catalogLayout.setVisibility(View.GONE);

            }

        }

        // In mode 1, payedIcon is shown only for non-trial lessons when the user's VIP value is 0
        // or less. Every other case hides it, which also makes a row tap post event 33.
        if (mode == 1) {
            if (catalogs.get(position).getCanTry() == 0) {
                if (UserSession.getInstance().getVip() <= 0) {
                    holder.payedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.payedIcon.setVisibility(View.GONE);
                }
            } else {
                holder.payedIcon.setVisibility(View.GONE);
            }

        } else {
            holder.payedIcon.setVisibility(View.GONE);
        }

        holder.timeIcon.setVisibility(View.VISIBLE);
        // The lesson length is multiplied by 1000 before formatting, so a length of 90 is passed
        // as 90000.
        holder.timeView.setText(
                DateUtils.formatDuration(
                        Long.valueOf(catalogs.get(position).getLength()) * 1000
                )
        );

        // The row's bean is stored as the item layout's tag, so code holding the view can read the
        // lesson back from it.
        holder.itemLayout.setTag(catalogs.get(position));
        return convertView;
    }

    class ViewHolder2 {

        TextView titleView;
        TextView timeView;
        LinearLayout itemLayout;
        TextView indexView;
        TextView priceView;
        ImageView vipIcon;
        TextView vipPriceView;
        ImageView payedIcon;
        LinearLayout catalogLayout;
        LinearLayout tryLayout;
        RelativeLayout tryButtonLayout;
        TextView downloadTag;
        ImageView timeIcon;
        TextView tryLabel;
        TextView practiceView;
    }

}
