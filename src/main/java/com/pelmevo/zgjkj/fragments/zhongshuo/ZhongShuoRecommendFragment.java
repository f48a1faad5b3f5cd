/*
 * Shows a list of recommended accounts built on BaseListFragment and RecommZsPresenter. The page-1
 * request is sent from onActivityCreated or refreshData. A row's follow button opens the user
 * center when the account is already followed; otherwise it sends a follow request through
 * ApiRequests.followUser. The request's callbacks turn each result into a handler message: what 2
 * for success and what 5 for failure. handleMessage then shows toasts, posts a ZhongshuohaoEvent,
 * updates the push alias and rewrites the follow status on matching rows. A row click opens the
 * user center for result 1000, and onActivityResult copies back the status returned from there.
 */
package com.pelmevo.zgjkj.fragments.zhongshuo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.RecommendZsAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zixun.RecommZsHao;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.fragments.BaseListFragment;
import com.pelmevo.zgjkj.zixun.presenter.RecommZsPresenter;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.request.RequestCallback;
import com.pelmevo.zgjkj.utils.ClickUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import user.UserManager;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunItemView;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhongShuoRecommendFragment extends BaseListFragment<RecommZsPresenter, RecommZsHao, RecommZsHao.DatasBean> {
    @Override
    protected String getNextCursor(RecommZsHao data) {
        return null;
    }

    protected int getHeaderLayoutId() {
        return 0;
    }

    @Override
    protected List<RecommZsHao.DatasBean> getItemList(RecommZsHao data) {
        // The rows come straight from the response's datas list.
        return data.getDatas();
    }

    @Override
    protected long getLastItemTime(RecommZsHao data) {
        // The list's last-item time is the response's gettime value.
        return data.getGettime();
    }

    @Override
    protected BaseRecyclerAdapter<RecommZsHao.DatasBean> createAdapter() {
        return new RecommendZsAdapter();
    }

    /**
     * Sends the same page-1 request that onActivityCreated sends.
     */
    public void refreshData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        presenter.follow(params);
    }

    @Override
    protected RecommZsPresenter createPresenter() {
        return new RecommZsPresenter(this);
    }

    @Override
    public void onDataLoaded(RecommZsHao data) {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Success message built by setData: obj is the row bean and arg1 the followStatus from
            // the response.
            case 2://关注操作成功,服务器返回
                RecommZsHao.DatasBean bean = (RecommZsHao.DatasBean) msg.obj;
                String mAttentionCardNumber = bean.getMem_card();
                int selectedPosition = msg.arg1;
                // The bean still holds its status from before the request; 0 means the request
                // came from the not-followed state, so this branch reports a follow.
                boolean attentionSuccess = bean.getFollow_stutus() == 0;
                if (attentionSuccess) {
                    msg.getData().getString("errorMsg");
                    ToastUtils.show(getActivity(), "关注成功");
                    //刷新关注列表
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    //增加积分获取
                    int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                    String scoreTitle = msg.getData().getString("scoreTitle");
                    int iScoreType = msg.getData().getInt("UIType", -1);
                    IntegralHelper.showAwardDialog(getFragmentManager(), scoreTitle, iscoreChange, iScoreType);
                    // Updates the push alias follow relation between the logged-in user's card and
                    // the target card.
                    PushAliasManager.getInstance().updateFollow(UserManager.getInstance().getMemCard(), mAttentionCardNumber, true);
                } else {
                    //退关
                    Toast.makeText(getAppContext(), "取消关注", Toast.LENGTH_SHORT).show();
                    //刷新关注列表
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    adapter.notifyDataSetChanged();
                    PushAliasManager.getInstance().updateFollow(UserManager.getInstance().getMemCard(), mAttentionCardNumber, false);
                }
                // Every row with the same mem_card gets the server's status from arg1, so
                // duplicates of an account stay consistent.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getMem_card().equals(bean.getMem_card())) {
                        items.get(i).setFollow_stutus(selectedPosition);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 5:
                // The failure toast is chosen from the bean's status before the request.
                if (((RecommZsHao.DatasBean) msg.obj).getFollow_stutus() == 0) {
                    ToastUtils.show(getAppContext(), "关注失败");
                } else {
                    ToastUtils.show(getAppContext(), "取消失败");
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadingView.setCURRENT_DATA_MODEL(100);
        ((RecommendZsAdapter) adapter).setFollowListener(new ZixunItemView.UserFollowListener() {
            @Override
            public void onFollowClick(View view) {
                // The tag carries the row's bean.
                final RecommZsHao.DatasBean bean = (RecommZsHao.DatasBean) view.getTag();
                // A nonzero status goes to the user center instead of sending a request.
                if (bean.getFollow_stutus() != 0) {
                    // 跳转到用户中心页面
                    UserCenterActivity.start4(getActivity(), bean.getMem_card());
                } else {
                    // 请求关注
                    if (!UserManager.getInstance().isLogin()) {
                        QuicklyLoginActivity.startLogin(getActivity());
                        return;
                    }
                    int actionType = bean.getFollow_stutus() == 0 ? 1 : 2;
                    // Each callback turns its outcome into a handler message, so UI changes happen
                    // in handleMessage.
                    ApiRequests.followUser(getActivity(), new RequestCallback(getActivity(), handler) {
                        @Override
                        public void setError(String msg) {
                            // Server errors and network errors both become what 5 carrying the
                            // bean.
                            Message message = new Message();
                            message.what = 5;
                            message.obj = bean;
                            ZhongShuoRecommendFragment.this.handler.sendMessage(message);
                        }

                        @Override
                        public void setNetError(String msg) {
                            Message message = new Message();
                            message.what = 5;
                            message.obj = bean;
                            ZhongShuoRecommendFragment.this.handler.sendMessage(message);
                        }

                        @Override
                        public void setData(Message message) {
                            // A nonzero code in the payload becomes failure (what 5); code 0
                            // becomes success (what 2), with arg1 taken from followStatus.
                            if (message.getData().getInt("code") != 0) {
                                message.what = 5;
                                message.obj = bean;
                            } else {
                                message.what = 2;
                                message.arg1 = message.getData().getInt("followStatus");
                            }
                            message.obj = bean;
                            ZhongShuoRecommendFragment.this.handler.sendMessage(message);
                        }

                        @Override
                        public void setFaild(int errorCode, Response<BaseBean> response, int iscoreChange) {

                        }
                    }, bean.getMem_card(), actionType);
                }
            }
        });
    }

    @Override
    public void onItemClick(View footertView) {
        // ClickUtils.canClick gates the tap before the user center opens.
        if (ClickUtils.canClick()) {
            RecommZsHao.DatasBean entity = (RecommZsHao.DatasBean) footertView.getTag();
            Intent intent = new Intent(getActivity(), UserCenterActivity.class);
            intent.putExtra("memCard", entity.getMem_card());
            // Request code 1000 is matched in onActivityResult to pick up a changed follow status.
            startActivityForResult(intent, 1000);   // 进去属注页后需要可以取消关注
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with both request and result code 1000 updates the list; other results are
        // ignored.
        if (requestCode == 1000 && resultCode == 1000){
            int followStatus = data.getIntExtra("followStatus", 0);
            String memcard = data.getStringExtra("memcard");
            // Only the first row with a matching card is updated before the loop stops.
            for (int i=0;i<items.size();i++){
                if (items.get(i).getMem_card().equals(memcard)){
                    items.get(i).setFollow_stutus(followStatus);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRecycled(RecyclerView.ViewHolder holder) {
    }


    @Override
    public void onActivityCreated(Bundle bundle) {
        // setPageName is called before super.onActivityCreated.
        setPageName("资讯新闻列表页面");
        super.onActivityCreated(bundle);
        setupRecycler();

        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);

        // Fetches only when the list is empty, so a fragment whose items survived does not reload.
        if (items.size() == 0)
            presenter.follow(params);
    }


    @Override
    public void setupRecycler() {
        recyclerView.setHasFixedSize(true);
        // A view cache of 0 sends off-screen rows straight to the recycled pool, so each row is
        // rebound when it scrolls back into view.
        recyclerView.setItemViewCacheSize(0);
    }

    @Override
    public void onListScrolled(RecyclerView lRecyclerView, int state) {

    }

    @Override
    public void onItemPositionClick(View rootView, int position) {

    }

    @Override
    public void onScrollTopChanged(boolean isScrolledDown) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
