/*
 * Shows a horizontal list of recommended accounts and lets the user follow or unfollow each one.
 * setData installs a fresh adapter over the bean's users. A follow tap sends a request through
 * ApiRequests, and its ResponseHandler turns the reply into a Message (what 2 for success, 5 for
 * failure) that is posted to handler. handleMessage then updates the list, shows toasts, may open
 * an award dialog and updates push aliases. Row taps open a user's page, and the more row opens
 * the full list.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhongshuoHaoMore2Activity;
import com.pelmevo.zgjkj.adapters.FollowRecommendAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.pelmevo.zgjkj.ui.anim.followrecommend.FollowRecommendRecyclerAnimator;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class FollowRecommendView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private FollowRecommendAdapter adapter;
    /**
     * Set by setData. The click paths and getMencards read it, so setData must be called before
     * the list can be tapped.
     */
    private List<NewTopBean4001.DatasBean.FollowRecommendBean> users;
    public ApplicationData appData;
    private TextView titleView;

    public FollowRecommendView(Context context) {
        super(context);
        initView();
    }

    public void initView(){
        View.inflate(getContext(), R.layout.item_recommend_follow,this);
        recyclerView=findViewById(R.id.recycleview);
        LinearLayout moreLayout=findViewById(R.id.ll_change_bt);
        titleView=findViewById(R.id.follow_titel);
        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), ZhongshuoHaoMore2Activity.class);
                // A non-Activity context has no task of its own, so startActivity needs
                // FLAG_ACTIVITY_NEW_TASK or Android throws.
                if (!(getContext() instanceof Activity)){
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                getContext().startActivity(intent);
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Built with the no-argument constructor, this handler runs messages on the looper of the
     * thread that constructs the view. That is where list updates from the network callbacks
     * happen.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            appData = ApplicationData.instance;
                switch (msg.what) {
                    case 2:
                        //关注操作成功
                        NewTopBean4001.DatasBean.FollowRecommendBean data= (NewTopBean4001.DatasBean.FollowRecommendBean) msg.obj;
                        String memCard=data.getMem_card();
                        //关注
                        if (data.getFollow_stutus()==0) {
                            ToastUtils.showToast(getContext(),"关注成功");
                            //获取积分及数据
                            int score=msg.getData().getInt("iscoreChange",-1);
                            String title=msg.getData().getString("scoreTitle");
                            int UIType=msg.getData().getInt("UIType",-1);

                            if (getContext() instanceof AppCompatActivity){
                                IntegralHelper.showAwardDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(),title,score,UIType);
                            }

                            // 后关注的数据
                            if (msg.getData() != null) {
                                try {
                                    // The next suggested account from the reply is attached to the
                                    // row at arg2, the tapped position, and only that item is
                                    // redrawn. Any exception, such as a missing entry, is caught
                                    // and printed.
                                    NewTopBean4001.DatasBean.FollowRecommendBean nextUserView = (NewTopBean4001.DatasBean.FollowRecommendBean)msg.getData().getSerializable("nextUser");
                                    users.get(msg.arg2).setNexData(nextUserView);
                                    adapter.notifyItemChanged(msg.arg2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            PushAliasManager.getInstance().updateFollow(UserSession
                                    .getInstance().getMemcard(), memCard, true);
                        }else {//取消关注
                            EventReporter.reportEvent(getContext(), EventReporter.EventNames.scrollHealthIdSource, "头像点击");
                            Toast.makeText(getContext(), "取消关注", Toast.LENGTH_SHORT).show();
                            // For an unfollow, the bean takes the status the server returned in
                            // arg1, and then every row is redrawn.
                            data.setFollow_stutus(msg.arg1);
                            adapter.notifyDataSetChanged();
                            PushAliasManager.getInstance().updateFollow(UserSession
                                    .getInstance().getMemcard(), memCard, false);
                        }
                        break;
                    case 5:
                        ToastUtils.showToast(getContext(),"操作失败");
                        // On failure all rows are redrawn from their beans, which this path leaves
                        // unchanged.
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }

        }
    };

    public void setData(NewTopBean4001.DatasBean datasBean){
        // A new adapter is built on every call, so the listeners and the animator are wired again
        // for the new list.
        this.users=datasBean.getUsers();
        adapter=new FollowRecommendAdapter(users);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        adapter.setOnFollowClickListener(new FollowRecommendAdapter.OnFollowClickListener() {
            @Override
            public void onItemChildClick(View view, final int position) {
                final  NewTopBean4001.DatasBean.FollowRecommendBean bean= (NewTopBean4001.DatasBean.FollowRecommendBean) view.getTag();
                // The request code is 1 to follow an account whose status is 0, and 2 otherwise,
                // to unfollow.
                int followqe=bean.getFollow_stutus()==0?1:2;

                ApiRequests.followUserWithMemcards(getContext(),
                        new ResponseHandler(getContext(), handler) {

                            @Override
                            public void setError(String reseing) {
                                // Both error paths send a what-5 message carrying the bean.
                                setNetError(reseing);
                            }

                            @Override
                            public void setNetError(String reseing) {
                                Message msg = new Message();
                                msg.what = 5;
                                msg.obj = bean;
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void setData(Message response) {
                                //判断关注是否成功
                                boolean isSuccess = false;
                                // A code of 0 in the reply bundle counts as success. The same
                                // Message is reused, with arg1 holding followStatus, arg2 the
                                // tapped position and obj the bean.
                                if (response.getData().getInt("code") == 0) {
                                    isSuccess = true;
                                }
                                if (isSuccess) {
                                    response.what = 2;
                                    response.arg1 = response.getData().getInt("followStatus");
                                    response.arg2 = position;
                                    response.obj = bean;
                                } else {
                                    response.what = 5;
                                    response.obj = bean;
                                }
                                handler.sendMessage(response);
                            }

                            @Override
                            public void setFaild(int wcode, Response<BaseBean> response, int what) {
                            }
                        }, bean.getMem_card(), followqe, getMencards());
            }


        });
        // An empty title keeps whatever title the layout or an earlier setData call left.
        if(StringUtils.isNotEmpty(datasBean.getTitle())){
            titleView.setText(datasBean.getTitle());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Users who are not logged in get no navigation.
        if(LoginUtils.isLogin()){
            Intent intent=new Intent(getContext(), UserCenterActivity.class);
            intent.putExtra("memCard",users.get(position).getMem_card());
            getContext().startActivity(intent);
        }
    }

    /**
     * Joins every user's mem_card with commas. For example, a, b and c give "a,b,c", and an empty
     * list gives "". The result is sent with each follow request.
     */
    private String getMencards(){
        StringBuilder stringBuilder=new StringBuilder();
        for (int i=0;i<users.size();i++){
            stringBuilder.append(users.get(i).getMem_card());
            if(i<users.size()-1){
                stringBuilder.append(",");
            }
        }

        return stringBuilder.toString();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
