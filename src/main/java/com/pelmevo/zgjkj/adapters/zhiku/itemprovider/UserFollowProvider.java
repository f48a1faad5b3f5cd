/*
 * Binds followable user cards and runs the follow request for them. bindFollowItem fills the name,
 * summary and avatar. It wires the tag area to the user's center, and wires the follow button to
 * either the user's center (already followed) or a follow request. The request callbacks turn
 * every outcome into a Message for messageHandler: what 2 on success, carrying the new status and
 * the item position, and what 5 on any failure. The handler shows toasts, the award dialog and the
 * push-alias update, then writes the new status into the shared UserAccuracyDataBean and refreshes
 * that item.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.UserAccuracyDataBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.yanzhenjie.nohttp.rest.Response;

public class UserFollowProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    int smallPadding = 0;
    int largePadding = 0;

    int itemWidth = 0;
    int itemHeight = 0;
    /**
     * Built with the no-arg constructor, so it runs on the looper of the thread that creates the
     * provider; each case reads msg.obj as a UserAccuracyDataBean.
     */
    @SuppressLint("HandlerLeak")
    protected Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {

                // Success. The status read here is still the old one, because it is replaced only
                // below: 0 means a follow just succeeded, and any other value means an unfollow.
                case 2:
                    UserAccuracyDataBean bean2 = (UserAccuracyDataBean) msg.obj;
                    String follow2 = bean2.getId();
                    int arg1 = msg.arg1;
                    int arg2 = msg.arg2;
                    if (bean2.getFollowStatus() == 0) {
                        String errorMsg = msg.getData().getString("errorMsg");
                        ToastUtils.showToast(activity, "关注成功");
                        // The award values come from the message bundle; a missing int defaults to
                        // -1 before reaching IntegralHelper.showAwardDialog.
                        int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                        String scoreTitle = msg.getData().getString("scoreTitle");
                        int UIType = msg.getData().getInt("UIType", -1);
                        // The cast requires the hosting activity to be an AppCompatActivity.
                        IntegralHelper.showAwardDialog(((AppCompatActivity) activity).getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
                        // Tells PushAliasManager that the current member now follows this id; the
                        // unfollow branch passes false instead.
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), follow2, true);

                    } else {
                        Toast.makeText(activity, "取消关注", Toast.LENGTH_SHORT).show();
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), follow2, false);
                    }
                    // arg1 is the status returned in the response and arg2 is the adapter position
                    // captured at bind time. notifyItemChanged rebinds that row, so tv_follows is
                    // redrawn from the new status.
                    bean2.setFollowStatus(arg1);
                    adapter.notifyItemChanged(arg2);

                    break;
                case 5: // 失败
                    // Failure. The status is unchanged, so 0 still means the attempted action was
                    // a follow; a null bean shows nothing.
                    UserAccuracyDataBean bean = (UserAccuracyDataBean) msg.obj;
                    if (bean != null) {
                        if (bean.getFollowStatus() == 0) {
                            ToastUtils.showToast(activity, "关注失败");
                        } else {
                            ToastUtils.showToast(activity, "取消失败");
                        }

                    }
                    break;

            }
        }
    };


    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindFollowItem(helper, (ZhikuSecondListBean) data, position);

    }


    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        onFollowClick(helper, (ZhikuSecondListBean) data, position);
    }


    public UserFollowProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        smallPadding = ScreenUtils.dpToPx(activity, 7.5f);
        largePadding = ScreenUtils.dpToPx(activity, 15.0f);

        itemWidth = ((ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 45f)) / 2);
        itemHeight = itemWidth * 92 / 165;
    }


    public void bindFollowItem(BaseViewHolder helper, final ZhikuSecondListBean bean, final int position) {

        LinearLayout parentView = helper.getView(R.id.parentView);
        LinearLayout ll_follow_tag = helper.getView(R.id.ll_follow_tag);
        LinearLayout ll_follow_add = helper.getView(R.id.ll_follow_add);


        View v_follows_left = helper.getView(R.id.v_follows_left);
        // Visibility is set on every bind: the tag area and left view are shown and the add area
        // is hidden, so recycled holders always start in this state.
        v_follows_left.setVisibility(View.VISIBLE);
        ll_follow_tag.setVisibility(View.VISIBLE);
        ll_follow_add.setVisibility(View.GONE);

        // Sets the item height to 186dp in pixels directly on the existing layout params.
        parentView.getLayoutParams().height = ScreenUtils.dpToPx(activity, 186f);

        helper.setText(R.id.tv_name, bean.getUserAccuracyData().getTitle());
        helper.setText(R.id.tv_connet, bean.getUserAccuracyData().getSummary());
        CustomHeader ch_header = helper.getView(R.id.ch_header);
        ch_header.loadImages(bean.getUserAccuracyData().getImage(), bean.getUserAccuracyData().getAuthIcon());
        // Tapping the tag area opens the user's center with the card's id as memCard, through the
        // provider's inherited mContext.
        ll_follow_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("memCard", bean.getUserAccuracyData().getId());
                mContext.startActivity(intent);
            }
        });

        CustomGuanzhuView tv_follows = helper.getView(R.id.tv_follows);
        tv_follows.setData(bean.getUserAccuracyData().getFollowStatus());
        // The bean is stored as the view's tag, so the listener reads the same object that the
        // handler later updates.
        tv_follows.setTag(bean.getUserAccuracyData());
        tv_follows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless LoginUtils.isClickable() is true; a logged-out user is
                // sent to quick login instead of a request being made.
                if (LoginUtils.isClickable()) {
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(activity);
                        return;
                    }
                    UserAccuracyDataBean accuracyData = (UserAccuracyDataBean) view.getTag();
                    // Any non-zero status counts as followed and opens the user's center rather
                    // than unfollowing.
                    if (accuracyData.getFollowStatus() != 0) {
                        //已经关注，跳转到对方详情页面
                        UserCenterActivity.start4(activity, accuracyData.getId());
                    } else {

                        if (!UserSession.getInstance().isLogined()) {
                            QuicklyLoginActivity.startLogin(activity);
                            return;
                        }
                        // In this branch the status is 0, so the action sent is 1.
                        int followAction = accuracyData.getFollowStatus() == 0 ? 1 : 2;
                        ApiRequests.followUser(activity, new ResponseHandler(activity, messageHandler) {
                            @Override
                            public void setError(String error) {
                                // A raw error and a failed response both end in setNetError, which
                                // posts what 5 with the card's bean.
                                setNetError(error);
                            }

                            @Override
                            public void setFaild(int what, Response<BaseBean> response, int responseCode) {
                                setNetError(null);
                            }

                            @Override
                            public void setNetError(String message2) {
                                Message msg = new Message();
                                msg.what = 5;
                                msg.obj = bean.getUserAccuracyData();
                                messageHandler.sendMessage(msg);
                            }

                            @Override
                            public void setData(Message message) {
                                // A bundle code of 0 means success; any other code is reported as
                                // a failure.
                                int code = message.getData().getInt("code");
                                if (code != 0) { //关注失败
                                    message.what = 5;
                                    message.obj = bean.getUserAccuracyData();
                                } else {
                                    message.what = 2;
                                    //更新数据，刷新界面
                                    int followStatus = message.getData().getInt("followStatus");
                                    message.arg1 = followStatus;
                                    // The position is the one passed to bindFollowItem, so the
                                    // refresh targets the row as it was when bound.
                                    message.arg2 = position;
                                    message.obj = bean.getUserAccuracyData();
                                }
                                // The incoming Message is reused and forwarded after its fields
                                // are rewritten.
                                messageHandler.sendMessage(message);
                            }
                        }, accuracyData.getId(), followAction);
                    }
                }
            }
        });


    }

    public void onFollowClick(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        // Row taps only reach the base provider; follow and navigation are handled by the
        // listeners set in bindFollowItem.
        super.onClick(helper, bean, position);
    }


    @Override
    public int viewType() {

        // Must match the type the adapter gives user-follow items.
        return 10015;
    }

    @Override
    public int layout() {
        return R.layout.item_topic_10015;
    }

}
