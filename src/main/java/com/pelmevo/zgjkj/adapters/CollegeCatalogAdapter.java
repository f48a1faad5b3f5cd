/*
 * Binds each lesson of a course catalog to a reusable list row and decides, per row, whether it is
 * highlighted, read, locked, open for a trial, or downloaded. The hosting
 * CollegeCurriculumActivity supplies the data and receives every click on a row, its trial button,
 * its key-points link and its practice label. The clicked lesson is carried as the bean stored in
 * the view's tag. Which row is highlighted comes from each bean's own selected flag until
 * setSelectedLessonId is called; after that it comes from matching lesson ids, and getView writes
 * the result back into the beans. Highlighting, study text and download state apply only to a
 * logged-in user, while logged-out rows get only lock and trial state.
 */
package com.pelmevo.zgjkj.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;

import java.util.List;

/**
 * 视频目录购买的Adapter
 */
public class CollegeCatalogAdapter extends BaseAdapter {

    /**
     * Catalog entries are held by reference, not copied; getView rewrites each entry's selected
     * flag, so the caller's beans reflect the highlight last drawn.
     */
    private final List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs;
    private final CollegeCurriculumActivity activity;
    /**
     * Together with price, this decides the paid path: rows show lock icons and trial areas only
     * when price > 0 and courseType == 0. Any other combination, such as a course with price 0,
     * shows download state instead.
     */
    private final int courseType;
    private final double price;
    private final int courseId;
    /**
     * Compared with "audio" to label trial areas 试听 rather than 试看; any other value, including
     * null, gets 试看.
     */
    private final String mediaType;
    /**
     * -1 means no lesson was picked through setSelectedLessonId, so highlighting falls back to
     * each bean's selected flag. Any other value highlights only the row whose lesson id equals
     * it.
     */
    private int selectedLessonId = -1;
    /**
     * Consulted only while selectedLessonId is -1, where it makes the bean-selected row read 正在学习
     * instead of its stored progress text.
     */
    private boolean learning = false;


    /**
     * Stores the arguments only; nothing is drawn until the list asks for views.
     */
    public CollegeCatalogAdapter(CollegeCurriculumActivity activity, List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs, int courseType, double price,
                                 int courseId, String mediaType) {
        this.catalogs = catalogs;
        this.courseType = courseType;
        this.price = price;
        this.activity = activity;
        this.courseId = courseId;
        this.mediaType = mediaType;
    }

    /**
     * Switches highlighting to id matching, turns learning on and redraws every visible row;
     * passing -1 returns to flag-based highlighting with learning still set.
     */
    public void setSelectedLessonId(int seletedLessonId) {
        this.selectedLessonId = seletedLessonId;
        learning = true;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws so the selected row's label follows the new value; this is visible only while
     * selectedLessonId is -1, since id-matching mode always shows 正在学习.
     */
    public void setLearning(boolean learning) {
        this.learning = learning;
        this.notifyDataSetChanged();
    }

    /**
     * The row count follows the list's current size, so changes to the list appear after
     * notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return catalogs.size();
    }

    @Override
    public Object getItem(int i) {
        return catalogs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids follow positions, so an entry's id changes if entries before it are inserted or
        // removed.
        return i;
    }


    /**
     * Builds or recycles a row and sets each part from the entry at position. Because rows are
     * reused, any new branch must set every property it depends on, or a recycled row keeps the
     * previous entry's value.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;

        // On first use of a row, the layout is inflated and its child views are cached in a holder
        // stored as the tag, so later recycling skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_catalog, null);
            holder = new ViewHolder2();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_college_item);
            holder.indexText = (TextView) convertView.findViewById(R.id.iv_catalog);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_money);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vipprice);
            holder.vipPriceText = (TextView) convertView.findViewById(R.id.tv_video_vipprice);
            holder.payedIcon = (ImageView) convertView.findViewById(R.id.iv_payed);
            holder.catalogLayout = (LinearLayout) convertView.findViewById(R.id.ll_catalog);
            holder.tryLayout = (LinearLayout) convertView.findViewById(R.id.ll_try_button);
            holder.tryButton = (RelativeLayout) convertView.findViewById(R.id.rl_try_button);
            holder.downloadedText = (TextView) convertView.findViewById(R.id.tv_is_dwonload);
            holder.studyText = (TextView) convertView.findViewById(R.id.tv_is_study);
            holder.timeIcon = (ImageView) convertView.findViewById(R.id.iv_is_time);
            holder.tryHintText = (TextView) convertView.findViewById(R.id.tv_isYS);
            holder.keyPointsLayout = (LinearLayout) convertView.findViewById(R.id.ll_liangdian);
            holder.allKeyPointsLayout = (LinearLayout) convertView.findViewById(R.id.ll_all_liangdian);
            holder.keyPointsText = (TextView) convertView.findViewById(R.id.tv_liangdian_content);
            holder.practiceText = (TextView) convertView.findViewById(R.id.tv_practice);
            holder.allKeyPointsText = (TextView) convertView.findViewById(R.id.tv_all_liangdian);
            convertView.setTag(holder);
        } else {
            // A recycled row brings back the holder cached when it was inflated.
            holder = (ViewHolder2) convertView.getTag();
        }
        // The all-key-points text shows only when the entry has a non-empty action URL.
        if (StringUtils.isNotEmpty(catalogs.get(position).getActionUrl())){
            holder.allKeyPointsText.setVisibility(View.VISIBLE);
        }else {
            holder.allKeyPointsText.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(catalogs.get(position).getContent())) {
            holder.keyPointsText.setVisibility(View.VISIBLE);
        } else {
            holder.keyPointsText.setVisibility(View.GONE);
        }
        // The practice label appears only for entries flagged as practice.
        if (catalogs.get(position).isPractice()) {
            holder.practiceText.setVisibility(View.VISIBLE);
        } else {
            holder.practiceText.setVisibility(View.GONE);
        }
        // The activity is the listener for all four clickable parts. The entry behind a click
        // travels in the tags set on itemLayout and tryButton.
        holder.itemLayout.setOnClickListener(activity);
        holder.tryButton.setOnClickListener(activity);
        holder.allKeyPointsLayout.setOnClickListener(activity);
        holder.practiceText.setOnClickListener(activity);
        holder.titleText.setText(catalogs.get(position).getLessonName());
        // Pads the index tag to two digits, so 7 shows as 07 and 12 shows as 12.
        holder.indexText.setText((catalogs.get(position).getIndexTag() >= 10 ? (catalogs.get(position).getIndexTag()) + ""
                : ("0" + catalogs.get(position).getIndexTag())));

        holder.keyPointsText.setText(catalogs.get(position).getContent());
        // When the entry has no content, the whole key-points block is hidden, not just its text.
        if (StringUtils.isNotEmpty(catalogs.get(position).getContent())) {
            holder.keyPointsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.keyPointsLayout.setVisibility(View.GONE);
        }
        // Stored study record for this member card and lesson; null means no progress, which shows
        // as empty study text in the branches below.
        CollegeMyStudyLessonBean myStudyLessonBean = AppDataManager.getInstance().getMyStudyLessonByMemcardAndId(
                UserSession.getInstance().getMemcard(), catalogs.get(position).getLessonId());

        // Logged-in users get highlighting, read colors, study text and download state; the
        // logged-out branch sets none of these.
        if (UserSession.getInstance().isLogined()) {
            // Flag-based mode: the bean's own selected value picks the highlighted row.
            if (selectedLessonId == -1) {
                if (myStudyLessonBean != null) {
                    holder.studyText.setText(myStudyLessonBean.getProgressText());
                }else {
                    holder.studyText.setText("");
                }
                // The highlighted row gets blue text and the active time icon.
                if (catalogs.get(position).getSelected() == 1) {
                    holder.titleText.setTextColor(Color.parseColor("#0C95FF"));
                    holder.studyText.setTextColor(Color.parseColor("#0C95FF"));
                    holder.timeText.setTextColor(Color.parseColor("#0C95FF"));
                    holder.indexText.setTextColor(Color.parseColor("#0C95FF"));
                    holder.timeIcon.setImageResource(R.drawable.xy_time_3);
                    // With learning on, this replaces the progress text set just above.
                    if (learning){
                        holder.studyText.setText("正在学习");
                    }

                    // Writes back the value just read; the trial button carries the entry so the
                    // activity knows which lesson was tapped.
                    catalogs.get(position).setSelected(1);
                    holder.tryButton.setTag(catalogs.get(position));
                    // On the paid path, canTry 0 shows a lock and keeps the trial area's space
                    // with INVISIBLE. canTry 1 shows the trial hint and hides the catalog block.
                    // Other canTry values change neither.
                    if (price > 0 && courseType == 0) {
                        if (catalogs.get(position).getCanTry() == 0) {
                            holder.tryButton.setVisibility(View.VISIBLE);
                            holder.tryLayout.setVisibility(View.INVISIBLE);
                            holder.catalogLayout.setVisibility(View.VISIBLE);
                            holder.payedIcon.setImageResource(R.drawable.xy_suo);
                        } else if (catalogs.get(position).getCanTry() == 1) {
                            holder.tryButton.setVisibility(View.VISIBLE);
                            holder.tryLayout.setVisibility(View.VISIBLE);
                            if ("audio".equals(mediaType)) {
                                holder.tryHintText.setText("试听");
                            } else {
                                holder.tryHintText.setText("试看");
                            }
                            holder.catalogLayout.setVisibility(View.GONE);
                        }
                        // On the paid path, the highlighted row's downloaded label is hidden.
                        holder.downloadedText.setVisibility(View.GONE);
                    } else {
                        holder.tryLayout.setVisibility(View.GONE);
                        holder.catalogLayout.setVisibility(View.VISIBLE);
                        holder.payedIcon.setVisibility(View.GONE);
                        // The downloaded label shows only when the downloader returns state 2 for
                        // this member, course and lesson.
                        if (VideoDownloader.getDownloadState(UserSession.getInstance().getMemcard(),
                                courseId, catalogs.get(position).getLessonId()) == 2) {
                            holder.downloadedText.setVisibility(View.VISIBLE);
                        } else {
                            holder.downloadedText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An unhighlighted row turns fully grey once its lesson is in read history.
                    // Otherwise the title and index are dark while the study and time text stay
                    // grey.
                    if (AppDataManager.getInstance().hasReadHistoryById(catalogs.get(position).getLessonId())){
                        //设置灰色
                        holder.titleText.setTextColor(Color.parseColor("#FF999999"));
                        holder.studyText.setTextColor(Color.parseColor("#FF999999"));
                        holder.timeText.setTextColor(Color.parseColor("#FF999999"));
                        holder.indexText.setTextColor(Color.parseColor("#FF999999"));
                    }else{
                        //设置黑色
                        holder.titleText.setTextColor(Color.parseColor("#FF333333"));
                        holder.studyText.setTextColor(Color.parseColor("#FF999999"));
                        holder.timeText.setTextColor(Color.parseColor("#FF999999"));
                        holder.indexText.setTextColor(Color.parseColor("#FF333333"));
                    }
                    holder.timeIcon.setImageResource(R.drawable.xy_time_2);

                    // Clears the flag so only rows that arrived with selected 1 stay highlighted.
                    catalogs.get(position).setSelected(0);
                    holder.tryButton.setTag(catalogs.get(position));
                    // Follows the same paid rules as the highlighted row, except that canTry 1
                    // does not set the trial button visible and the downloaded label is not
                    // changed on this path.
                    if (price > 0 && courseType == 0) {
                        if (catalogs.get(position).getCanTry() == 0) {
                            holder.tryButton.setVisibility(View.VISIBLE);
                            holder.tryLayout.setVisibility(View.INVISIBLE);
                            holder.catalogLayout.setVisibility(View.VISIBLE);
                            holder.payedIcon.setImageResource(R.drawable.xy_suo);
                        } else if (catalogs.get(position).getCanTry() == 1) {
                            holder.tryLayout.setVisibility(View.VISIBLE);
                            if ("audio".equals(mediaType)) {
                                holder.tryHintText.setText("试听");
                            } else {
                                holder.tryHintText.setText("试看");
                            }
                            holder.catalogLayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder.tryLayout.setVisibility(View.GONE);
                        holder.catalogLayout.setVisibility(View.VISIBLE);
                        holder.payedIcon.setVisibility(View.GONE);
                        if (VideoDownloader.getDownloadState(UserSession.getInstance().getMemcard(),
                                courseId, catalogs.get(position).getLessonId()) == 2) {
                            holder.downloadedText.setVisibility(View.VISIBLE);
                        } else {
                            holder.downloadedText.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Id-matching mode: the row whose lesson id equals selectedLessonId is highlighted
                // and always reads 正在学习, whatever learning holds.
                if (catalogs.get(position).getLessonId() == selectedLessonId) {
                    holder.titleText.setTextColor(Color.parseColor("#0C95FF"));
                    holder.studyText.setTextColor(Color.parseColor("#0C95FF"));
                    holder.timeText.setTextColor(Color.parseColor("#0C95FF"));
                    holder.indexText.setTextColor(Color.parseColor("#0C95FF"));
                    holder.timeIcon.setImageResource(R.drawable.xy_time_3);
                    holder.studyText.setText("正在学习");
                    // Moves the selected flag onto this entry, so the beans follow the id chosen
                    // through setSelectedLessonId.
                    catalogs.get(position).setSelected(1);
                    holder.tryButton.setTag(catalogs.get(position));
                    // For the lesson being studied, canTry 0 hides both the trial area and the
                    // lock, and any other canTry value shows the trial hint.
                    if (price > 0 && courseType == 0) {
                        if (catalogs.get(position).getCanTry() == 0) {
                            holder.tryLayout.setVisibility(View.GONE);
                            holder.catalogLayout.setVisibility(View.VISIBLE);
                            holder.payedIcon.setVisibility(View.GONE);
                        } else {
                            holder.tryLayout.setVisibility(View.VISIBLE);
                            if ("audio".equals(mediaType)) {
                                holder.tryHintText.setText("试听");
                            } else {
                                holder.tryHintText.setText("试看");
                            }
                            holder.catalogLayout.setVisibility(View.GONE);
                        }
                        holder.downloadedText.setVisibility(View.GONE);
                    } else {
                        holder.tryLayout.setVisibility(View.GONE);
                        holder.catalogLayout.setVisibility(View.VISIBLE);
                        holder.payedIcon.setVisibility(View.GONE);
                        if (VideoDownloader.getDownloadState(UserSession.getInstance().getMemcard(),
                                courseId, catalogs.get(position).getLessonId()) == 2) {
                            holder.downloadedText.setVisibility(View.VISIBLE);
                        } else {
                            holder.downloadedText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Rows other than the selected id show their stored progress and lose their
                    // selected flag.
                    if (myStudyLessonBean != null) {
                        holder.studyText.setText(myStudyLessonBean.getProgressText());
                    }else {
                        holder.studyText.setText("");
                    }
                    holder.tryButton.setTag(0);
                    if (AppDataManager.getInstance().hasReadHistoryById(catalogs.get(position).getLessonId())){
                        //设置灰色
                        holder.titleText.setTextColor(Color.parseColor("#FF999999"));
                        holder.studyText.setTextColor(Color.parseColor("#FF999999"));
                        holder.timeText.setTextColor(Color.parseColor("#FF999999"));
                        holder.indexText.setTextColor(Color.parseColor("#FF999999"));
                    }else{
                        //设置黑色
                        holder.titleText.setTextColor(Color.parseColor("#FF333333"));
                        holder.studyText.setTextColor(Color.parseColor("#FF999999"));
                        holder.timeText.setTextColor(Color.parseColor("#FF999999"));
                        holder.indexText.setTextColor(Color.parseColor("#FF333333"));
                    }
                    holder.timeIcon.setImageResource(R.drawable.xy_time_2);
                    catalogs.get(position).setSelected(0);
                    holder.tryButton.setTag(catalogs.get(position));
                    // In this branch, canTry 0 also sets the lock icon visible, and any non-zero
                    // canTry is treated as a trial.
                    if (price > 0 && courseType == 0) {
                        if (catalogs.get(position).getCanTry() == 0) {
                            holder.tryButton.setVisibility(View.VISIBLE);
                            holder.tryLayout.setVisibility(View.INVISIBLE);
                            holder.catalogLayout.setVisibility(View.VISIBLE);
                            holder.payedIcon.setImageResource(R.drawable.xy_suo);
                            holder.payedIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.tryLayout.setVisibility(View.VISIBLE);
                            if ("audio".equals(mediaType)) {
                                holder.tryHintText.setText("试听");
                            } else {
                                holder.tryHintText.setText("试看");
                            }
                            holder.catalogLayout.setVisibility(View.GONE);
                        }
                        holder.downloadedText.setVisibility(View.GONE);
                    } else {
                        holder.tryLayout.setVisibility(View.GONE);
                        holder.catalogLayout.setVisibility(View.VISIBLE);
                        holder.payedIcon.setVisibility(View.GONE);
                        if (VideoDownloader.getDownloadState(UserSession.getInstance().getMemcard(),
                                courseId, catalogs.get(position).getLessonId()) == 2) {
                            holder.downloadedText.setVisibility(View.VISIBLE);
                        } else {
                            holder.downloadedText.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // Logged out: only lock and trial state are set here, and colors, study text and the
            // download label are not touched.
            if (price > 0 && courseType == 0) {
                if (catalogs.get(position).getCanTry() == 0) {
                    holder.tryButton.setVisibility(View.VISIBLE);
                    holder.tryLayout.setVisibility(View.INVISIBLE);
                    holder.catalogLayout.setVisibility(View.VISIBLE);
                    holder.payedIcon.setImageResource(R.drawable.xy_suo);
                } else if (catalogs.get(position).getCanTry() == 1) {
                    holder.tryLayout.setVisibility(View.VISIBLE);
                    if ("audio".equals(mediaType)) {
                        holder.tryHintText.setText("试听");
                    } else {
                        holder.tryHintText.setText("试看");
                    }
                    holder.catalogLayout.setVisibility(View.GONE);
                }
            } else {
                // On the non-paid path there is no trial area and no lock, and the catalog block
                // is shown.
                holder.tryLayout.setVisibility(View.GONE);
                holder.catalogLayout.setVisibility(View.VISIBLE);
                holder.payedIcon.setVisibility(View.GONE);
            }
        }

        // Entries flagged startSay show their length, parsed as whole seconds and multiplied by
        // 1000 for the formatter, so "90" becomes 90000 ms. A null or non-numeric length throws
        // NumberFormatException.
        if (catalogs.get(position).isStartSay()) {
            holder.timeIcon.setVisibility(View.VISIBLE);
            holder.timeText.setText(DateUtils.formatDuration(Long.parseLong(catalogs.get(position).getLength()) * 1000));
        } else {
            holder.timeIcon.setVisibility(View.GONE);
            // Otherwise the time slot shows the entry's learning progress text, or nothing when
            // that text is empty.
            if(StringUtils.isNotEmpty(catalogs.get(position).getLearningProgress())) {
                holder.timeText.setText(catalogs.get(position).getLearningProgress());
            } else {
                holder.timeText.setText("");
            }
        }
        // Lets the activity map a row click back to its entry.
        holder.itemLayout.setTag(catalogs.get(position));
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so getView can rebind them without searching the
     * layout again.
     */
    static class ViewHolder2 {
        TextView indexText;
        TextView titleText;
        TextView timeText;
        TextView priceText;
        ImageView vipIcon;
        TextView vipPriceText;
        ImageView payedIcon;
        LinearLayout catalogLayout;
        LinearLayout tryLayout;
        TextView downloadedText;
        LinearLayout itemLayout;
        TextView tryHintText;
        TextView studyText;
        ImageView timeIcon;
        RelativeLayout tryButton;
        LinearLayout keyPointsLayout;
        LinearLayout allKeyPointsLayout;
        TextView keyPointsText;
        TextView allKeyPointsText;
        TextView practiceText;
    }

    public void release() {

    }

}
