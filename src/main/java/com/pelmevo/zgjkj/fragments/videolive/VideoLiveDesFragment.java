/*
 * Shows the introduction tab of a live video course: title, start time, student count, price line,
 * an author card with a follow button, and an HTML summary in a ProgressWebView. initViews finds
 * the views and wires the follow and author-card clicks. It then reads the serialized
 * LiveVideoBean from the "videodes" argument and passes it to bindData, which chooses the price
 * display from the bean's vipquanyi, isVip, vip and purchase fields and uses updatePrice for the
 * shared cases. A follow tap goes through toggleFollow, whose request callbacks post what 4 or 5
 * to followHandler. followHandler then updates the button, the cached isfollowed and the push
 * alias. The event bus is registered from onCreate to onDestroy and delivers scroll-view show/hide
 * codes and follow changes made on other screens.
 */
package com.pelmevo.zgjkj.fragments.videolive;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.topic.FollowEvent;
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

/**
 * Description：视频直播介绍
 */

public class VideoLiveDesFragment extends BaseFragment {

    private ProgressWebView webView;
    private TextView nameText;
    private TextView startTimeText;

    /**
     * Set once in initViews from the arguments. The click handlers and followHandler read it and
     * its author without a null check.
     */
    private LiveVideoBean liveVideo;

    private ScrollView scrollView;

    /**
     * Container handed to the web view through setActivity together with the activity.
     */
    private RelativeLayout webViewParent;
    //作者信息
    private CustomHeader header;
    private TextView authorNameText;
    private TextView userTypeText;
    private TextView unitText;
    private TextView fansText;
    private CustomGuanzhuView followView;
    private RelativeLayout ugcLayout;
    //直播价格
    private TextView priceText, lessonNumText;
    private ImageView priceIcon;
    private TextView studentsNumText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_videolive_des);
        scrollView=(ScrollView) findView(R.id.sv_web);
        webViewParent = (RelativeLayout) findView(R.id.webview_parent);
        webView = (ProgressWebView) findView(R.id.progressWebView);
        nameText = (TextView) findView(R.id.tvLiveName);
        startTimeText = (TextView) findView(R.id.tvStartTime);
        studentsNumText=(TextView) findView(R.id.tvStudentsNum);
        webView.setActivity(getActivity(), webViewParent);
        webView.setProgressbar(1);
        followView=(CustomGuanzhuView)findView(R.id.tv_zhongshuo_follow);
        header=(CustomHeader) findView(R.id.customheader);
        authorNameText=(TextView) findView(R.id.tv_zhongshuo_name);
        userTypeText=(TextView) findView(R.id.tv_user_type);
        unitText=(TextView) findView(R.id.tv_zhongshuo_unit);
        fansText=(TextView) findView(R.id.tv_zhongshuo_fensi);
        //视频价格
        priceText=(TextView) findView(R.id.tv_college_details_price);
        lessonNumText=(TextView) findView(R.id.tv_college_num);
        priceIcon=(ImageView)findView(R.id.iv_college_details_icon);
        // Tapping the follow row either follows the author or, if they are already followed, opens
        // their user center; see toggleFollow.
        findView(R.id.rl_zhongshuo_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow();
            }
        });

        ugcLayout=(RelativeLayout )findView(R.id.rl_ugc);
        // The author card opens UserCenterActivity with the author id as "memCard" and "isform"
        // set to "live".
        ugcLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),UserCenterActivity.class);
                intent.putExtra("memCard",liveVideo.getAuthor().getId());
                intent.putExtra("isform","live");
                startActivity(intent);
            }
        });


        // Any exception while reading the argument or binding is only printed. Views bound before
        // the failure keep their values, and the rest stay as the layout defines them.
        try {
            liveVideo = (LiveVideoBean) getArguments().getSerializable("videodes");
            bindData();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills the author card only when the bean has an author; otherwise ugcLayout keeps its layout
     * visibility. The price line then starts from a default lesson text that the vip branches
     * below may overwrite, followed by students, title, time and summary.
     */
    private void bindData() {
        if(liveVideo.getAuthor()!=null){
            ugcLayout.setVisibility(View.VISIBLE);
            authorNameText.setText(liveVideo.getAuthor().getNickname());
            if(StringUtils.isEmpty(liveVideo.getAuthor().getOrgPropty())){
                userTypeText.setVisibility(View.GONE);
            }else{
                userTypeText.setVisibility(View.VISIBLE);
                userTypeText.setText(liveVideo.getAuthor().getOrgPropty());
            }

            unitText.setText(liveVideo.getAuthor().getUnit());
            fansText.setText(liveVideo.getAuthor().getJob());
            header.loadImages(liveVideo.getAuthor().getPhoto(),liveVideo.getAuthor().getAuthIcon());

            // The follow button is hidden with INVISIBLE, which keeps its space, only when a
            // logged-in user's non-empty memcard equals the author's id. In every other case,
            // including not logged in or an empty memcard, it shows.
            String memcard=String.valueOf(liveVideo.getAuthor().getId());
            if (UserSession.getInstance().isLogined()) {//已登录
                if(!TextUtils.isEmpty(UserSession.getInstance().getMemcard())){//存在用户id
                    if(UserSession.getInstance().getMemcard().equals(memcard)){//是当前登录用户
                        followView.setVisibility(View.INVISIBLE);
                    }else{
                        followView.setVisibility(View.VISIBLE);
                    }
                }else{
                    followView.setVisibility(View.VISIBLE);
                }
            }else {
                followView.setVisibility(View.VISIBLE);
            }
            // The button state comes straight from the cached isfollowed flag, which toggleFollow
            // and followHandler later read and update.
            followView.setData(liveVideo.getAuthor().getIsfollowed());
        }
        //标题上显示的章节信息
        if (StringUtils.isNotEmpty(liveVideo.getLessonNumberText()))
            lessonNumText.setText(liveVideo.getLessonNumberText()+"/\uffe5");
        else
            lessonNumText.setText("\uffe5");
        //判断视频价格
        if (liveVideo.getVipquanyi() == 0) {
            if (liveVideo.getIsVip() == 1) {//是vip
                if (liveVideo.getVip() == 5 || liveVideo.getVip() == 3) {//jgvip/jgvip_plus
                    if("免费".equals(liveVideo.getOriginPriceText()))
                        lessonNumText.setText(StringUtils.isNotEmpty(liveVideo.getLessonNumberText()) ? liveVideo.getLessonNumberText()+"/" : "");
                    else
                        lessonNumText.setText(StringUtils.isNotEmpty(liveVideo.getLessonNumberText()) ? liveVideo.getLessonNumberText()+"/\uffe5" : "\uffe5");

                    Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald_Regular.ttf");
                    priceText.setTypeface(typeface);
                    priceText.getPaint().setFakeBoldText(true);

                    priceText.setText(liveVideo.getOriginPriceText().replace("\uffe5",""));

                    priceIcon.setVisibility(View.VISIBLE);
                    // The badge depends on vip: 5 uses jgvip_mianfeiguankan and 3 uses
                    // jgvip_plus_mianfeiguankan.
                    if (liveVideo.getVip() == 5) {
                        priceIcon.setImageResource(R.drawable.jgvip_mianfeiguankan);
                    } else {
                        priceIcon.setImageResource(R.drawable.jgvip_plus_mianfeiguankan);
                    }
                    if (liveVideo.getOriginPrice() > 0) {//显示单独购买的价格
                        priceText.setVisibility(View.VISIBLE);
                    } else {//单独价格为免费
                        priceIcon.setVisibility(View.GONE);
                        Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald_Regular.ttf");
                        priceText.setTypeface(typeface1);
                        priceText.getPaint().setFakeBoldText(true);
                        priceText.setText(liveVideo.getPriceText().replace("\uffe5",""));
                    }
                } else if (liveVideo.getVip() == 4) {
                    // For vip 4, the vip_zhuanxiang badge appears only when vipSaleFlag is 0 and
                    // price is above 0. updatePrice(1) then sets the text from the origin price
                    // and hides the badge again when originPrice is 0 or less.
                    if (liveVideo.getVipSaleFlag() == 0) {
                        if (liveVideo.getPrice() > 0) {//非免费
                            priceIcon.setVisibility(View.VISIBLE);
                            priceIcon.setImageResource(R.drawable.vip_zhuanxiang);
                        } else {
                            priceIcon.setVisibility(View.GONE);
                        }
                    } else {
                        priceIcon.setVisibility(View.GONE);
                    }
                    updatePrice(1);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald_Regular.ttf");
                    priceText.setTypeface(typeface);
                    priceText.getPaint().setFakeBoldText(true);
                    priceText.setText(liveVideo.getPriceText().replace("\uffe5",""));
                    priceIcon.setVisibility(View.GONE);
                }
            } else {//当前用户不是会员
                if (liveVideo.getVip() == 5 || liveVideo.getVip() == 3) {
                    if("免费".equals(liveVideo.getOriginPriceText()))
                        lessonNumText.setText(StringUtils.isNotEmpty(liveVideo.getLessonNumberText()) ? liveVideo.getLessonNumberText()+"/" : "");
                    else
                        lessonNumText.setText(StringUtils.isNotEmpty(liveVideo.getLessonNumberText()) ? liveVideo.getLessonNumberText()+"/\uffe5" : "\uffe5");

                    Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald_Regular.ttf");
                    priceText.setTypeface(typeface);
                    priceText.getPaint().setFakeBoldText(true);
                    priceText.setText(liveVideo.getOriginPriceText().replace("\uffe5",""));
                    priceIcon.setVisibility(View.VISIBLE);
                    if (liveVideo.getVip() == 5) {
                        priceIcon.setImageResource(R.drawable.jgvip_mianfeiguankan);
                    } else {
                        priceIcon.setImageResource(R.drawable.jgvip_plus_mianfeiguankan);
                    }
                    if (liveVideo.getOriginPrice() > 0) {
                        priceText.setVisibility(View.VISIBLE);
                    } else {
                        priceIcon.setVisibility(View.GONE);
                        Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald_Regular.ttf");
                        priceText.setTypeface(typeface1);
                        priceText.getPaint().setFakeBoldText(true);
                        priceText.setText(liveVideo.getPriceText().replace("\uffe5",""));
                    }
                }    else if (liveVideo.getVip()== 4) {
                    if (liveVideo.getVipSaleFlag() == 0) {
                        if (liveVideo.getPrice() > 0) {//非免费
                            priceIcon.setVisibility(View.VISIBLE);
                            priceIcon.setImageResource(R.drawable.vip_zhuanxiang);
                        } else {
                            priceIcon.setVisibility(View.GONE);
                        }
                    } else {
                        priceIcon.setVisibility(View.GONE);
                    }
                    updatePrice(1);
                } else {
                    priceIcon.setVisibility(View.GONE);
                    updatePrice(1);
                }
            }
        } else{
            updatePrice(1);
            priceIcon.setVisibility(View.GONE);
        }
        //显示学员人数
        if(StringUtils.isNotEmpty(liveVideo.getStudentsNumber())){
            studentsNumText.setVisibility(View.VISIBLE);
            studentsNumText.setText(liveVideo.getStudentsNumber());
        }else{
            studentsNumText.setVisibility(View.GONE);
        }
        nameText.setText(liveVideo.getCourseName());
        // stime is formatted as year/month/day, two spaces, then 24-hour time.
        startTimeText.setText(DateUtils.formatTime(liveVideo.getStime(), "yyyy/MM/dd  HH:mm"));
        // The summary is passed through HtmlUtils.formatHtml and loaded as UTF-8 HTML with empty
        // base and history URLs.
        webView.loadDataWithBaseURL("", HtmlUtils.formatHtml(liveVideo.getSummary()), "text/html", "UTF-8", "");
    }

    private void updatePrice(int priceFlag) {
        if(priceFlag==1){//原价
            if (liveVideo.getOriginPrice() > 0) {
                Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald_Regular.ttf");
                priceText.setTypeface(typeface);
                priceText.getPaint().setFakeBoldText(true);
                priceText.setText(liveVideo.getOriginPriceText().replace("\uffe5",""));
                // Purchased content blanks and hides the price, and ends the lesson line with
                // "已购买" (purchased) in gray. For example, a lesson text of "10" becomes "10/已购买".
                // Nothing in this method sets the price visible again or resets the color.
                if(liveVideo.getPurchased() == 1){//已购买
                    priceText.setVisibility(View.INVISIBLE);
                    priceText.setText("");

                    if(StringUtils.isNotEmpty(liveVideo.getLessonNumberText()))
                        lessonNumText.setText(liveVideo.getLessonNumberText()+"/已购买");
                    else
                        lessonNumText.setText("已购买");
                    lessonNumText.setTextColor(Color.parseColor("#FF999999"));

                }
            } else {
                priceIcon.setVisibility(View.GONE);
                priceText.setText("免费");
                // In the free case the lesson line keeps a trailing "/" before the "免费" price
                // text, or is empty when there is no lesson text.
                if(StringUtils.isNotEmpty(liveVideo.getLessonNumberText()))
                    lessonNumText.setText(liveVideo.getLessonNumberText()+"/");
                else
                    lessonNumText.setText("");
            }
        }else {//专享
            // Same steps as the branch above, driven by price and priceText.
            if (liveVideo.getPrice() > 0) {
                Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald_Regular.ttf");
                priceText.setTypeface(typeface);
                priceText.getPaint().setFakeBoldText(true);
                priceText.setText(liveVideo.getPriceText().replace("\uffe5",""));
                if (liveVideo.getPurchased()== 1) {
                    priceText.setVisibility(View.INVISIBLE);
                    priceText.setText("");

                    if(StringUtils.isNotEmpty(liveVideo.getLessonNumberText()))
                        lessonNumText.setText(liveVideo.getLessonNumberText()+"/已购买");
                    else
                        lessonNumText.setText("已购买");
                    lessonNumText.setTextColor(Color.parseColor("#FF999999"));

                }
            } else {
                priceIcon.setVisibility(View.GONE);
                priceText.setText("免费");
                if(StringUtils.isNotEmpty(liveVideo.getLessonNumberText()))
                    lessonNumText.setText(liveVideo.getLessonNumberText()+"/");
                else
                    lessonNumText.setText("");
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.onDestroy();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Code 17 shows and code 18 hides the whole scroll view; other codes are ignored.
     */
    public void onEventMainThread(EventMessage message) {
        switch (message.getCode()) {
            case 17:
                scrollView.setVisibility(View.VISIBLE);
                break;
            case 18:
                scrollView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Mirrors a follow change made elsewhere on the button, and one of this author on the author's
     * isfollowed in liveVideo.
     */
    public void onEventMainThread(FollowEvent event) {
        Log.d("TAG", "用户中心---直播页面 $event.getFollowState()");
        if (event != null) {
            followView.setData(event.getFollowStatus());
            if (liveVideo != null && liveVideo.getAuthor() != null
                    && TextUtils.equals(liveVideo.getAuthor().getId(), event.getUserId())) {
                liveVideo.getAuthor().setIsfollowed(event.getFollowStatus());
            }
        }
    }


    /**
     * A non-zero isfollowed makes the tap open the author's user center instead of unfollowing.
     * Only the not-followed case sends a request, and only for a logged-in user; otherwise the
     * login screen opens and nothing else happens.
     */
    private void toggleFollow() {
        if (liveVideo.getAuthor().getIsfollowed() != 0) { // 已关注
            UserCenterActivity.start4(getActivity(), liveVideo.getAuthor().getId());
        } else {
            // 未登录则先登录
            if (!UserSession.getInstance().isLogined()) {
                QuicklyLoginActivity.startLogin(getActivity());
                return;
            }
            // The button is switched to followed before the request is sent. If the request fails,
            // followHandler's what 5 path restores the button from the cached flag, which has not
            // changed yet.
            int followStatus = 1;
            if (liveVideo.getAuthor().getIsfollowed() == 0) {
                followView.setData(1);
            } else {
                followStatus = 2;
                followView.setData(0);
            }
            ApiRequests.followUser(getActivity(), new ResponseHandler(getActivity(), followHandler) {
                @Override
                public void setData(Message msg) {
                    // A response code of 0 becomes what 4, with the returned followStatus in arg1;
                    // any other code becomes what 5. The same Message is forwarded so
                    // followHandler can read the score fields from its data.
                    int followcode = msg.getData().getInt("code");
                    int followstatus = msg.getData().getInt("followStatus");
                    if (followcode != 0) {
                        msg.what = 5;
                    } else {
                        msg.what = 4;
                        msg.arg1 = followstatus;
                    }
                    followHandler.sendMessage(msg);
                }

                @Override
                public void setError(String msg) {
                    // Errors are routed to setNetError, which posts a bare what 5 message so the
                    // button is reset.
                    setNetError(msg);
                }

                @Override
                public void setNetError(String msg) {
                    Message msg1 = new Message();
                    msg1.what = 5;
                    followHandler.sendMessage(msg1);
                }

                @Override
                public void setFaild(int httpcode, Response<BaseBean> response, int what) {

                }
            }, String.valueOf(liveVideo.getAuthor().getId()), followStatus);
        }
    }

    /**
     * Created when the fragment object is built, on the thread that builds it. Its work runs in
     * dispatchMessage after the default dispatch.
     */
    @SuppressLint("HandlerLeak")
    private Handler followHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 4) {
                String memCard = liveVideo.getAuthor().getId();
                // The cached flag still holds its value from before the request, so 0 here means
                // this was a follow. That case shows a success toast, posts ZhongshuohaoEvent(1),
                // and opens the award dialog with iscoreChange and UIType defaulting to -1. It
                // then marks the follow in PushAliasManager; the other case does the same with
                // false.
                if (liveVideo.getAuthor().getIsfollowed() == 0) {
                    ToastUtils.showToast(getAppContext(), "关注成功");
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                    String scoreTitle = msg.getData().getString("scoreTitle");
                    int UIType = msg.getData().getInt("UIType", -1);
                    IntegralHelper.showAwardDialog(getFragmentManager(), scoreTitle, iscoreChange, UIType);
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memCard, true);
                } else {
                    Toast.makeText(getAppContext(), "取消关注", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memCard, false);
                }
                // Only after the toasts does the server's followStatus become both the button
                // state and the cached flag.
                int followStatus = msg.arg1;
                followView.setData(followStatus);
                liveVideo.getAuthor().setIsfollowed(followStatus);
            } else if (msg.what == 5) {
                // The failure toast is chosen from the unchanged cached flag, and the button is
                // reset to it, undoing the change made in toggleFollow.
                if (liveVideo.getAuthor().getIsfollowed() == 0) {
                    ToastUtils.showToast(getAppContext(), "关注失败");
                } else {
                    ToastUtils.showToast(getAppContext(), "取消失败");
                }
                followView.setData(liveVideo.getAuthor().getIsfollowed());
            }
        }
    };


}
