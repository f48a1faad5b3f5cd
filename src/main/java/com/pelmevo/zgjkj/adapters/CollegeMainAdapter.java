/*
 * Renders one section of a college home page, held in a single CollegeMainListBean whose type is
 * read once and chooses the row layout and holder class for every row. getItemCount takes its
 * count from the ebook list for type 10, the lecturer list for type 12 and the course list
 * otherwise. onBindViewHolder picks the bind method by holder class and indexes the same list.
 * Each holder sizes its views from the screen width cached at construction. Click listeners read
 * the item stored by the last bind and open a detail, live, lecturer or topic screen once
 * LoginUtils.canClick allows it.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeZhuantiActivity;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.activitys.college.LecturerDetailsActivity;
import com.pelmevo.zgjkj.activitys.college.TixingGuanzhuWeixin;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.Sch5_zhiboNotiBean;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

import java.util.HashMap;

/**
 * 功能：学院主页
 */

public class CollegeMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating, for Glide and for starting screens. The live and ebook holders cast it
     * to Activity, so those section types need an Activity context.
     */
    private final Context context;
    /**
     * Every row of this adapter comes from one list inside this bean: courses, ebooks or
     * lecturers, chosen by the type.
     */
    private final CollegeMainBean.CollegeMainListBean listBean;
    /**
     * Fixed at construction. getItemViewType is not overridden, so every row reports view type 0
     * and onCreateViewHolder chooses the layout from this field alone.
     */
    private final int itemType;
    /**
     * Screen width in pixels, read once here. The holders size their images and columns from it,
     * so a later width change is not picked up by this adapter.
     */
    private final int screenWidth;

    /**
     * listbean must be non-null, because its type is read right away to set itemType.
     */
    public CollegeMainAdapter(Context context, CollegeMainBean.CollegeMainListBean listbean) {
        this.screenWidth = DeviceInfo.getInstance(context).getScreenWidth();
        this.context = context;
        this.listBean = listbean;
        this.itemType = listBean.getType();
    }

    /**
     * Types 4 and 11 share a layout and holder, and so do types 3 and 12's Rush-style layouts in
     * their own way. Types 7 and 9 share LiveViewHolder with different layouts. Type 8 gets the
     * simple course row and type 10 the ebook row. Any other value, including unknown ones, falls
     * through to ZhuantiViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (itemType == 3) {
            return new RushViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_rush, parent, false));
        } else if (itemType == 4) {
            return new CourseDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_common, parent, false));
        } else if (itemType == 7) {
            return new LiveViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_live, parent, false));
        } else if (itemType == 8) {
            return new CourseSimpleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_common_type8, parent, false));
        } else if (itemType == 9) {
            return new LiveViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_live_type9, parent, false));
        } else if (itemType == 10) {
            return new EBookViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_ebook, parent, false));
        } else if (itemType == 11) {
            return new CourseDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_common, parent, false));
        } else if (itemType == 12) {
            return new LecturerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_lecturers, parent, false));
        } else {
            return new ZhuantiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_zhuanti, parent, false));
        }
    }

    /**
     * Indexes the same list that getItemCount counted for the current type. For example, type 10
     * creates EBookViewHolder, which reads getEbooks, and type 12 reads getLecturers. All other
     * holders read getCourses.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RushViewHolder) {
            ((RushViewHolder) holder).bindCourse(listBean.getCourses().get(position));
        } else if (holder instanceof CourseDetailViewHolder) {
            // The adapter position is passed into the bind methods together with the list size.
            int viewPosition = ((CourseDetailViewHolder) holder).getAdapterPosition();
            ((CourseDetailViewHolder) holder).bindCourse(listBean.getCourses().get(position), viewPosition, listBean.getCourses().size());
        } else if (holder instanceof CourseSimpleViewHolder) {
            int viewPosition = ((CourseSimpleViewHolder) holder).getAdapterPosition();
            ((CourseSimpleViewHolder) holder).bindCourse(listBean.getCourses().get(position), viewPosition, listBean.getCourses().size());
        } else if (holder instanceof LiveViewHolder) {
            int viewPosition = ((LiveViewHolder) holder).getAdapterPosition();
            ((LiveViewHolder) holder).bindLive(listBean.getCourses().get(position), viewPosition, listBean.getCourses().size());
        } else if (holder instanceof EBookViewHolder) {
            int viewPosition = ((EBookViewHolder) holder).getAdapterPosition();
            ((EBookViewHolder) holder).bindEBook(listBean.getEbooks().get(position), viewPosition, listBean.getEbooks().size());
        } else if (holder instanceof CourseHolder) {
            ((CourseHolder) holder).bindCourse(listBean.getCourses().get(position));
        } else if (holder instanceof LecturerViewHolder) {
            ((LecturerViewHolder) holder).bindLecturer(listBean.getLecturers().get(position));
        } else if (holder instanceof ZhuantiViewHolder) {
            // For topic rows this position decides between the wide first image and the half-width
            // images in ZhuantiViewHolder.bindCourse.
            int viewPosition = ((ZhuantiViewHolder) holder).getAdapterPosition();
            ((ZhuantiViewHolder) holder).bindCourse(listBean.getCourses().get(position), viewPosition);
        }
    }

    /**
     * The count must come from the same list that onBindViewHolder indexes for the same type;
     * otherwise get(position) would go out of range. A null list for the chosen type throws here.
     */
    @Override
    public int getItemCount() {
        if (itemType == 10) {
            return listBean.getEbooks().size();
        } else if (itemType == 12) {
            return listBean.getLecturers().size();
        } else {
            return listBean.getCourses().size();
        }
    }


    /**
     * Two-column card for type 3, with discount and original price, a buy button and a
     * purchase-limit line. Two click targets exist: the whole card and the buy layout.
     */
    public class RushViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView image;
        private final TextView title;
        private final TextView discountPrice;
        private final TextView originalPrice;
        private final TextView quickBuyText;
        private final LinearLayout buyLayout;
        private final TextView limitedText;
        private final ImageView typeIcon;
        /**
         * Set by bindCourse. The card click reads it, so the card only works after a bind.
         */
        private CollegeMainBean.CollegeMainListBean.Courses course;

        public RushViewHolder(View convertView) {
            super(convertView);
            image = (ImageView) convertView.findViewById(R.id.iv_rush_goods);
            title = (TextView) convertView.findViewById(R.id.tv_rush_goods_titel);
            discountPrice = (TextView) convertView.findViewById(R.id.tv_discount_price);
            originalPrice = (TextView) convertView.findViewById(R.id.tv_original_price);
            quickBuyText = (TextView) convertView.findViewById(R.id.tv_rush_quicly);
            buyLayout = (LinearLayout) convertView.findViewById(R.id.ll_rush_bt);
            buyLayout.setOnClickListener(this);
            limitedText = (TextView) convertView.findViewById(R.id.tv_limited);
            LinearLayout layoutParent = (LinearLayout) convertView.findViewById(R.id.ll_college_rush);
            typeIcon = (ImageView) convertView.findViewById(R.id.xy_qianggou_jb);

            // The card click first reports a flashBuy event with the row position, then opens the
            // course screen. FLAG_ACTIVITY_NEW_TASK lets the launch work even when the context is
            // not an Activity.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When LoginUtils.canClick returns false, the click is dropped completely,
                    // including the event report.
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    HashMap hashMap = new HashMap();
                    // The position is sent as a string, built by concatenating it onto an empty
                    // string.
                    hashMap.put("college_click", "" + getAdapterPosition());
                    EventReporter.reportEvent(context, EventReporter.EventNames.flashBuy, hashMap);

                    Intent intent = new Intent(context, CollegeCurriculumActivity.class);
                    intent.putExtra("courseId", course.getCourseId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CollegeCurriculumActivity.launchActivity(context, intent);
                }
            });

            // Half the screen after a 60dp allowance, with an 88:157 aspect ratio. Example: width
            // 1080px at density 3 gives 180px for 60dp, so (1080-180)/2 = 450. The height is
            // 450*88/157 = 252 after integer division.
            ViewGroup.LayoutParams imageLayoutParams = image.getLayoutParams();
            int width = (screenWidth - dpToPx(context, 60)) / 2;
            imageLayoutParams.width = width;
            imageLayoutParams.height = width * 88 / 157;
            image.setLayoutParams(imageLayoutParams);

            // The card container gets the same width as the image, so the text block lines up
            // under it.
            ViewGroup.LayoutParams layoutParamsParent = layoutParent.getLayoutParams();
            layoutParamsParent.width = (screenWidth - dpToPx(context, 60)) / 2;
            layoutParent.setLayoutParams(layoutParamsParent);

        }

        @SuppressLint("SetTextI18n")
        public void bindCourse(CollegeMainBean.CollegeMainListBean.Courses courses) {

            course = courses;
            // The buy layout keeps its own reference to the course as a tag, which its onClick
            // reads instead of the field.
            buyLayout.setTag(courses);

            com.bumptech.glide.Glide.with(context).load(courses.getImgurl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).centerCrop().into(image);

            title.setText(courses.getCourseName());
            discountPrice.setText(courses.getPriceText());
            originalPrice.setText(courses.getOriginPriceText());
            // ORing the flag keeps the other paint flags and adds strike-through to the original
            // price.
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            quickBuyText.setText(courses.getButtonText());

            // Remaining stock is the limit minus the number paid. Example: limit 50 and paid 50
            // gives 0, so the sold-out style is used. Limit 50 and paid 12 gives 38, so the active
            // style is used with highlighted digits.
            if (courses.getLimitPurchaseNumber() - courses.getPayNumber() <= 0) {
                buyLayout.setBackgroundResource(R.drawable.shape_rush_college_bt2);
                limitedText.setText(courses.getLimitPurchaseText());
                limitedText.setTextColor(Color.parseColor("#FF666666"));
                quickBuyText.setTextColor(Color.parseColor("#FF3C41"));
            } else {
                buyLayout.setBackgroundResource(R.drawable.shape_rush_college_bt);
                // In the active state the limit text is shown with each digit colored red by
                // highlightDigits, rather than given a single text color.
                SpannableStringBuilder spannableStringBuilder = highlightDigits(courses.getLimitPurchaseText());
                limitedText.setText(spannableStringBuilder);
                quickBuyText.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // The media-type badge is set on every bind, so a recycled card never keeps the
            // previous course's icon.
            MediaTypeIconUtils.setMediaIcon(typeIcon, courses.getCourseType());
        }

        /**
         * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before the int cast
         * truncates. Example: 15dp at density 1.5 is 22.5, plus 0.5 is 23.
         */
        public int dpToPx(Context context, float dpValue) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * density + 0.5f);
        }

        /**
         * Handles the buy layout registered in the constructor. It reads the course from the view
         * tag set in bindCourse and opens the same course screen as the card click, without an
         * event report.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_rush_bt:
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    CollegeMainBean.CollegeMainListBean.Courses coursesBean = (CollegeMainBean.CollegeMainListBean.Courses) v.getTag();
                    Intent intent = new Intent(context, CollegeCurriculumActivity.class);
                    intent.putExtra("courseId", coursesBean.getCourseId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CollegeCurriculumActivity.launchActivity(context, intent);

                    break;
            }
        }
    }

    /**
     * Course card that reaches the context and screen width through the outerAdapter field instead
     * of the enclosing instance.
     */
    public class CourseHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView title;
        private TextView payNumber;
        private TextView originPrice;
        private ImageView vipIcon;
        private ImageView typeIcon;
        CollegeMainAdapter outerAdapter;
        private CollegeMainBean.CollegeMainListBean.Courses course;
        private LinearLayout container;

        @SuppressLint("SetTextI18n")
        public void bindCourse(CollegeMainBean.CollegeMainListBean.Courses course) {
            this.course = course;
            // Glide loads the cover without a crossfade; image_defaul_bg is shown while it loads.
            com.bumptech.glide.Glide.with(outerAdapter.context)
                    .load(course.getImgurl())
                    .placeholder(R.drawable.image_defaul_bg)
                    .centerCrop()
                    .dontAnimate()
                    .into(cover);
            title.setText(course.getCourseName());
            payNumber.setText(course.getPayNumberText());
            originPrice.setText(course.getOriginPriceText());
            // Strike-through and the VIP icon appear only when vipTag is 5 and the original price
            // is above zero. Every other case clears the flag with & ~, so a reused view does not
            // keep an old strike-through.
            if (course.getVipTag() == 5) {
                if (course.getOriginPrice() > 0) {
                    originPrice.setPaintFlags(originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    vipIcon.setVisibility(View.VISIBLE);
                } else {
                    originPrice.setPaintFlags(originPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    vipIcon.setVisibility(View.GONE);
                }
            } else {
                originPrice.setPaintFlags(originPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                vipIcon.setVisibility(View.GONE);
            }

            MediaTypeIconUtils.setMediaIcon(typeIcon, course.getCourseType());

            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            int width;
            // The first card is 8dp wider and gets 8dp of left padding, so its content keeps the
            // same width as the others. Example: 1080px at density 3 gives 450+24 = 474px wide
            // with 24px of left padding. Other cards are 450px with no left padding.
            if (this.getLayoutPosition() == 0) {
                width = (outerAdapter.screenWidth - dpToPx(outerAdapter.context, 60)) / 2 + dpToPx(outerAdapter.context, 8);
                container.setPadding(dpToPx(outerAdapter.context, 8), dpToPx(outerAdapter.context, 12), 0,
                        dpToPx(outerAdapter.context, 10));
            } else {
                width = (outerAdapter.screenWidth - dpToPx(outerAdapter.context, 60)) / 2;
                container.setPadding(0, dpToPx(outerAdapter.context, 12), 0,
                        dpToPx(outerAdapter.context, 10));
            }

            layoutParams.width = width;
            container.setLayoutParams(layoutParams);

        }

        public int dpToPx(Context context, float dpValue) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * density + 0.5f);
        }

        protected CourseHolder() {
            super(null);
        }

    }

    //详情
    public class CourseDetailViewHolder extends RecyclerView.ViewHolder {

        /**
         * Detailed course row for types 4 and 11. It shows the title, pay and lesson line, a price
         * in the VIP price view, a struck-through price and badges. Its visibility rules depend on
         * login state and vipTag.
         */
        private final ImageView image;
        private final TextView title;
        private final TextView payText;
        private final ImageView vipPriceIcon;
        private final TextView videoVipPrice;
        private final TextView priceText;
        private final ImageView typeIcon;
        private CollegeMainBean.CollegeMainListBean.Courses course;

        /**
         * The row click opens the course screen for the course stored by the last bindCourse.
         */
        public CourseDetailViewHolder(View convertView) {
            super(convertView);
            image = (ImageView) convertView.findViewById(R.id.iv_imageview);
            title = (TextView) convertView.findViewById(R.id.tv_title);
            payText = (TextView) convertView.findViewById(R.id.tv_number);
            priceText = (TextView) convertView.findViewById(R.id.tv_money);
            vipPriceIcon = (ImageView) convertView.findViewById(R.id.iv_vipprice);
            videoVipPrice = (TextView) convertView.findViewById(R.id.tv_video_vipprice);
            typeIcon = (ImageView) convertView.findViewById(R.id.xy_type_jb);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, CollegeCurriculumActivity.class);
                    intent.putExtra("courseId", course.getCourseId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CollegeCurriculumActivity.launchActivity(context, intent);
                }
            });
        }

        @SuppressLint("SetTextI18n")
        public void bindCourse(CollegeMainBean.CollegeMainListBean.Courses courses, int position, int size) {

            this.course = courses;
            com.bumptech.glide.Glide.with(context).load(courses.getImgurl())
                    .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).centerCrop().dontAnimate().into(image);
            title.setText(courses.getCourseName());

            // Inside Main only the pay-number text is shown. Elsewhere pay and lesson texts are
            // joined with " ∙ " when both are present, or whichever one is non-empty is shown. If
            // both are empty, no branch runs and the view keeps its previous text.
            if (context instanceof Main) {
                payText.setText(courses.getPayNumberText());
            } else {
                if (StringUtils.isNotEmpty(courses.getPayNumberText()) && StringUtils.isNotEmpty(courses.getLessonText())) {
                    payText.setText(courses.getPayNumberText() + " ∙ " + courses.getLessonText());
                } else if (StringUtils.isEmpty(courses.getPayNumberText()) && StringUtils.isNotEmpty(courses.getLessonText())) {
                    payText.setText(courses.getLessonText());
                } else if (StringUtils.isNotEmpty(courses.getPayNumberText()) && StringUtils.isEmpty(courses.getLessonText())) {
                    payText.setText(courses.getPayNumberText());
                }
            }
            // Type 11 shows the original-price text in this view; other types show the current
            // price text.
            if (itemType == 11) {
                videoVipPrice.setText(courses.getOriginPriceText());
            } else {
                videoVipPrice.setText(courses.getPriceText());
            }

            priceText.setText(courses.getPriceText());
            // The price view always shows the current price struck through; only its visibility
            // changes below.
            priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // When logged in with a price above zero, vipTag 0 hides the struck price and tags 1
            // to 3 show it. Any other tag leaves its visibility as it was. A price of zero or less
            // hides it. When logged out it is always hidden.
            if (UserSession.getInstance().isLogined()) {
                if (courses.getPrice() > 0) {
                    if (courses.getVipTag() == 0) {
                        priceText.setVisibility(View.GONE);
                    } else if (courses.getVipTag() == 1) {
                        priceText.setVisibility(View.VISIBLE);
                    } else if (courses.getVipTag() == 2) {
                        priceText.setVisibility(View.VISIBLE);
                    } else if (courses.getVipTag() == 3) {
                        priceText.setVisibility(View.VISIBLE);
                    }
                } else {
                    priceText.setVisibility(View.GONE);
                }

                // For vipTag 5 with an original price above zero, the icon gets the free-viewing
                // drawable but is INVISIBLE, so it keeps its space. Otherwise it is GONE. The
                // icon's visibility is only set while logged in.
                if (courses.getVipTag() == 5) {
                    if (courses.getOriginPrice() > 0) {
                        vipPriceIcon.setVisibility(View.INVISIBLE);
                        vipPriceIcon.setImageResource(R.drawable.jgvip_mianfeiguankan);
                    } else {
                        vipPriceIcon.setVisibility(View.GONE);
                    }
                } else {
                    vipPriceIcon.setVisibility(View.GONE);
                }

            } else {
                priceText.setVisibility(View.GONE);
            }

            // The media-type badge is refreshed on every bind, whatever the login state.
            MediaTypeIconUtils.setMediaIcon(typeIcon, courses.getCourseType());
        }
    }

    //列表
    public class CourseSimpleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Compact course row for type 8: cover, title, pay and lesson line and media badge, with
         * no price views.
         */
        private final ImageView image;
        private final TextView title;
        private final TextView payText;
        private final ImageView typeIcon;
        private CollegeMainBean.CollegeMainListBean.Courses course;

        public CourseSimpleViewHolder(View convertView) {
            super(convertView);
            image = (ImageView) convertView.findViewById(R.id.iv_imageview);
            title = (TextView) convertView.findViewById(R.id.tv_title);
            payText = (TextView) convertView.findViewById(R.id.tv_number);
            typeIcon = (ImageView) convertView.findViewById(R.id.xy_type_jb);

            // The row click opens the course screen for the course stored by the last bindCourse.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, CollegeCurriculumActivity.class);
                    intent.putExtra("courseId", course.getCourseId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CollegeCurriculumActivity.launchActivity(context, intent);
                }
            });

        }

        @SuppressLint("SetTextI18n")
        public void bindCourse(CollegeMainBean.CollegeMainListBean.Courses courses, int position, int size) {

            this.course = courses;
            com.bumptech.glide.Glide.with(context).load(courses.getImgurl())
                    .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).centerCrop().dontAnimate().into(image);
            title.setText(courses.getCourseName());
            // Same pay and lesson text rules as CourseDetailViewHolder. If both texts are empty,
            // the previous text is kept.
            if (context instanceof Main) {
                payText.setText(courses.getPayNumberText());
            } else {
                if (StringUtils.isNotEmpty(courses.getPayNumberText()) && StringUtils.isNotEmpty(courses.getLessonText())) {
                    payText.setText(courses.getPayNumberText() + " ∙ " + courses.getLessonText());
                } else if (StringUtils.isEmpty(courses.getPayNumberText()) && StringUtils.isNotEmpty(courses.getLessonText())) {
                    payText.setText(courses.getLessonText());
                } else if (StringUtils.isNotEmpty(courses.getPayNumberText()) && StringUtils.isEmpty(courses.getLessonText())) {
                    payText.setText(courses.getPayNumberText());
                }
            }

            MediaTypeIconUtils.setMediaIcon(typeIcon, courses.getCourseType());

        }
    }

    //直播
    public class LiveViewHolder extends RecyclerView.ViewHolder {

        /**
         * Live row for types 7 and 9. Course status decides between the bottom action bar and the
         * end text. Within status 0, the appointment status decides between the reminder and enter
         * buttons.
         */
        private final ImageView image;
        private final TextView participantsText;
        private final TextView startTimeText;
        private final TextView liveTitle;
        private final LinearLayout startTimeLayout;
        private final LinearLayout bottomLayout;
        private final TextView endText;
        private final Button actionButton;
        private final ImageView shareButton;
        private final ImageView statusImage;
        /**
         * Set by bindLive. The row click reads it to start the live screen.
         */
        private CollegeMainBean.CollegeMainListBean.Courses course;
        /**
         * Created lazily on the first share click and reused by this holder afterwards.
         */
        private ShareMenuPop shareMenu;

        public LiveViewHolder(View convertView) {
            super(convertView);
            image = (ImageView) convertView.findViewById(R.id.iv_imageview);
            statusImage = (ImageView) convertView.findViewById(R.id.iv_imageview_status);
            participantsText = (TextView) convertView.findViewById(R.id.live_participate_num);
            startTimeText = (TextView) convertView.findViewById(R.id.live_start_time);
            startTimeLayout = (LinearLayout) convertView.findViewById(R.id.live_start_time_ll);
            bottomLayout = (LinearLayout) convertView.findViewById(R.id.bottom_button_ll);
            liveTitle = (TextView) convertView.findViewById(R.id.live_title);
            endText = (TextView) convertView.findViewById(R.id.end_show_text);
            actionButton = (Button) convertView.findViewById(R.id.bottom_button_action);
            shareButton = (ImageView) convertView.findViewById(R.id.bottom_button_share);
            // Tapping anywhere on the row opens the live screen, whatever the status.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    VideoLiveActivity.Launcher.start(context, course.getCourseId());
                }
            });

        }

        @SuppressLint("SetTextI18n")
        public void bindLive(CollegeMainBean.CollegeMainListBean.Courses courses, int position, int size) {

            this.course = courses;
            com.bumptech.glide.Glide.with(context).load(courses.getImgurl())
                    .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).centerCrop().dontAnimate().into(image);
            // The cast needs the image's parent to be a RelativeLayout in both live layouts.
            // Example: 1080px at density 3 gives 1080-150 = 930 wide and 930*183/325 = 523 high.
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
            int width = screenWidth - dpToPx(context, 50);
            imageLayoutParams.width = width;
            imageLayoutParams.height = width * 183 / 325;
            image.setLayoutParams(imageLayoutParams);
            liveTitle.setText(courses.getCourseName());
            participantsText.setText(courses.getPayNumberText());
            startTimeText.setText(courses.getLiveStartTime());

            endText.setText(courses.getButtonText());
            // The listener is replaced on every bind and captures the courses parameter, so
            // sharing always uses the item currently shown.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (shareMenu == null) {
                        // Showing the popup needs an Activity, both to build it and to anchor it
                        // on the window's decor view.
                        shareMenu = new ShareMenuPop((Activity) context);
                    }
                    // A successful share reports a share score for this course id through
                    // ShareScoreHelper.
                    shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
                        @Override
                        public void shareSuccess(String shareFrom) {
                            ShareScoreHelper.shareScore(shareFrom, courses.getCourseId(), 5, context);
                        }
                    });

                    // Sets parameters before each show, so a reused popup always carries this
                    // row's title, icon, description and URL.
                    shareMenu.setShowButtom(false);
                    shareMenu.setShareParams(
                            courses.getShareTitle(),
                            courses.getShareIcon(),
                            courses.getShareDesc(),
                            courses.getShareUrl(),
                            true);
                    shareMenu.show(((Activity) context).getWindow().getDecorView());
                }
            });
            // Re-enabled on every bind, because an appointment request on a previous use of this
            // holder disables the button until it answers.
            actionButton.setEnabled(true);
            // Only statuses 1 and 0 show the action bar and hide the end text. Every other status
            // takes the else branch below.
            if (courses.getStatus() == 1 || courses.getStatus() == 0) {
                bottomLayout.setVisibility(View.VISIBLE);
                endText.setVisibility(View.GONE);

                // Status 1 colors the participant count blue, hides the start time, and makes the
                // action button open the live screen.
                if (courses.getStatus() == 1) {
                    participantsText.setTextColor(Color.parseColor("#0C95FF"));
                    startTimeLayout.setVisibility(View.GONE);
                    actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type1shape);
                    shareButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type1shape);

                    actionButton.setText("观看");
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!LoginUtils.canClick()) {
                                return;
                            }
                            VideoLiveActivity.Launcher.start(context, courses.getCourseId());
                        }
                    });

                } else if (courses.getStatus() == 0) {
                    // Status 0 colors the count orange and shows the start time.
                    participantsText.setTextColor(Color.parseColor("#FF6600"));
                    startTimeLayout.setVisibility(View.VISIBLE);
                    shareButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                    // An appointment status of 0 shows the reminder button, which sends a request.
                    // Any other value shows the enter button, which opens the live screen.
                    if (courses.getAppointmentStatus() == 0) {
                        actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                        actionButton.setText("提醒");
                        actionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!LoginUtils.canClick()) {
                                    return;
                                }
                                // A logged-out user is sent to quick login, and no event or
                                // request is made.
                                if (!UserSession.getInstance().isLogined()) {
                                    QuicklyLoginActivity.startLogin(context);
                                    return;
                                }
                                // The click is reported before the request is sent, so it is
                                // counted even if the request fails.
                                final HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("college_click", " 预约");
                                EventReporter.reportEvent(
                                        (Activity) context,
                                        EventReporter.EventNames.liveButtonState,
                                        hashMap);
                                // Asks the server to set the reminder for this course, with flag
                                // 1. The outcome arrives in the observer callbacks below.
                                ApiRepository.getInstance()
                                        .fetchZhiboNotice(courses.getCourseId(), 1)
                                        .subscribe(new NetGenericityObserver(context) {
                                            @Override
                                            public void onSuccess(Object result, String message) {
                                                // The result is cast to Sch5_zhiboNotiBean, so any
                                                // other payload type throws ClassCastException here.
                                                handleSuccess((Sch5_zhiboNotiBean) result, message);
                                            }

                                            public void handleSuccess(Sch5_zhiboNotiBean result, String message) {
                                                // Posts an event-bus message with code 8, carrying
                                                // the live id and the on/off state returned by the
                                                // server.
                                                EventBusHelper.newBuilder(8)
                                                        .put("liveId", result.getCourseId())
                                                        .put("liveAppointmentStatus", result.getOnoff())
                                                        .post();
                                                // TixingGuanzhuWeixin decides for itself whether to
                                                // open its screen after a successful reminder.
                                                TixingGuanzhuWeixin.launchIfNeeded(context);
                                                // Re-enables the button and keeps the enter style
                                                // already shown while the request was running.
                                                actionButton.setEnabled(true);
                                                actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                                                actionButton.setText("进入");
                                            }

                                            @Override
                                            public void onFail(int eCode, String eMessage, NetResultBean netResultBean) {
                                                // On failure the button returns to the enabled
                                                // reminder style, undoing the state set right after
                                                // subscribing.
                                                actionButton.setEnabled(true);
                                                actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                                                actionButton.setText("提醒");
                                            }

                                            // Left empty, so the subscription's Disposable is not
                                            // stored by this holder.
                                            @Override
                                            public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                                            }
                                        });

                                // Runs right after subscribing: the button is disabled and shows
                                // the enter style until one of the callbacks sets its final state.
                                actionButton.setEnabled(false);
                                actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                                actionButton.setText("进入");
                            }
                        });
                    } else {
                        actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                        actionButton.setText("进入");
                        actionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!LoginUtils.canClick()) {
                                    return;
                                }
                                VideoLiveActivity.Launcher.start(context, courses.getCourseId());
                            }
                        });
                    }

                }
            } else {
                // Any status other than 0 or 1 hides the action bar, shows the end text and start
                // time, and turns the count white.
                bottomLayout.setVisibility(View.GONE);
                endText.setVisibility(View.VISIBLE);
                startTimeLayout.setVisibility(View.VISIBLE);
                participantsText.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // The status badge is set for every status, including ones with no branch above.
            MediaTypeIconUtils.setLevelIcon(statusImage, courses.getStatus());
        }

        public int dpToPx(Context context, float dpValue) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * density + 0.5f);
        }

    }


    //电子书
    public class EBookViewHolder extends RecyclerView.ViewHolder {

        /**
         * Ebook row for type 10. It keeps no item field; its listeners capture the ebook and
         * position on each bind.
         */
        private final ImageView image;
        private final TextView title;
        private final TextView description;
        private final TextView author;
        private final TextView readButton;

        public EBookViewHolder(View convertView) {
            super(convertView);
            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.ll_college_ebook_parent);
            image = (ImageView) convertView.findViewById(R.id.iv_imageview);
            title = (TextView) convertView.findViewById(R.id.tv_title);
            description = (TextView) convertView.findViewById(R.id.tv_desc);
            author = (TextView) convertView.findViewById(R.id.tv_author);
            readButton = (TextView) convertView.findViewById(R.id.tv_read_button);

            // Outside Main the row gets 15dp margins on the left and right. The cast to
            // RecyclerView.LayoutParams needs this view to be the row's root, whose params come
            // from RecyclerView.
            if (!(context instanceof Main)) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils.dpToPx(context, 15);
                layoutParams.rightMargin = ScreenUtils.dpToPx(context, 15);
                layout.setLayoutParams(layoutParams);
            }
        }

        @SuppressLint("SetTextI18n")
        public void bindEBook(CollegeMainBean.CollegeMainListBean.EBook ebook, int position, int size) {

            com.bumptech.glide.Glide.with(context).load(ebook.getImgurl())
                    .placeholder(R.drawable.yujiazai_4).fallback(R.drawable.yujiazai_4).centerCrop().dontAnimate().into(image);
            // The listener is set on every bind so it captures this ebook and position. The eBook
            // event is reported only when the context is Main, then the detail screen opens with
            // the book id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    if (((Activity) context) instanceof Main) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("college_click", "" + position);
                        EventReporter.reportEvent(context, EventReporter.EventNames.eBook, hashMap);
                    }
                    EBookDetailActivity.Launcher.start(context, ebook.getBookId());
                }
            });
            title.setText(ebook.getTitle());
            description.setText(ebook.getDesc());
            author.setText(ebook.getAuthor());
            // The read button is hidden on every bind. Its listener only shows a toast.
            readButton.setVisibility(View.GONE);
            readButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    ToastUtils.showToast("立即阅读");
                }
            });

        }
    }

    //讲师
    public class LecturerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Three-column lecturer card for type 12. It reuses the rush layout's view ids for the
         * photo, name and field.
         */
        private final ImageView image;
        private final TextView nick;
        private final TextView professionalField;
        /**
         * Set by bindLecturer. The card click reads its author id.
         */
        private CollegeMainBean.CollegeMainListBean.Lecturer lecturer;

        public LecturerViewHolder(View convertView) {
            super(convertView);
            image = (ImageView) convertView.findViewById(R.id.iv_rush_goods);
            nick = (TextView) convertView.findViewById(R.id.tv_rush_goods_titel);
            professionalField = (TextView) convertView.findViewById(R.id.tv_limited);
            LinearLayout layoutParent = (LinearLayout) convertView.findViewById(R.id.ll_college_rush);
            // Reports collegeRecommendTeacher with the row position, then opens lecturer details
            // with the author id as a string.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    HashMap hashMap = new HashMap();
                    hashMap.put("college_click", "" + getAdapterPosition());
                    EventReporter.reportEvent(context, EventReporter.EventNames.collegeRecommendTeacher, hashMap);

                    LecturerDetailsActivity.start(context, lecturer.getAuthorId() + "");
                }
            });

            // A third of the screen after a 70dp allowance, with a 99:119 width to height ratio.
            // Example: 1080px at density 3 gives (1080-210)/3 = 290 wide and 290*119/99 = 348
            // high.
            ViewGroup.LayoutParams imageLayoutParams = image.getLayoutParams();
            int width = (screenWidth - dpToPx(context, 70)) / 3;
            imageLayoutParams.width = width;
            imageLayoutParams.height = width * 119 / 99;
            image.setLayoutParams(imageLayoutParams);

            // The card container gets the same width as the photo.
            ViewGroup.LayoutParams layoutParamsParent = layoutParent.getLayoutParams();
            layoutParamsParent.width = (screenWidth - dpToPx(context, 70)) / 3;
            layoutParent.setLayoutParams(layoutParamsParent);

        }

        @SuppressLint("SetTextI18n")
        public void bindLecturer(CollegeMainBean.CollegeMainListBean.Lecturer lecturer) {

            this.lecturer = lecturer;

            com.bumptech.glide.Glide.with(context).load(lecturer.getImgUrl())
                    .placeholder(R.drawable.yujiazai_4).fallback(R.drawable.yujiazai_4).centerCrop().dontAnimate().into(image);
            nick.setText(lecturer.getNick());
            professionalField.setText(lecturer.getProfessionalField());

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_rush_bt:
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    CollegeMainBean.CollegeMainListBean.Courses coursesBean = (CollegeMainBean.CollegeMainListBean.Courses) v.getTag();
                    Intent intent = new Intent(context, CollegeCurriculumActivity.class);
                    intent.putExtra("courseId", coursesBean.getCourseId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CollegeCurriculumActivity.launchActivity(context, intent);

                    break;
            }
        }

        public int dpToPx(Context context, float dpValue) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * density + 0.5f);
        }

    }

    //专题
    public class ZhuantiViewHolder extends RecyclerView.ViewHolder {

        /**
         * Topic row, used for any type not matched in onCreateViewHolder. Its image size depends
         * on the row position.
         */
        private final ImageView image;
        private final TextView title;
        private CollegeMainBean.CollegeMainListBean.Courses course;

        public ZhuantiViewHolder(View convertView) {
            super(convertView);
            image = (ImageView) convertView.findViewById(R.id.iv_rush_goods);
            title = (TextView) convertView.findViewById(R.id.tv_rush_goods_titel);
            // Opens the topic screen with the course id as a string, read from the course stored
            // by the last bind.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    CollegeZhuantiActivity.start(context, course.getCourseId() + "");
                }
            });
        }

        @SuppressLint("SetTextI18n")
        public void bindCourse(CollegeMainBean.CollegeMainListBean.Courses courses, int position) {

            // Row 0 is a wide banner: 1080px at density 3 gives 930 wide and 930*182/324 = 522
            // high. Other rows are half width: (1080-183)/2 = 448 wide and 448*88/157 = 251 high.
            // Sizes are reset on every bind, so a recycled holder that moves between row 0 and
            // other rows is resized.
            if (position == 0) {
                ViewGroup.LayoutParams imageLayoutParams = image.getLayoutParams();
                int width = screenWidth - dpToPx(context, 50);
                imageLayoutParams.width = width;
                imageLayoutParams.height = width * 182 / 324;
                image.setLayoutParams(imageLayoutParams);
            } else {
                ViewGroup.LayoutParams imageLayoutParams = image.getLayoutParams();
                int width = (screenWidth - dpToPx(context, 61)) / 2;
                imageLayoutParams.width = width;
                imageLayoutParams.height = width * 88 / 157;
                image.setLayoutParams(imageLayoutParams);
            }

            this.course = courses;
            com.bumptech.glide.Glide.with(context).load(courses.getImgurl()).placeholder(R.drawable.yujiazai_1)
                    .fallback(R.drawable.yujiazai_1).centerCrop().into(image);
            title.setText(courses.getCourseName());
        }

        public int dpToPx(Context context, float dpValue) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * density + 0.5f);
        }
    }

    /**
     * Colors each ASCII digit 0 to 9 with its own red span and leaves all other characters
     * unchanged. Example: "12 left" gets spans on index 0 and index 1. An empty text returns an
     * empty builder, and a null text throws a NullPointerException.
     */
    public static SpannableStringBuilder highlightDigits(String text) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC3D41")), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

}
