/*
 * Lists the courses related to a course detail, with two row kinds chosen by courseType: live
 * courses use LiveViewHolder with the live-list layout, and all others use CourseViewHolder with
 * the detail-child layout. getItemViewType is the one place that picks the kind, and both creation
 * and binding go through it, so each holder cast matches. Course rows work out the badge, price
 * and buy-button visibility from login state, status, vipTag and original price. Live rows show
 * time, participants and an action label. Taps open CollegeCurriculumActivity, or
 * VideoLiveActivity for live rows whose status is not 4.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 大学详情-》关联课程适配器
 */
public class RelateCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and never changed here, so a caller that edits the list has to notify the
     * adapter.
     */
    private final List<CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses> courses;
    private final Context context;

    public RelateCourseAdapter(Context context,List<CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses> courses) {
        this.context = context;
        this.courses = courses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 stands for a live course, as returned by getItemViewType.
        if (viewType == 1){
            return new LiveViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_live_list,parent,false));
        }
        return new CourseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_detail_child,parent,false));
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is case-sensitive and null-safe: "live" gives 1, while "Live", "video" or
        // a null type give 0.
        if ("live".equals(courses.get(position).getCourseType())){
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, which keeps the cast in step with
        // onCreateViewHolder.
        if (getItemViewType(position) == 1){
            ((LiveViewHolder) holder).bind(courses.get(position),position);
            return;
        }
        ((CourseViewHolder) holder).bind(courses.get(position));
    }

    @Override
    public int getItemCount() {
        // The constructor's list must not be null, since its size is read directly.
        return courses.size();
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView coverImage;
        private final TextView titleText;
        private final TextView numberText;
        /**
         * A snapshot of the layout's own number colors, taken once, so status-1 rows can restore
         * them after other statuses paint the count gray.
         */
        private final ColorStateList defaultNumberColors;
        private final TextView originPriceText;
        private final ImageView vipBadge;
        private final TextView vipPriceText;
        private final LinearLayout rushButton;
        private final TextView lessonNumText;
        private final ImageView statusImage;
        /**
         * Updated on every bind and read by the row click listener, so a recycled row opens the
         * course it now shows.
         */
        private CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses course;

        public CourseViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_imageview);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            numberText = (TextView) itemView.findViewById(R.id.tv_number);
            defaultNumberColors = numberText.getTextColors();
            originPriceText = (TextView) itemView.findViewById(R.id.tv_money);
            vipBadge = (ImageView) itemView.findViewById(R.id.iv_vipprice);
            vipPriceText = (TextView) itemView.findViewById(R.id.tv_video_vipprice);
            // The asset typeface is loaded once per holder, not on each bind.
            vipPriceText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Oswald_Regular.ttf"));
            vipPriceText.getPaint().setFakeBoldText(true);
            statusImage = (ImageView) itemView.findViewById(R.id.iv_college_staus);
            lessonNumText = (TextView) itemView.findViewById(R.id.tv_college_num);
            rushButton = (LinearLayout) itemView.findViewById(R.id.ll_rush_bt);
            // The holder handles buy-button taps itself and reads the course from the button's
            // tag.
            rushButton.setOnClickListener(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, CollegeCurriculumActivity.class);
                    intent.putExtra("courseId",course.getCourseId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CollegeCurriculumActivity.launchActivity(context,intent);
                }
            });
        }

        @SuppressLint("SetTextI18n")
        public void bind(CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses course) {
            this.course = course;
            // The tag carries the bound course to onClick, which reads it from the clicked view.
            rushButton.setTag(course);
            // Glide shows yujiazai_1 while loading or for a null URL, then center-crops the cover
            // without a fade.
            com.bumptech.glide.Glide.with(context)
                    .load(course.getImgurl())
                    .placeholder(R.drawable.yujiazai_1)
                    .fallback(R.drawable.yujiazai_1)
                    .centerCrop()
                    .dontAnimate()
                    .into(coverImage);
            // The county corner mark is shown only on ZixunRadioImageView covers whose countyFlag is
            // 1; other courses clear it.
            if (coverImage instanceof ZixunRadioImageView){
                if (course.getCountyFlag() == 1)
                    ((ZixunRadioImageView) coverImage).setConorText(context.getString(R.string.county_conor_mark));
                else
                    ((ZixunRadioImageView) coverImage).setConorText("");
            }
            titleText.setText(course.getCourseName());
            // The lesson text is joined with a fixed suffix, for example "20" becomes "20/￥".
            lessonNumText.setText(course.getLessonText() + "/￥");
            // Any status other than 1 hides the buy button and the original price and paints the
            // pay count gray. The badge then depends on login and vipTag.
            if (course.getStatus() != 1) {
                rushButton.setVisibility(View.GONE);
                originPriceText.setVisibility(View.GONE);
                // An empty pay count clears the text.
                if (StringUtils.isNotEmpty(course.getPayNumberText())) {
                    numberText.setText(course.getPayNumberText());
                } else {
                    numberText.setText("");
                }
                numberText.setTextColor(Color.parseColor("#FF666666"));
                // Logged out, the badge is always GONE. Logged in, vipTag 4 always sets a
                // drawable, and tags 5 and 3 set theirs only when the original price is above
                // zero. A set drawable stays INVISIBLE, keeping its space without showing, and
                // every other case makes the badge GONE.
                if (UserSession.getInstance().isLogined()) {
                    if (course.getVipTag() == 4) {
                        vipBadge.setVisibility(View.INVISIBLE);
                        vipBadge.setImageResource(R.drawable.vip_zhuanxiang);
                    } else if (course.getVipTag() == 5) {
                        // For example, vipTag 5 with an original price of 0 makes the badge GONE,
                        // while a price of 9.9 keeps it INVISIBLE with a drawable.
                        if (course.getOriginPrice() > 0){
                            vipBadge.setVisibility(View.INVISIBLE);
                            vipBadge.setImageResource(R.drawable.jgvip_mianfeiguankan);
                        }else {
                            vipBadge.setVisibility(View.GONE);
                        }
                    } else if (course.getVipTag() == 3){
                        if (course.getOriginPrice() > 0){
                            vipBadge.setVisibility(View.INVISIBLE);
                            vipBadge.setImageResource(R.drawable.jgvip_plus_mianfeiguankan);
                        }else {
                            vipBadge.setVisibility(View.GONE);
                        }
                    }else {
                        vipBadge.setVisibility(View.GONE);
                    }
                }else {
                    vipBadge.setVisibility(View.GONE);
                }
            } else {
                // Status 1 with vipTag 5 and a positive original price hides the buy button and
                // the original price. Every other case shows both.
                if (course.getVipTag() == 5) {
                    if (course.getOriginPrice() > 0) {
                        rushButton.setVisibility(View.GONE);
                        originPriceText.setVisibility(View.GONE);
                        // As in the other branch, the badge gets a drawable but stays INVISIBLE.
                        vipBadge.setVisibility(View.INVISIBLE);
                        vipBadge.setImageResource(R.drawable.jgvip_mianfeiguankan);
                    }else {
                        vipBadge.setVisibility(View.GONE);
                        rushButton.setVisibility(View.VISIBLE);
                        originPriceText.setVisibility(View.VISIBLE);
                    }
                }else {
                    vipBadge.setVisibility(View.GONE);
                    rushButton.setVisibility(View.VISIBLE);
                    originPriceText.setVisibility(View.VISIBLE);
                }
                // Unlike the other branch, the pay count text is set as given, with no empty
                // check. The default colors come back because a recycled row may have been painted
                // gray.
                numberText.setText(course.getPayNumberText());
                numberText.setTextColor(defaultNumberColors);
            }
            // The currency sign is stripped, so only the number shows in the Oswald typeface; for
            // example "￥99" becomes "99".
            vipPriceText.setText(course.getPriceText().replace("￥", ""));
            originPriceText.setText(course.getOriginPriceText());
            // The strike-through flag is OR-ed into the current flags on every bind, so binding a
            // row many times leaves the same result.
            originPriceText.getPaint().setFlags(originPriceText.getPaintFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
            // Audio and video each get their own type icon; any other type, including null, hides
            // the icon.
            if ("audio".equals(course.getCourseType())){
                statusImage.setImageResource(R.drawable.icon_xy_yp);
                statusImage.setVisibility(View.VISIBLE);
            }else if ("video".equals(course.getCourseType())){
                statusImage.setImageResource(R.drawable.icon_xy_sp);
                statusImage.setVisibility(View.VISIBLE);
            }else {
                statusImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Only the buy button is registered with this listener, so the id check just confirms
            // the source.
            if (view.getId() == R.id.ll_rush_bt) {
                CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses course = (CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses) view.getTag();
                Intent intent=new Intent(context, CollegeCurriculumActivity.class);
                intent.putExtra("courseId",course.getCourseId());
                // This is the same launch a row tap does: courseId plus FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CollegeCurriculumActivity.launchActivity(context,intent);
            }
        }
    }

    public class LiveViewHolder extends RecyclerView.ViewHolder {

        private final TextView dayText;
        private final ImageView coverImage;
        private final TextView timeText;
        private final TextView titleText;
        private final TextView participateText;
        private final LinearLayout actionLayout;
        private final TextView actionText;
        /**
         * Set on bind and read by the row click listener, so recycled rows open their current
         * course.
         */
        private CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses course;

        public LiveViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            dayText = (TextView) itemView.findViewById(R.id.live_day);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_imageview);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            titleText = (TextView) itemView.findViewById(R.id.live_title);
            participateText = (TextView) itemView.findViewById(R.id.live_participate_num);
            actionLayout = (LinearLayout) itemView.findViewById(R.id.ll_button_action);
            actionText = (TextView) itemView.findViewById(R.id.tv_button_action);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Login is checked first. Status 4 opens the course page, without the NEW_TASK
                    // flag that course rows add, and any other status starts the live screen.
                    if (!LoginUtils.checkLogin())
                        return;
                    if (course.getStatus() == 4) {
                        Intent intent=new Intent(context, CollegeCurriculumActivity.class);
                        intent.putExtra("courseId",course.getCourseId());
                        CollegeCurriculumActivity.launchActivity(context,intent);
                    } else {
                        VideoLiveActivity.Launcher.start(context, course.getCourseId());
                    }
                }
            });
        }

        public void bind(CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses course, int position) {

            this.course = course;

            com.bumptech.glide.Glide.with(context)
                    .load(course.getImgurl())
                    .placeholder(R.drawable.yujiazai_1)
                    .fallback(R.drawable.yujiazai_1)
                    .centerCrop()
                    .dontAnimate()
                    .into(coverImage);

            // The course name is parsed as HTML, so markup in it shows as styling rather than raw
            // tags.
            titleText.setText(Html.fromHtml(course.getCourseName()));

            participateText.setText(course.getPayNumberText());

            actionText.setText(course.getButtonText());

            // An empty or null liveDay hides the time line. Both branches set the visibility, so a
            // recycled row never keeps the old state.
            if (TextUtils.isEmpty(course.getLiveDay())) {
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(course.getLiveDay());
            }

            // The day label is hidden on every live row.
            dayText.setVisibility(View.GONE);

            // A non-empty zhiboDes shows the action area with that text; otherwise the whole area
            // is hidden.
            if (!TextUtils.isEmpty(course.getZhiboDes())) {
                actionLayout.setVisibility(View.VISIBLE);
                actionText.setText(course.getZhiboDes());
            }else
                actionLayout.setVisibility(View.GONE);
        }
    }
}
