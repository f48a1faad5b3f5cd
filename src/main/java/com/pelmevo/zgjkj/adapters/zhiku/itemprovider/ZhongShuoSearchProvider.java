/*
 * Binds a compact search result row for one user account: avatar, name, summary, organisation
 * label and a follow button. The avatar and the user-info block both open the account's user
 * centre. A follow tap on an unfollowed account calls ApiRequests.followUser, and its callbacks
 * post a Message to the handler, with what 5 for failure or 2 for success. On a new follow the
 * handler posts a FollowEvent on EventBus and shows the reward dialog. In both success cases it
 * updates push follow state, stores the server's status on the bean and redraws the row through
 * the adapter. Whole-row taps fall back to the library's default handling.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.topic.FollowEvent;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.UserAccuracyDataBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.yanzhenjie.nohttp.rest.Response;

public class ZhongShuoSearchProvider extends BaseItemProvider {

    /**
     * Must be an AppCompatActivity, because the handler casts it to get the support fragment
     * manager for the reward dialog.
     */
    protected Activity activity;

    @Override
    public void convert(BaseViewHolder helper, Object entity, int position) {
        ZhikuSecondListBean zhikuSecondListBean= (ZhikuSecondListBean) entity;
        bindData(helper,zhikuSecondListBean,position);
    }


    /**
     * Row taps pass through handleClick, which only calls the base implementation.
     */
    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        ZhikuSecondListBean zhikuSecondListBean= (ZhikuSecondListBean) data;

        handleClick(helper,zhikuSecondListBean,position);
    }

    /**
     * The handler uses it to redraw the row whose follow state changed.
     */
    private MultipleItemRvAdapter adapter;

    public ZhongShuoSearchProvider(Activity activity, MultipleItemRvAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * Bound to the looper of the constructing thread; network callbacks hand results to the views
     * only through messages to it.
     */
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what){
                case 5:
                    UserAccuracyDataBean data_temp = (UserAccuracyDataBean) msg.obj;
                    if(data_temp!=null){
                        if(data_temp.getFollowStatus() == 0) {
                            ToastUtils.showToast(activity, "关注失败");
                        }else{
                            ToastUtils.showToast(activity, "取消失败");
                        }
                    }
                    break;
                case 2:
                    UserAccuracyDataBean dataa = (UserAccuracyDataBean) msg.obj;
                    String userId = dataa.getId();
                    int followStatus = msg.arg1;
                    int index = msg.arg2;
                    // The old status picks the branch, so this must run before setFollowStatus
                    // below; an old status of 0 means a follow just succeeded.
                    if(dataa.getFollowStatus()== 0){
                        String followUserTip = msg.getData().getString("errorMsg");
                        ToastUtils.showToast(activity, "关注成功");
                        //发送关注的广播
                        FollowEvent followEvent = new FollowEvent();
                        // Posted on the default EventBus for any subscriber; it carries the user
                        // id, the row index and a follow status of 1.
                        followEvent.setUserId(dataa.getId());
                        followEvent.setEnabled(true);
                        followEvent.setIndex(index);
                        followEvent.setFollowStatus(1);
                        com.ypy.eventbus.EventBus.getDefault().post(followEvent);

                        // Reward values default to -1 when the response bundle lacks them.
                        int iscoreChange = msg.getData().getInt("iscoreChange",-1);
                        String  scoreTitle = msg.getData().getString("scoreTitle");
                        int UIType =  msg.getData().getInt("UIType",-1);
                        IntegralHelper.showAwardDialog(((AppCompatActivity)activity).getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(),userId,true);
                    }else{
                        Toast.makeText(activity, "取消关注", Toast.LENGTH_SHORT).show();
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(),userId,false);
                    }
                    // Stores the server's status on the bean that the follow view's tag points to,
                    // then notifyItemChanged rebinds the row so the view shows it.
                    dataa.setFollowStatus(followStatus);
                    adapter.notifyItemChanged(index);
                    break;
            }

        }
    };


    public void bindData(BaseViewHolder helper, ZhikuSecondListBean homeBean, final int position) {
        final CustomHeader customHeader = helper.getView(R.id.customheader);
        customHeader.loadImages(homeBean.getUserAccuracyData().getImage(),homeBean.getUserAccuracyData().getAuthIcon());
        final ZhikuSecondListBean zhikuSecondListBean = homeBean;
        customHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isClickValid()){
                    Intent intent = new Intent(activity, UserCenterActivity.class);
                    intent.putExtra("memCard", zhikuSecondListBean.getUserAccuracyData().getId());
                    activity.startActivity(intent);
                }
            }
        });
        // The info block opens the same user centre as the avatar, so both areas lead to the
        // account.
        LinearLayout ll_user_info = helper.getView(R.id.ll_user_info);
        ll_user_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isClickValid()){
                    Intent intent = new Intent(activity, UserCenterActivity.class);
                    intent.putExtra("memCard", zhikuSecondListBean.getUserAccuracyData().getId());
                    activity.startActivity(intent);
                }
            }
        });
        // The summary fills tv_counts here, where the list-style row shows a follower count
        // instead.
        helper.
        setText(R.id.tv_counts,homeBean.getUserAccuracyData().getSummary()).
        setText(R.id.tv_user_type,homeBean.getUserAccuracyData().getOrgPropty())
        ;

        // Visibility is decided from the text just set, so an empty organisation property hides
        // the label and a recycled row does not keep an old one.
        TextView textView = helper.getView(R.id.tv_user_type);
        if(TextUtils.isEmpty(textView.getText().toString())){
            helper.getView(R.id.tv_user_type).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_user_type).setVisibility(View.VISIBLE);
        }

        TextView zhongyue_name = helper.getView(R.id.tv_zhongyue_name);
        zhongyue_name.setText(Html.fromHtml(homeBean.getUserAccuracyData().getTitle()));
        // Keeps the follow view from the most recent bind; the click listener reads its bean from
        // the view's tag, not from this field.
        followView = helper.getView(R.id.cgv_follow);
        followView.setData(homeBean.getUserAccuracyData().getFollowStatus());
        followView.setTag(homeBean.getUserAccuracyData());
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rejected click does nothing and a logged-out user is sent to login. Otherwise
                // status 0 sends a follow request, and any other status opens the user centre.
                if (!LoginUtils.isClickValid()) return;
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(activity);
                    return;
                }
                final UserAccuracyDataBean data = (UserAccuracyDataBean) v.getTag();
                if (data.getFollowStatus() == 0) {//加关注操作
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(activity);
                        return;
                    }

                    final int followStatus = data.getFollowStatus();
                    // The status is 0 in this branch, so followType is 1.
                    final int followType = 0 == followStatus?1:2;
                    ApiRequests.followUser(activity, new ResponseHandler(activity, handler) {
                        @Override
                        public void setError(String error) {
                            setNetError(error);
                        }

                        @Override
                        public void setNetError(String errorMsg) {
                            Message msg = new Message();
                            msg.what = 5;
                            msg.obj = data;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void setData(Message data1) {
                            // Only code 0 yields a success message. Any other code is sent as a
                            // failure carrying the row's bean, the same object stored as the
                            // view's tag.
                            int respCode = data1.getData().getInt("code");
                            if (respCode != 0) {
                                // 网络请求失败
                                data1.what = 5;
                                data1.obj = homeBean.getUserAccuracyData();
                            } else {
                                int followStatus = data1.getData().getInt("followStatus");
                                data1.what = 2;
                                data1.arg1 = followStatus;
                                data1.arg2 = position;
                                data1.obj = homeBean.getUserAccuracyData();
                            }
                            //请求到数据后处理
                            handler.sendMessage(data1);
                        }

                        @Override
                        public void setFaild(int what, Response<BaseBean> response, int responseCode) {
                            // A failed request is reported the same way as a network error,
                            // through a what-5 message.
                            setNetError(null);
                        }
                    }, data.getId(), followType);
                } else { //查看中说 详情
                    UserCenterActivity.start4(activity, data.getId());
                }

            }
        });

    }


    /**
     * Falls back to the default item click handling.
     */
    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean homeBean, int position) {

        super.onClick(helper, homeBean, position);
    }

    private CustomGuanzhuView followView;

    /**
     * The multi-type adapter matches this value with each item's type to route rows here.
     */
    @Override
    public int viewType() {
        return  1038;
    }

    @Override
    public int layout() {
        return R.layout.item_zhongshuo_search;
    }
}
