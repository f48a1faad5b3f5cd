/*
 * Binds rows of view type 1081, each presenting one recommended user. A row shows the avatar, a
 * nickname coloured by VIP state, fan and play counts, a two-column grid of the user's videos, and
 * a follow button. The follow request's callback turns the server response into a Message and
 * posts it to messageHandler: what 2 on success, what 5 on any failure. The handler shows a toast,
 * writes the new follow state into the outer adapter's item at the position captured when the row
 * was bound, and refreshes that row so bindUser redraws the button.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.yanzhenjie.nohttp.rest.Response;

public class RecommendUserProvider2 extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private final Activity activity;
    private final ZhikuSecondListAdapter adapter;

    public RecommendUserProvider2(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindUser(helper, item, position);
    }

    @Override
    public int viewType() {
        return 1081;
    }

    @Override
    public int layout() {
        return R.layout.item_homevideo_tuijianzuozhe_1081;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void bindUser(BaseViewHolder helper, final ZhikuSecondListBean model, final int position) {
        CustomHeader iv = helper.getView(R.id.zhiku_home_recommend_user_headerimg);
        iv.loadImages(model.getUser().getPhoto(), "");
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isClickValid()) {
                    UserCenterActivity.start4(activity, model.getUser().getMemcard());
                }
            }
        });

        helper.setText(R.id.zhiku_home_recommend_user_nickname, model.getUser().getNickname());

        // Highlight rule: vip must be between 1 and 5 and vipType must be 1 or 2. For example, vip
        // 3 with type 2 is shown orange-red, while vip 6, or vip 3 with type 0, is shown dark
        // grey. Both branches set a colour so a recycled view does not keep the previous row's
        // colour.
        if (model.getUser().getVip() > 0 && model.getUser().getVip() < 6
                && (model.getUser().getVipType() == 1 || model.getUser().getVipType() == 2)) {
            helper.setTextColor(R.id.zhiku_home_recommend_user_nickname, Color.parseColor("#FF4500"));
        }else {
            helper.setTextColor(R.id.zhiku_home_recommend_user_nickname, Color.parseColor("#222222"));
        }


        helper.setText(R.id.item_10009_fensi, model.getUser().getFensi());
        helper.setText(R.id.item_10009_bofang, model.getUser().getBofang());

        RecyclerView recyclerview = helper.getView(R.id.zhiku_home_item_list);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemViewCacheSize(0);
        recyclerview.setItemAnimator(null);
        recyclerview.setLayoutManager(new GridLayoutManager(activity, 2));

        // Same reuse pattern as the other providers: build and bind the inner adapter once per
        // holder, then only swap in this user's video list on later binds.
        if (recyclerview.getAdapter() == null) {
            ZhikuSecondListAdapter adapter = new ZhikuSecondListAdapter(activity, model.getUser().getVideos());
            adapter.bindToRecyclerView(recyclerview);
            adapter.notifyDataSetChanged();
        } else {
            ZhikuSecondListAdapter adapter = ((ZhikuSecondListAdapter) recyclerview.getAdapter());
            adapter.setNewData(model.getUser().getVideos());
            adapter.notifyDataSetChanged();
        }

        TextView btn = helper.getView(R.id.item_10009_btn);
        // Only isfollow 0 gets the unfollowed style; any other value shows the followed style.
        // Each branch resets background, text and colour together.
        if (model.getUser().getIsfollow() == 0) {
            btn.setBackgroundResource(R.drawable.shape_background_homevideo_guanzhu_btn);
            btn.setText("关注");
            btn.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            btn.setBackgroundResource(R.drawable.shape_bg_haoping);
            btn.setText("已关注");
            btn.setTextColor(Color.parseColor("#999999"));
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isClickValid()) {
                    // A logged-out user is sent to the login screen and no request is made.
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(activity);
                        return;
                    }
                    // Only isfollow equal to 1 opens the user center. Any other value, including
                    // 0, sends the follow request.
                    if (model.getUser().getIsfollow() == 1) {
                        UserCenterActivity.start4(activity, model.getUser().getMemcard());
                    } else {
                        ApiRequests.followUser(activity, new ResponseHandler(activity, messageHandler) {
                            @Override
                            public void setError(String s) {
                                // Routing setError through setNetError means both error callbacks
                                // end in a what-5 message.
                                setNetError(s);
                            }

                            @Override
                            public void setFaild(int i, Response<BaseBean> response, int tag) {
                                messageHandler.sendMessage(messageHandler.obtainMessage(5));
                            }

                            @Override
                            public void setNetError(String s) {
                                messageHandler.sendMessage(messageHandler.obtainMessage(5));
                            }

                            @Override
                            public void setData(Message message) {
                                // A non-zero code is treated as failure. On success, the message
                                // carries followStatus in arg1, the bind-time position in arg2 and
                                // the model in obj, and dispatchMessage reads them back from those
                                // fields. The bundle stays attached to the message, so the score
                                // fields read in case 2 come from this response.
                                if (message.getData().getInt("code") != 0) {
                                    message.what = 5;
                                } else {
                                    message.what = 2;
                                    message.arg1 = message.getData().getInt("followStatus");
                                    message.arg2 = position;
                                    message.obj = model;
                                }
                                messageHandler.sendMessage(message);
                            }
                        }, model.getUser().getMemcard(), 1);
                    }
                }
            }
        });
    }

    /**
     * new Handler() with no arguments binds to the Looper of the thread that constructs the
     * provider. Overriding dispatchMessage means every message is handled here rather than passed
     * to handleMessage.
     */
    @SuppressLint("HandlerLeak")
    protected Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    ZhikuSecondListBean info = (ZhikuSecondListBean) msg.obj;
                    String memcard = info.getUser().getMemcard();
                    int status = msg.arg1;
                    // Statuses 1 and 2 both count as followed, and the raw status is stored as
                    // isfollow. For example, followStatus 2 stores 2. Any other status is treated
                    // as an unfollow and stores 0.
                    if (status == 1 || status == 2) {
                        ToastUtils.showToast("关注成功");
                        try {
                            // Missing keys fall back to -1 for the integers and null for the title
                            // before they are passed to the award dialog.
                            int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                            String scoreTitle = msg.getData().getString("scoreTitle");
                            int UIType = msg.getData().getInt("UIType", -1);
                            // The cast requires the activity to be an AppCompatActivity. If
                            // anything in this block throws, the catch skips the remaining steps,
                            // including the follow-state update and the row refresh.
                            IntegralHelper.showAwardDialog(
                                    ((AppCompatActivity) activity).getSupportFragmentManager(),
                                    scoreTitle, iscoreChange, UIType);

                            PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memcard, true);

                            ((ZhikuSecondListBean) adapter.getData().get(msg.arg2)).getUser().setIsfollow(msg.arg1);
                            adapter.notifyItemChanged(msg.arg2);
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }

                    } else {
                        ToastUtils.showToast("取消关注");
                        try {
                            PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memcard, false);
                            ((ZhikuSecondListBean) adapter.getData().get(msg.arg2)).getUser().setIsfollow(0);
                            adapter.notifyItemChanged(msg.arg2);
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                    }
                    break;
                // Any failure shows a single generic toast. Message codes other than 2 and 5 are
                // ignored.
                case 5:
                    ToastUtils.showToast("网络请求失败");
                    break;
            }
        }
    };
}
