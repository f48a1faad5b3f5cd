/*
 * Binds one news feed item into a card with a wide cover image, a title with optional leading
 * icons, a label badge and a not-interested button. setData chooses by the bean. Type 2 items get
 * a photo-count line and hide the author area. Newstype 1 items show the author header, name,
 * follow control and user details, and tapping the header or name opens the user center. For other
 * items only the shared steps after these two branches run. Follow taps and not-interested choices
 * go to the listeners given to setUserFollow and setUnLikePopWindowListener, and these must be set
 * before the taps they should receive.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;

public class ZixunItemView extends RelativeLayout {
    private LinearLayout infoLayout;
    private TextView nameText;
    private TextView userTypeText;
    private TextView photoNumText;
    private TextView sourceText;
    private RelativeLayout imageLayout;
    private LinearLayout tagContainer;
    private TextView unitText;
    private CustomGuanzhuView guanzhuView;
    private TextView titleText;
    private ZixunRadioImageView radioImage;
    private RelativeLayout tagLayout;
    private TextView readCountText;
    private TextView timeText;
    private CustomHeader header;
    private int itemWidth;
    private TextView flagText;
    private ImageView moreIcon;
    private RelativeLayout moreLayout;
    private UserFollowListener userFollowListener;

    private NewsPopupController.ItemClickListener unLikeListener;

    public ZixunItemView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        // Computed once when the view is built: screen width minus 30 dp. setData then uses it to
        // size the cover image and its container.
        itemWidth = DeviceInfo.getInstance(getContext()).getScreenWidth() - DeviceInfo.dpToPx(getContext(), 30);
        View.inflate(getContext(), R.layout.item_zhongshuohao_list, this);
        infoLayout = findViewById(R.id.linearLayout3);
        nameText = findViewById(R.id.tv_zhongshuo_name);
        userTypeText = findViewById(R.id.tv_user_type);
        photoNumText = findViewById(R.id.tv_photo_num);
        sourceText = findViewById(R.id.tv_resource);
        imageLayout = findViewById(R.id.rl_img);
        tagContainer = findViewById(R.id.ll_tag);
        unitText = findViewById(R.id.tv_zhongshuo_unit);
        header = findViewById(R.id.customheader);
        guanzhuView = findViewById(R.id.tcgv_zhongshuo_follow);

        titleText = findViewById(R.id.titel_text_news);
        radioImage = findViewById(R.id.zhongshuo_img);
        tagLayout = findViewById(R.id.rl_tag);
        readCountText = findViewById(R.id.zhongshuo_read_count);
        timeText = findViewById(R.id.zhongshuo_time_before);
        flagText = findViewById(R.id.text_news_flag);
        moreIcon = findViewById(R.id.id_icon_pb);
        moreLayout = findViewById(R.id.id_icon_pb_rl);

    }

    @SuppressLint("SetTextI18n")
    public void setData(final NewTopBean4001.DatasBean bean) {
        // The shared list adapter binds source, read count and time first; the branches below then
        // override text and visibility for their item kind.
        NewsListAdapter.bindSourceAndReadCount(sourceText, readCountText, timeText, bean);

        // Photo-set item: the source gets a trailing ' ∙ ' separator only when it is non-empty,
        // and the image count shown comes from getSharecount.
        if (bean.getType() == 2) {
            tagContainer.setVisibility(GONE);
            sourceText.setText(TextUtils.isEmpty(bean.getNewsourse()) ? "" : bean.getNewsourse() + " ∙ ");
            photoNumText.setVisibility(VISIBLE);
            photoNumText.setText(bean.getSharecount() + "图片");
            header.setVisibility(GONE);
            tagLayout.setVisibility(GONE);

            // Title color depends on whether AppDataManager's read history contains this news id.
            if (com.pelmevo.zgjkj.data.AppDataManager.getInstance().hasReadHistoryById(bean.getNewsid())) {
                titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
            } else {
                titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_title));
            }

        } else if (bean.getNewstype() == 1) {
            // Header and name both open the user center for the author's memcard. Because the
            // listener is set again on every bind, it refers to the bean from the latest setData.
            header.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), UserCenterActivity.class);
                    intent.putExtra("memCard", bean.getUser().getMemcard());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });

            nameText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), UserCenterActivity.class);
                    intent.putExtra("memCard", bean.getUser().getMemcard());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });

            // isfollow sets the follow control's starting state. The bean is stored as the view's
            // tag so the follow listener can get the item back from the clicked view.
            if (bean.getUser() != null) {
                guanzhuView.setData(bean.getUser().getIsfollow());
            }
            guanzhuView.setVisibility(VISIBLE);
            guanzhuView.setTag(bean);
            guanzhuView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.canProceed()) {
                        // Only a not-yet-followed state is switched to followed here, and before
                        // the listener runs. This code does not change the bean's own isfollow
                        // value.
                        if (bean.getUser().getIsfollow() == 0) {
                            guanzhuView.setData(1);
                        }
                        if (userFollowListener != null)
                            userFollowListener.onFollowClick(v);
                    }

                }
            });

            sourceText.setVisibility(GONE);
            timeText.setVisibility(VISIBLE);
            header.setVisibility(VISIBLE);
            tagLayout.setVisibility(VISIBLE);
            // With no user, the tag row, header and tag layout are all hidden, which overrides the
            // VISIBLE values set just above.
            if (bean.getUser() != null) {
                tagContainer.setVisibility(VISIBLE);
                header.loadImages(bean.getUser().getPhoto(), bean.getUser().getAuthIcon());
                nameText.setText(bean.getUser().getNickname());
                if (StringUtils.isNotEmpty(bean.getUser().getProperty())) {
                    userTypeText.setVisibility(VISIBLE);
                    userTypeText.setText(bean.getUser().getProperty());
                } else {
                    userTypeText.setVisibility(GONE);
                }
                // The info row hides only when both unit and job are empty; otherwise they are
                // joined with no separator.
                if (StringUtils.isEmpty(bean.getUser().getUnit()) && StringUtils.isEmpty(bean.getUser().getJob())) {
                    infoLayout.setVisibility(GONE);
                } else {
                    infoLayout.setVisibility(VISIBLE);
                    unitText.setText(bean.getUser().getUnit() + bean.getUser().getJob());
                }

                header.setVisibility(VISIBLE);
                tagLayout.setVisibility(VISIBLE);
            } else {
                tagContainer.setVisibility(GONE);
                header.setVisibility(GONE);
                tagLayout.setVisibility(GONE);

            }

            photoNumText.setVisibility(GONE);

            if (com.pelmevo.zgjkj.data.AppDataManager.getInstance().hasReadHistoryById(bean.getNewsid())) {
                titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
            } else {
                titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_title));
            }
            titleText.setText(Html.fromHtml(bean.getTitle()));

        }

        // With no image urls, loading null makes Glide show the fallback drawable instead of a
        // stale image.
        if (bean.getImgsurl() != null && bean.getImgsurl().size() > 0) {
            Glide.with(getContext())
                    .load(bean.getImgsurl().get(0))
                    .placeholder(R.drawable.yujiazai_1)
                    .fallback(R.drawable.yujiazai_1)
                    .dontAnimate()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .into(radioImage);
        } else {
            Glide.with(getContext())
                    .load((String) null)
                    .placeholder(R.drawable.yujiazai_1)
                    .fallback(R.drawable.yujiazai_1)
                    .dontAnimate()
                    .into(radioImage);
        }

        // Image and container get the same size: full itemWidth at a 345:195 ratio. For example,
        // on a 1080 px screen where 30 dp is 90 px, itemWidth is 990 and the height is 990 * 195 /
        // 345 = 559.
        ViewGroup.LayoutParams layoutParams = radioImage.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth * 195 / 345;
        radioImage.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams imageParams = imageLayout.getLayoutParams();
        imageParams.width = itemWidth;
        imageParams.height = itemWidth * 195 / 345;
        imageLayout.setLayoutParams(imageParams);

        // Hot or top items show the label in red at 12 sp on one background, other labeled items
        // in grey at 11 sp on another, and an empty label hides the badge.
        if (StringUtils.isNotEmpty(bean.getLabel())) {
            flagText.setVisibility(VISIBLE);
            flagText.setText(bean.getLabel());

            if (bean.isIshot() || bean.isIstop()) {
                flagText.setTextColor(Color.parseColor("#FF0000"));
                flagText.setTextSize(12);
                flagText.setBackgroundResource(R.drawable.activity_column_recom);
            } else {
                flagText.setTextColor(getResources().getColor(R.color.color999999));
                flagText.setTextSize(11);
                flagText.setBackgroundResource(R.drawable.activity_column_advert);
            }

        } else {
            flagText.setVisibility(GONE);
        }

        // INVISIBLE rather than GONE keeps the button's space, so the card layout does not shift
        // between items.
        if (bean.isUninterested()) {
            moreLayout.setVisibility(VISIBLE);
        } else {
            moreLayout.setVisibility(INVISIBLE);
        }

        // Stays 0, meaning no resource, unless onlyvip is 1, 2 or 3; 1 selects one icon, while 2
        // and 3 share another.
        int titleLeftImg = 0;
        if (bean.getOnlyvip() == 1) {
            titleLeftImg = R.drawable.icon_vipzx;
        } else if (bean.getOnlyvip() == 2 || bean.getOnlyvip() == 3) {
            titleLeftImg = R.drawable.icon_djs24h;
        }

        // When both flags are set, isOriginal wins over isZhuanti.
        int lable = 0;
        if (bean.isOriginal()) {
            lable = R.drawable.lable_yuanchuang;
        } else if (bean.isZhuanti()) {
            lable = R.drawable.lable_zhuanti;
        }

        // Runs for every item, including type 2 items whose branch sets no title, with the
        // HTML-parsed title and both icon choices.
        TextStyleUtils.setTextWithIcons(titleText, lable, titleLeftImg, Html.fromHtml(bean.getTitle()), 2);


        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.canShowPopup()) {
                    // Casts the context to Activity, so the popup can open only when this view was
                    // built with an Activity context. The popup gets whatever unLikeListener is
                    // set at tap time.
                    NewsPopupController popup = new NewsPopupController((Activity) getContext(), bean);
                    popup.setItemClickListener(unLikeListener);
                    popup.show(moreIcon);
                }

            }
        });
    }

    public void setUserFollow(UserFollowListener userFollowListener) {
        this.userFollowListener = userFollowListener;
    }

    public void setUnLikePopWindowListener(NewsPopupController.ItemClickListener listener) {
        this.unLikeListener = listener;
    }

    public interface UserFollowListener {
        void onFollowClick(View v);
    }
}
