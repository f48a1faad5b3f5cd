package com.pelmevo.zgjkj.activitys.college;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.CollegeCatalogAdapter;
import com.pelmevo.zgjkj.adapters.CommentAdapter3;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.ui.views.PlayDialogFragment;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

import java.text.DecimalFormat;
import java.text.MessageFormat;

/**
 * 学院课程
 */
public class CollegeCurriculumActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener, CommentAdapter3.OnCommentSelectedListener, TxVideoPlayerController.ControllerCallBack, TxVideoPlayerController.ModeChangeListener, TxVideoPlayerController.StateChangeListener {

    private CollegeCatalogAdapter catalogAdapter;
    private PlayDialogFragment playDialog;
    private CollegeCurriculumDetailsBean curriculumDetails;
    private TextView titleText;
    private TextView buyAndCountText;
    private TextView priceText;
    private ImageView coverImage;
    private TextView descriptionText;
    private LinearLayout actionBar;
    private TextView vipTipText;
    private LinearLayout collectLayout;
    private LinearLayout answerResultLayout;
    private LinearLayout answerResultLayout2;
    private ImageView resultImage;
    private TextView resultText;
    private TextView lessonNumberText;
    private TextView actionButtonText2;
    private TextView bottomTitleText;
    private RelativeLayout bottomLeftLayout;
    private LinearLayout buyLayout;
    private RelativeLayout bottomPanelLayout;
    private LinearLayout buyLayout2;
    private LinearLayout errorLayout;
    private LinearLayout bannerLayout;
    private LinearLayout freeTipLayout;
    private TxVideoPlayerController mVideoPlayer;
    private TextView couponPriceView;


    /**
     * Requires curriculumDetails and its course to be loaded and all views bound. Sets exam state
     * first, then prices, then the exclusive overrides.
     */
    @SuppressLint("SetTextI18n")
    private void showCourseStatus() {
        if (curriculumDetails.getCourse().isHasExamination()) {
            collectLayout.setVisibility(View.VISIBLE);
        } else {
            collectLayout.setVisibility(View.GONE);
        }
        //考试结果
        if (curriculumDetails.getCourse().getTotalAnswerNum() == -1) {
            answerResultLayout.setVisibility(View.VISIBLE);
            answerResultLayout2.setVisibility(View.GONE);

        } else {
            // When both counts are 0 they compare equal, so this branch is taken and no ratio is
            // computed.
            if (curriculumDetails.getCourse().getRightAnswerNum() == curriculumDetails.getCourse().getTotalAnswerNum()) {
                resultImage.setImageResource(R.drawable.icon_shengli);
                resultText.setText("恭喜你，全答对了");
                actionButtonText2.setText("炫耀一下");
            } else {
                resultImage.setImageResource(R.drawable.icon_shibai);
                // "##%" multiplies by 100 and keeps no decimals, rounding half-even: 7 of 10 shows
                // "70%", 2 of 3 (0.6667) shows "67%".
                DecimalFormat decimalFormat = new DecimalFormat("##%");
                // The 0.6 cut-off is inclusive: 3 of 5 right gives exactly 0.6 and takes the
                // "分享成绩" branch, while 2 of 5 (0.4) takes "邀请答题".
                if (((double) curriculumDetails.getCourse().getRightAnswerNum() / (double) curriculumDetails.getCourse().getTotalAnswerNum() >= 0.6)) {
                    actionButtonText2.setText("分享成绩");
                    resultText.setText("恭喜答对" + decimalFormat.format((double) curriculumDetails.getCourse().getRightAnswerNum() / (double) curriculumDetails.getCourse().getTotalAnswerNum()));
                } else {
                    actionButtonText2.setText("邀请答题");
                    resultText.setText("答对" + decimalFormat.format((double) curriculumDetails.getCourse().getRightAnswerNum() / (double) curriculumDetails.getCourse().getTotalAnswerNum()) + ",再接再厉");
                }
            }
            answerResultLayout2.setVisibility(View.VISIBLE);
            answerResultLayout.setVisibility(View.GONE);
        }

        // Default lesson suffix; the price branches below may replace it, for example with "/"
        // when the price text is "免费".
        lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/￥");
        titleText.setText(curriculumDetails.getCourse().getCourseName());

        vipTipText.setText(curriculumDetails.getCourse().getOpenVipTip());
        if (curriculumDetails.getCourse().isShowVipPort()) {
            actionBar.setVisibility(View.VISIBLE);
        } else {
            actionBar.setVisibility(View.GONE);
        }
        // A non-zero vipquanyi skips all VIP tag handling and shows the origin-price layout.
        if (curriculumDetails.getCourse().getVipquanyi() == 0) {
            if (curriculumDetails.getCourse().getIsVip() == 1) {
                // Tags 3 and 5 show the free-to-watch banner only when the origin price is above
                // 0; otherwise the current price is shown and the buy bar is hidden.
                if (curriculumDetails.getCourse().getVipTag() == 3 || curriculumDetails.getCourse().getVipTag() == 5) {
                    if ("免费".equals(curriculumDetails.getCourse().getOriginPriceText())) {
                        lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/");
                    } else {
                        lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/￥");
                    }
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                    priceText.setTypeface(typeface);
                    priceText.getPaint().setFakeBoldText(true);
                    // The currency sign is stripped because lessonNumberText already ends in "/￥":
                    // "￥199" shows as "199" next to "12讲/￥".
                    priceText.setText(curriculumDetails.getCourse().getOriginPriceText().replace("￥", ""));
                    if (curriculumDetails.getCourse().getOriginPrice() > 0) {
                        priceText.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.VISIBLE);
                        coverImage.setVisibility(View.VISIBLE);
                        if (curriculumDetails.getCourse().getVipTag() == 5) { //北斗VIP
                            coverImage.setImageResource(R.drawable.jgvip_mianfeiguankan);
                            bottomTitleText.setText("您是北斗学苑会员，可免费观看");
                        } else if (curriculumDetails.getCourse().getVipTag() == 3) {//PLUS专享
                            bottomTitleText.setText("您是个人VIP Plus，可免费观看");
                            coverImage.setImageResource(R.drawable.jgvip_plus_mianfeiguankan);
                        }
                        buyLayout2.setVisibility(View.VISIBLE);
                        freeTipLayout.setVisibility(View.GONE);
                    } else {
                        coverImage.setVisibility(View.GONE);
                        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                        priceText.setTypeface(typeface2);
                        priceText.getPaint().setFakeBoldText(true);
                        priceText.setText(curriculumDetails.getCourse().getPriceText().replace("￥", ""));
                        buyLayout2.setVisibility(View.GONE);
                    }


                } else if (curriculumDetails.getCourse().getVipTag() == 4) {
                    if (curriculumDetails.getCourse().getVipSaleFlag() == 0) {
                        updatePriceState(2);
                        if (curriculumDetails.getCourse().getPrice() > 0.0) {
                            coverImage.setVisibility(View.VISIBLE);
                            coverImage.setImageResource(R.drawable.vip_zhuanxiang);
                        } else {
                            coverImage.setVisibility(View.GONE);
                        }
                        descriptionText.setVisibility(View.GONE);
                    } else {
                        updatePriceState(1);
                        coverImage.setVisibility(View.GONE);
                        descriptionText.setVisibility(View.GONE);
                    }
                } else {
                    // A VIP with any other tag sees the current price with the "VIP专享 立即购买" buy
                    // label.
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                    priceText.setTypeface(typeface);
                    priceText.getPaint().setFakeBoldText(true);
                    priceText.setText(curriculumDetails.getCourse().getPriceText().replace("￥", ""));
                    if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                        buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                    }
                    coverImage.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);
                    buyLayout2.setVisibility(View.VISIBLE);
                    couponPriceView.setText("VIP专享 立即购买");
                }


            } else {
                if (curriculumDetails.getCourse().getVipTag() == 3 || curriculumDetails.getCourse().getVipTag() == 5) {
                    if ("免费".equals(curriculumDetails.getCourse().getOriginPriceText())) {
                        lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/");
                    } else {
                        lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/￥");
                    }
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                    priceText.setTypeface(typeface);
                    priceText.getPaint().setFakeBoldText(true);
                    priceText.setText(curriculumDetails.getCourse().getOriginPriceText().replace("￥", ""));
                    if (curriculumDetails.getCourse().getOriginPrice() > 0) {
                        priceText.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.VISIBLE);
                        coverImage.setVisibility(View.VISIBLE);
                        if (curriculumDetails.getCourse().getVipTag() == 5) { //北斗VIP
                            coverImage.setImageResource(R.drawable.jgvip_mianfeiguankan);
                            bottomTitleText.setText("您是北斗学苑会员，可免费观看");
                        } else if (curriculumDetails.getCourse().getVipTag() == 3) {//PLUS专享
                            bottomTitleText.setText("您是个人VIP Plus，可免费观看");
                            coverImage.setImageResource(R.drawable.jgvip_plus_mianfeiguankan);
                        }
                        buyLayout2.setVisibility(View.VISIBLE);
                        freeTipLayout.setVisibility(View.GONE);
                    } else {
                        coverImage.setVisibility(View.GONE);
                        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                        priceText.setTypeface(typeface2);
                        priceText.getPaint().setFakeBoldText(true);
                        priceText.setText(curriculumDetails.getCourse().getPriceText().replace("￥", ""));
                        buyLayout2.setVisibility(View.GONE);
                    }


                } else if (curriculumDetails.getCourse().getVipTag() == 4) {
                    if (curriculumDetails.getCourse().getVipSaleFlag() == 0) {
                        updatePriceState(2);
                        if (curriculumDetails.getCourse().getPrice() > 0.0) {
                            coverImage.setVisibility(View.VISIBLE);
                            coverImage.setImageResource(R.drawable.vip_zhuanxiang);
                        } else {
                            coverImage.setVisibility(View.GONE);
                        }
                        descriptionText.setVisibility(View.GONE);
                    } else {
                        updatePriceState(1);
                        coverImage.setVisibility(View.GONE);
                        descriptionText.setVisibility(View.GONE);
                    }
                } else {
                    updatePriceState(1);
                }

            }
        } else {
            updatePriceState(1);
        }
        // This block runs after all price handling, so for exclusive courses it overrides whatever
        // visibility, price and lesson text were set above; it has to stay last.
        if (curriculumDetails.getCourse().isExclusive()) {
            buyLayout.setVisibility(View.GONE);
            if (curriculumDetails.getCourse().getVipTag() == 5) {
                coverImage.setVisibility(View.VISIBLE);
            } else {
                coverImage.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the price view's space in the layout, unlike GONE.
            priceText.setVisibility(View.INVISIBLE);
            priceText.setText("");
            lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText());
            descriptionText.setVisibility(View.GONE);
            // The drawable is always assigned here, but it is only seen when vipTag is 5, since
            // coverImage was hidden otherwise.
            coverImage.setImageResource(R.drawable.jgvip_mianfeiguankan);
            if (curriculumDetails.getCourse().getVipTag() == 5) {
                bannerLayout.setVisibility(View.GONE);
            } else {
                bannerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Type 1 keys every decision off the origin price and its text; any other type uses the
     * current price and its text. Inside each, purchased wins over status, and a zero price gives
     * the free layout.
     */
    private void updatePriceState(int type) {
        if (type == 1) {
            //原价大于0
            if (curriculumDetails.getCourse().getOriginPrice() > 0) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                priceText.setTypeface(typeface);
                priceText.getPaint().setFakeBoldText(true);
                priceText.setText(curriculumDetails.getCourse().getOriginPriceText().replace("￥", ""));
                //已购买
                if (curriculumDetails.getCourse().getPurchased() == 1) {
                    if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                        buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                    }
                    buyLayout2.setVisibility(View.GONE);
                    if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                        bottomPanelLayout.setVisibility(View.VISIBLE);
                        // The buy layout is hidden only when it is currently visible, so other
                        // visibility states are left as they are.
                        if (buyLayout.getVisibility() == View.VISIBLE) {
                            buyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        bottomPanelLayout.setVisibility(View.GONE);
                    }
                    lessonNumberText.setText(MessageFormat.format("{0}/已购买", curriculumDetails.getCourse().getLessonNumberText()));
                    lessonNumberText.setTextColor(Color.parseColor("#FF999999"));
                    coverImage.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);
                    priceText.setVisibility(View.INVISIBLE);
                    priceText.setText("");
                    lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText());
                } else {
                    // Status 1 shows the limited-purchase text with its digits in red and the
                    // origin price struck through beside the price.
                    if (curriculumDetails.getCourse().getStatus() == 1) {
                        SpannableStringBuilder builder = highlightDigits(curriculumDetails.getCourse().getLimitPurchaseText());
                        buyAndCountText.setText(builder);
                        // With no origin price text the struck-through label is hidden instead of
                        // showing empty.
                        if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getOriginPriceText())) {
                            descriptionText.setVisibility(View.VISIBLE);
                            descriptionText.setText(curriculumDetails.getCourse().getOriginPriceText());
                            descriptionText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            descriptionText.setVisibility(View.GONE);
                        }
                        priceText.setVisibility(View.VISIBLE);
                        coverImage.setVisibility(View.GONE);
                        buyLayout2.setVisibility(View.VISIBLE);
                        if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                            bottomLeftLayout.setVisibility(View.VISIBLE);
                        } else {
                            bottomLeftLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                            buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                        }
                        // Tag 4 adds the VIP-only cover image; both branches keep the buy bar
                        // visible.
                        if (curriculumDetails.getCourse().getVipTag() == 4) {
                            coverImage.setVisibility(View.VISIBLE);
                            coverImage.setImageResource(R.drawable.vip_zhuanxiang);
                            descriptionText.setVisibility(View.GONE);
                            buyLayout2.setVisibility(View.VISIBLE);
                        } else {
                            coverImage.setVisibility(View.GONE);
                            descriptionText.setVisibility(View.GONE);
                            buyLayout2.setVisibility(View.VISIBLE);
                        }

                    }
                    // This runs for every unpurchased course, whatever the status, so the gift
                    // entry depends only on isCanBeGiven.
                    if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                        bottomLeftLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLeftLayout.setVisibility(View.GONE);
                    }

                }
                buyLayout2.setVisibility(View.VISIBLE);

            } else {
                if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                    buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                } else {
                    buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                }
                buyLayout2.setVisibility(View.GONE);
                if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                    bottomPanelLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomPanelLayout.setVisibility(View.GONE);
                }
                coverImage.setVisibility(View.GONE);
                descriptionText.setVisibility(View.GONE);
                // A zero origin price is shown as "免费" with a "/" suffix and no currency sign.
                priceText.setText("免费");
                lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/");
            }
        } else if (curriculumDetails.getCourse().getPrice() > 0.0) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
            priceText.setTypeface(typeface);
            priceText.getPaint().setFakeBoldText(true);
            // The sign is stripped here for the same reason as the origin price text.
            priceText.setText(curriculumDetails.getCourse().getPriceText().replace("￥", ""));
            if (curriculumDetails.getCourse().getPurchased() == 1) {
                if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                    buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                }
                buyLayout2.setVisibility(View.GONE);
                if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                    bottomPanelLayout.setVisibility(View.VISIBLE);
                    if (buyLayout.getVisibility() == View.VISIBLE) {
                        buyLayout.setVisibility(View.GONE);
                    }
                } else {
                    bottomPanelLayout.setVisibility(View.GONE);
                }
                // Purchased courses are marked in grey; the buy bar is hidden.
                lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/已购买");
                lessonNumberText.setTextColor(Color.parseColor("#FF999999"));
                coverImage.setVisibility(View.GONE);
                descriptionText.setVisibility(View.GONE);
                priceText.setVisibility(View.INVISIBLE);
                priceText.setText("");
                lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText());
            } else {
                // Same limited-purchase display as in type 1, with the struck-through origin price
                // next to the current price.
                if (curriculumDetails.getCourse().getStatus() == 1) {
                    SpannableStringBuilder builder = highlightDigits(curriculumDetails.getCourse().getLimitPurchaseText());
                    buyAndCountText.setText(builder);
                    if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getOriginPriceText())) {
                        descriptionText.setVisibility(View.VISIBLE);
                        descriptionText.setText(curriculumDetails.getCourse().getOriginPriceText());
                        descriptionText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        descriptionText.setVisibility(View.GONE);
                    }
                    priceText.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.GONE);
                    buyLayout2.setVisibility(View.VISIBLE);
                    if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                        bottomLeftLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLeftLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                        buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                    }
                    if (curriculumDetails.getCourse().getVipTag() == 4) {
                        coverImage.setVisibility(View.VISIBLE);
                        coverImage.setImageResource(R.drawable.vip_zhuanxiang);
                        descriptionText.setVisibility(View.GONE);
                        buyLayout2.setVisibility(View.VISIBLE);
                    } else {
                        coverImage.setVisibility(View.GONE);
                        descriptionText.setVisibility(View.GONE);
                        buyLayout2.setVisibility(View.VISIBLE);
                    }

                }
                if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                    bottomLeftLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLeftLayout.setVisibility(View.GONE);
                }

            }
        } else {
            // Free by current price: price reads "免费" and the lesson suffix drops the currency
            // sign.
            if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
            } else {
                buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
            }
            buyLayout2.setVisibility(View.GONE);
            if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                bottomPanelLayout.setVisibility(View.VISIBLE);
                if (buyLayout.getVisibility() == View.VISIBLE) {
                    buyLayout.setVisibility(View.GONE);
                }
            } else {
                bottomPanelLayout.setVisibility(View.GONE);
            }
            coverImage.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
            priceText.setText("免费");
            lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/");
        }
    }


    /**
     * 给文字内容中的数字转化为红色字体
     */
    public SpannableStringBuilder highlightDigits(String text) {
        // 创建可变字符串
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        // 遍历字符串，识别数字并进行格式化
        for (int i = 0; i < text.length(); i++) {
            char currentChar = text.charAt(i);
            if (currentChar >= '0' && currentChar <= '9') { // 判断字符是否为数字
                // 创建颜色跨度并设置颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FC3D41"));
                // EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text inserted at either
                // edge of the digit.
                builder.setSpan(colorSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    //加载背景图片
    private void loadCoverImage() {
        Glide.with(getApplicationContext())
                .load(curriculumDetails.getCourse().getImgurl())
                .dontAnimate()
                .placeholder(R.drawable.image_defaul_bg)
                .into(mVideoPlayer.imageView());

    }


}
