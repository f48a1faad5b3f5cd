/*
 * Binds one recommended-author card in a horizontal list and handles following that author.
 * convert sets the card's margins and width and fills the nickname, avatar, fans, plays and
 * summary. It also styles the follow button from isfollow, and tapping the card opens the author's
 * UserCenterActivity. Tapping the follow button sends ApiRequests.followUser, and its
 * ResponseHandler turns the outcome into a message for followHandler. The handler shows a toast,
 * updates the push follow state, writes the new status into the adapter's data at the bound
 * position, and refreshes that item.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 推荐作者
 */

public class RecommendAuthorItemProvider extends BaseItemProvider {
    private Activity activity;
    private int edgeMargin = 0;
    private int itemGap = 0;
    private int itemWidth = 0;
    private ZhikuSecondListAdapter adapter;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindItem(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleClick(helper, (ZhikuSecondListBean) data, position);
    }

    public RecommendAuthorItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        edgeMargin = ScreenUtils.dpToPx(activity, 15);
        itemGap = ScreenUtils.dpToPx(activity, 5);
        // Two cards share the screen width minus 75dp. On a 1080px screen where dpToPx(75) gives
        // 225, each card is (1080 - 225) / 2 = 427px; integer division drops the half pixel.
        itemWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 75)) / 2;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void bindItem(BaseViewHolder holder, final ZhikuSecondListBean bean, final int position) {
        final LinearLayout parentView = (LinearLayout) holder.getView(R.id.item_10009_parent);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) parentView.getLayoutParams();
        // The first card gets 15dp left and 5dp right, the card at the last adapter index gets the
        // mirror of that, and every other card gets 5dp on both sides. With a single item,
        // position 0 matches first, so the last-index branch is never reached.
        if (holder.getLayoutPosition() == 0) {
            lp.leftMargin = ScreenUtils.dpToPx(activity, 15);
            lp.rightMargin = ScreenUtils.dpToPx(activity, 5);
        } else if (holder.getLayoutPosition() == adapter.getData().size() - 1) {
            lp.leftMargin = ScreenUtils.dpToPx(activity, 5);
            lp.rightMargin = ScreenUtils.dpToPx(activity, 15);
        } else {
            lp.leftMargin = ScreenUtils.dpToPx(activity, 5);
            lp.rightMargin = ScreenUtils.dpToPx(activity, 5);
        }
        lp.width = itemWidth;
        parentView.setLayoutParams(lp);

        holder.setText(R.id.zhiku_home_recommend_user_nickname, bean.getUser().getNickname());

        // The nickname gets the #FF4500 highlight only when vip is 1 to 5 inclusive and vipType is
        // 1 or 2. Every other case, including vip 0 or 6, resets it to #222222, which also clears
        // the highlight left on a recycled card.
        if (bean.getUser().getVip() > 0 && bean.getUser().getVip() < 6
                && (bean.getUser().getVipType() == 1 || bean.getUser().getVipType() == 2))
            holder.setTextColor(R.id.zhiku_home_recommend_user_nickname, Color.parseColor("#FF4500"));
        else
            holder.setTextColor(R.id.zhiku_home_recommend_user_nickname, Color.parseColor("#222222"));

        //图片
        CustomHeader headerImage = (CustomHeader) holder.getView(R.id.zhiku_home_recommend_user_headerimg);
        headerImage.loadImages(bean.getUser().getPhoto(), "");
        //粉丝
        holder.setText(R.id.item_10009_fensi, bean.getUser().getFensi());
        //播放
        holder.setText(R.id.item_10009_bofang, bean.getUser().getBofang());
        //描述
        holder.setText(R.id.item_10009_desc, bean.getUser().getSummary());

        //按钮
        TextView followBtn = (TextView) holder.getView(R.id.item_10009_btn);
        // isfollow 0 shows the active follow style. Any other value shows the followed style with
        // grey text.
        if (bean.getUser().getIsfollow() == 0) {
            followBtn.setBackgroundResource(R.drawable.shape_background_homevideo_guanzhu_btn);
            followBtn.setText("关注");
            followBtn.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            followBtn.setBackgroundResource(R.drawable.shape_bg_haoping);
            followBtn.setText("已关注");
            followBtn.setTextColor(Color.parseColor("#999999"));
        }
        //按钮事件
        followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click gate is checked first, then login. A guest is sent to
                // QuicklyLoginActivity and no request is made.
                if (!LoginUtils.canHandleClick()) {
                    return;
                }
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(activity);
                    return;
                }
                // A card with isfollow 1 opens the author's page instead of sending a request. Any
                // other value, including 2, which is styled as followed, still sends a follow
                // request.
                if (bean.getUser().getIsfollow() == 1) {
                    //已关注,进入个人界面
                    UserCenterActivity.start4(activity, bean.getUser().getMemcard());
                } else {
                    ApiRequests.followUser(activity, new ResponseHandler(activity, followHandler) {
                        @Override
                        public void setData(Message msg) {
                            // A non-zero code becomes a failure message (what 5). Success carries
                            // followStatus in arg1, the position captured at bind time in arg2 and
                            // the bean in obj, which case 2 of followHandler reads back.
                            if (msg.getData().getInt("code") != 0) {
                                msg.what = 5;
                            } else {
                                msg.what = 2;
                                msg.arg1 = msg.getData().getInt("followStatus");
                                msg.arg2 = position;
                                msg.obj = bean;
                            }
                            followHandler.sendMessage(msg);
                        }

                        @Override
                        public void setNetError(String errorMessage) {
                            // Network errors, generic errors (routed through setNetError) and
                            // failed responses all become a what 5 message, which shows the
                            // request-failed toast.
                            followHandler.sendMessage(followHandler.obtainMessage(5));
                        }

                        @Override
                        public void setError(String msg) {
                            setNetError(msg);
                        }

                        @Override
                        public void setFaild(int responseCode, Response<BaseBean> response, int code) {
                            followHandler.sendMessage(followHandler.obtainMessage(5));
                        }
                    }, bean.getUser().getMemcard(), 1);
                }
            }
        });
    }

    /**
     * Created with the default constructor, so it runs messages on the looper of the thread that
     * constructs this provider. Message codes other than 2 and 5 are ignored.
     */
    @SuppressLint("HandlerLeak")
    protected Handler followHandler = new Handler() {
        @Override
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                case 2:
                    final String memcard = ((ZhikuSecondListBean) msg.obj).getUser().getMemcard();
                    int newStatus = msg.arg1;
                    int position = msg.arg2;

                    // A followStatus of 1 or 2 counts as followed and is stored as is. Any other
                    // status is treated as unfollowed and stored as 0.
                    if (newStatus == 1 || newStatus == 2) {
                        ToastUtils.showToast("关注成功");

                        try {
                            // The award dialog inputs come from the response bundle, with -1 when
                            // iscoreChange or UIType is missing.
                            int code = msg.getData().getInt("iscoreChange", -1);
                            String title = msg.getData().getString("scoreTitle");

                            int UIType = msg.getData().getInt("UIType", -1);
                            // Any exception in this block, including a failed cast of activity to
                            // AppCompatActivity, is printed and skips the push update and list
                            // refresh after it.
                            IntegralHelper.showAwardDialog(((AppCompatActivity) activity).getSupportFragmentManager(), title, code, UIType);

                            PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memcard, true);
                            ((ZhikuSecondListBean) adapter.getData().get(position)).getUser().setIsfollow(newStatus);
                            adapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showToast("取消关注");

                        try {
                            PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memcard, false);
                            ((ZhikuSecondListBean) adapter.getData().get(position)).getUser().setIsfollow(0);
                            adapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 5:
                    ToastUtils.showToast("网络请求失败");
                    break;
            }
        }
    };

    /**
     * Tapping the card, rather than the follow button, opens the author's user center once the
     * click gate passes. No login check is made on this path.
     */
    public void handleClick(BaseViewHolder holder, ZhikuSecondListBean data, final int position) {
        super.onClick(holder, data, position);
        if (!LoginUtils.canHandleClick()) {
            return;
        }
        //跳转页面
        UserCenterActivity.start4(activity, data.getUser().getMemcard());
    }

    @Override
    public int layout() {
        return R.layout.item_homevideo_tuijianzuozhe_10009;
    }

    @Override
    public int viewType() {
        return 10009;
    }
}
