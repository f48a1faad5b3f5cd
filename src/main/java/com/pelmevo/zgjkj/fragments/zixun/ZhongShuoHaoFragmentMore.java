/*
 * Same follow list as ZhongShuoHaoFragment, but narrowed by a second-level category instead of a
 * column. The category bean arrives in the arguments, and its id is handed to
 * RecommCategoryPresenter before each request. Follow taps post results to the handler, where
 * handleMessage shows feedback, broadcasts a ZhongshuohaoEvent, updates push aliases and rewrites
 * every matching row. User-center results come back through request code 1000. No header row is
 * added, and the scroll callbacks do nothing.
 */
package com.pelmevo.zgjkj.fragments.zixun;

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
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zixun.RecommZsHao;
import com.pelmevo.zgjkj.beans.zixun.ZhongshuoHaoColumBean;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.fragments.BaseListFragment;
import com.pelmevo.zgjkj.mvp.BaseView;
import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract;
import com.pelmevo.zgjkj.zixun.presenter.RecommCategoryPresenter;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunItemView;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述: 众说号 页面
 */

public class ZhongShuoHaoFragmentMore extends BaseListFragment {


    /**
     * Read from the arguments under ColumnBean's class name as the key; while null, onUserVisible
     * sends nothing.
     */
    private ZhongshuoHaoColumBean.DatasBean.DatasSecondBean secondColumn;

    @Override
    public void onDataLoaded(Object data) {
        // Forwards to the typed overload, which is empty here.
        onDataLoaded((RecommZsHao) data);
    }

    @Override
    protected List getItemList(Object data) {
        // Rows come straight from the response's datas list.
        return extractDatas((RecommZsHao) data);
    }

    @Override
    protected long getLastItemTime(Object data) {
        // The response's gettime value serves as the last item's time.
        return extractGetTime((RecommZsHao) data);
    }

    @Override
    protected String getNextCursor(Object data) {
        return getNextCursor((RecommZsHao) data);
    }

    @Override
    protected BaseView createPresenter() {
        // The presenter is created here, so the casts to RecommCategoryPresenter elsewhere hold.
        return initRefresh();
    }

    @Override
    public void onUserVisible() {
        if (secondColumn == null) return;
        // No "column" entry is sent; instead the category id goes to the presenter through
        // setCatelogId right before follow.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("page", 1);
        param.put("pushtime", 0);
        ((RecommCategoryPresenter) presenter).setCatelogId(secondColumn.getId());
        ((RecommCategoryPresenter) presenter).follow(param);
    }

    protected RecommCategoryPresenter initRefresh() {
        return new RecommCategoryPresenter(this);
    }

    @Override
    protected int getColumn() {
        // Fixed at 0; this page has no column id.
        return 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Read before super.initViews so it is already set for anything the base setup triggers.
        secondColumn = (ZhongshuoHaoColumBean.DatasBean.DatasSecondBean) getArguments().getSerializable(ColumnBean.class.getName());
        super.initViews(savedInstanceState);
        // Mode 1 here, where the column page uses 100.
        loadingView.setCURRENT_DATA_MODEL(1);
        ((RecommendZsAdapter) adapter).setFollowListener(new ZixunItemView.UserFollowListener() {
            @Override
            public void onFollowClick(View v) {
                final RecommZsHao.DatasBean item = (RecommZsHao.DatasBean) v.getTag();
                // A non-zero status opens that user's center instead of sending a request.
                if (item.getFollow_stutus() != 0) {
                    UserCenterActivity.start4(getActivity(), item.getMem_card());
                } else {
                    // When not logged in, quick login opens and nothing is sent.
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(getActivity());
                        return;
                    }
                    // Reached only with status 0, so the request asks for 1; unlike the column
                    // page, no follow time is saved.
                    int follow_stutus = item.getFollow_stutus() == 0 ? 1 : 2;
                    ApiRequests.followUser(activity, new ResponseHandler(activity, handler) {
                        @Override
                        public void setError(String msg) {
                            // Both error callbacks post what 5 with the row, which gives a failure
                            // toast and a list refresh.
                            Message msage = new Message();
                            msage.what = 5;
                            msage.obj = item;
                            handler.sendMessage(msage);
                        }

                        @Override
                        public void setNetError(String msg) {
                            Message msage = new Message();
                            msage.what = 5;
                            msage.obj = item;
                            handler.sendMessage(msage);
                        }

                        @Override
                        public void setData(Message msg) {
                            // A non-zero code takes the failure path; code 0 puts the server's new
                            // status in arg1, and the row is attached as obj in both cases.
                            if (msg.getData().getInt("code") != 0) {
                                msg.what = 5;
                                msg.obj = item;
                            } else {
                                msg.what = 2;// 成功
                                msg.arg1 = msg.getData().getInt("followStatus");
                            }
                            msg.obj = item;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void setFaild(int errCode, Response<BaseBean> data, int position) {
                        }
                    }, item.getMem_card(), follow_stutus);
                }
            }
        });
    }

    @Override
    public void setupRecycler() {
        // Only hides the count text; this page adds no header.
        newsCountText.setVisibility(View.GONE);
    }


    public void onDataLoaded(RecommZsHao data) {

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 5:
                // The row's status is unchanged on failure, so 0 means a follow attempt failed and
                // any other value an unfollow attempt.
                if (((RecommZsHao.DatasBean) msg.obj).getFollow_stutus() == 0) {
                    ToastUtils.showToast(getAppContext(), "关注失败");
                } else {
                    ToastUtils.showToast(getAppContext(), "取消失败");
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                RecommZsHao.DatasBean item = (RecommZsHao.DatasBean) msg.obj;
                String mem_card = item.getMem_card();
                int followStatus = msg.arg1;
                // Read before the loop below rewrites it, so 0 selects the follow path with the
                // award dialog and a push-alias follow; otherwise the unfollow path runs.
                if (item.getFollow_stutus() == 0) {
                    ToastUtils.showToast(getActivity(), "关注成功");
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    // Score fields default to -1 when missing and go to the award dialog as they
                    // are.
                    int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                    String scoreTitle = msg.getData().getString("scoreTitle");
                    int type = msg.getData().getInt("UIType", -1);
                    IntegralHelper.showAwardDialog(getFragmentManager(), scoreTitle, iscoreChange, type);
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), mem_card, true);
                } else {
                    Toast.makeText(getAppContext(), "取消关注", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    adapter.notifyDataSetChanged();
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), mem_card, false);
                }
                // Every row with the same mem_card gets arg1, so duplicate rows for one account
                // stay in step.
                for (int i = 0; i < items.size(); i++) {
                    if (((RecommZsHao.DatasBean) items.get(i)).getMem_card().equals(item.getMem_card())) {
                        ((RecommZsHao.DatasBean) items.get(i)).setFollow_stutus(followStatus);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }

    }

    protected List<RecommZsHao.DatasBean> extractDatas(RecommZsHao data) {
        return data.getDatas();
    }

    protected String getNextCursor(RecommZsHao data) {
        return null;
    }

    protected long extractGetTime(RecommZsHao data) {
        return data.getGettime();
    }

    @Override
    public void onItemClick(View target) {
        // If the login check fails, the tap is dropped here.
        if (!LoginUtils.checkLogin()) {
            return;
        }

        RecommZsHao.DatasBean item = (RecommZsHao.DatasBean) target.getTag();
        Intent intent = new Intent(getActivity(), UserCenterActivity.class);
        intent.putExtra("memCard", item.getMem_card());
        // Request code 1000 is matched in onActivityResult.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 carries a status; followStatus defaults to 0 when missing, and
        // only the first row with that memcard is updated.
        if (requestCode == 1000 && resultCode == 1000) {
            int followStatus = data.getIntExtra("followStatus", 0);
            String memcard = data.getStringExtra("memcard");
            for (int i = 0; i < items.size(); i++) {
                if (((RecommZsHao.DatasBean) items.get(i)).getMem_card().equals(memcard)) {
                    ((RecommZsHao.DatasBean) items.get(i)).setFollow_stutus(followStatus);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BaseRecyclerAdapter<RecommZsHao.DatasBean> createAdapter() {
        return new RecommendZsAdapter();
    }

    @Override
    public Context getAppContext() {
        return super.getAppContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setPageName("资讯新闻列表页面");
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        // Unlike the column page, this loads whenever the list is empty, whether or not the page
        // is visible.
        if (items.size() == 0) {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("page", 1);
            param.put("pushtime", 0);
            ((RecommCategoryPresenter) presenter).setCatelogId(secondColumn.getId());
            ((RecommCategoryPresenter) presenter).follow(param);
        }
    }

    public void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        // A cache size of 0 keeps no extra off-screen row views, so returning rows are bound
        // again.
        recyclerView.setItemViewCacheSize(0);
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Left empty, so this page posts no scroll events, unlike the column page.
     */
    @Override
    public void onScrollTopChanged(boolean istrue) {

    }

    @Override
    public void onItemRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemPositionClick(View target, int position) {

    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dy) {

    }
}
