/*
 * Shows a list of accounts the user can follow, loaded through RecommZsPresenter for the column
 * given in the fragment arguments. A follow tap sends a request whose callbacks post a Message to
 * the fragment's handler. handleMessage then shows feedback, broadcasts a ZhongshuohaoEvent,
 * updates push aliases and rewrites the follow status of the matching rows in the shared items
 * list. Opening a user center uses request code 1000, and onActivityResult copies the returned
 * status back into the list.
 */
package com.pelmevo.zgjkj.fragments.zixun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhongshuoHaoMoreActivity;
import com.pelmevo.zgjkj.adapters.RecommendZsAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zixun.RecommZsHao;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.fragments.BaseListFragment;
import com.pelmevo.zgjkj.mvp.BaseView;
import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract;
import com.pelmevo.zgjkj.zixun.presenter.RecommZsPresenter;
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

public class ZhongShuoHaoFragment extends BaseListFragment {

    /**
     * Read from the arguments in initViews; while null, getColumn() returns -1 and onUserVisible
     * sends nothing.
     */
    private ColumnBean column;
    /**
     * Header row added only for column id 1026; tapping it opens ZhongshuoHaoMoreActivity.
     */
    private RelativeLayout moreLayout;
    /**
     * Time of the latest follow request, also saved to sharedPrefs under "datastart".
     */
    private long lastFollowTime = 0;
    /**
     * Posted through EventBus as a plain string when onScrollTopChanged reports true;
     * SCROLL_DOWN_EVENT is posted when it reports false.
     */
    private static String SCROLL_UP_EVENT = "list_scorller_up";
    private static String SCROLL_DOWN_EVENT = "list_scorller_down";

    /**
     * Narrows the payload to RecommZsHao and forwards to the typed overload, which is empty here.
     */
    @Override
    public void onDataLoaded(Object data) {
        onDataLoaded((RecommZsHao) data);
    }

    @Override
    protected List getItemList(Object data) {
        // Rows for the base list come straight from the response's datas list.
        return extractDatas((RecommZsHao) data);
    }

    @Override
    protected long getLastItemTime(Object data) {
        // The time the base class gets for the last item is the response's gettime value.
        return extractGetTime((RecommZsHao) data);
    }

    @Override
    protected String getNextCursor(Object data) {
        // Always null, since the typed overload returns null.
        return getNextCursor((RecommZsHao) data);
    }

    @Override
    protected BaseView createPresenter() {
        // The presenter is created here, so the casts to RecommZsPresenter elsewhere hold.
        return initRefresh();
    }

    @Override
    public void onUserVisible() {
        if (column == null) return;
        // Re-requests page 1 with pushtime 0 every time the page becomes visible, as long as a
        // column was supplied.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("column", getColumn());
        param.put("page", 1);
        param.put("pushtime", 0);
        ((RecommZsPresenter) presenter).follow(param);
    }

    protected RecommZsPresenter initRefresh() {
        return new RecommZsPresenter(this);
    }

    @Override
    protected int getColumn() {
        // -1 marks a missing column.
        return column != null ? column.getColumnid() : -1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Read before super.initViews so getColumn() already returns the real id if the base setup
        // asks for it.
        column = (ColumnBean) getArguments().getSerializable(ColumnBean.class.getName());
        super.initViews(savedInstanceState);
        // Mode value is passed as is to the loading view; the category page uses 1 instead.
        loadingView.setCURRENT_DATA_MODEL(100);
        ((RecommendZsAdapter) adapter).setFollowListener(new ZixunItemView.UserFollowListener() {
            @Override
            public void onFollowClick(View v) {
                // The row's bean is the tag of the tapped view; the cast to RecommendZsAdapter
                // above holds because createAdapter() returns one.
                final RecommZsHao.DatasBean item = (RecommZsHao.DatasBean) v.getTag();
                // Any non-zero status means the account is already followed, so the tap opens that
                // user's center instead of sending a request.
                if (item.getFollow_stutus() != 0) {
                    UserCenterActivity.start4(getActivity(), item.getMem_card());
                } else {
                    // When not logged in, the quick login screen opens and no request is sent.
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(getActivity());
                        return;
                    }
                    // This branch is reached only when the status is 0, so the request always asks
                    // for status 1.
                    int follow_stutus = item.getFollow_stutus() == 0 ? 1 : 2;
                    // Stored before the request leaves, so the saved time marks the attempt even
                    // if it fails.
                    lastFollowTime = System.currentTimeMillis();
                    sharedPrefs.put("datastart", lastFollowTime);
                    ApiRequests.followUser(activity, new ResponseHandler(activity, handler) {
                        @Override
                        public void setError(String msg) {
                            // Error and network error both post what 5 with the row, which
                            // handleMessage turns into a failure toast and a list refresh.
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
                            // A non-zero code in the response bundle takes the same path as an
                            // error; code 0 puts the server's new status in arg1 for handleMessage
                            // to write into the rows.
                            if (msg.getData().getInt("code") != 0) {
                                msg.what = 5;
                                msg.obj = item;
                            } else {
                                msg.what = 2;// 成功
                                msg.arg1 = msg.getData().getInt("followStatus");
                                msg.obj = item;
                            }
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
        newsCountText.setVisibility(View.GONE);
        // Only column id 1026 gets the header; any other id, including -1 when no column was
        // given, leaves the list without one.
        if (getColumn() == 1026) {
            moreLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zhongshuohao, null);
            recyclerView.addHeaderView(moreLayout);
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent insertIntent = new Intent(getActivity(), ZhongshuoHaoMoreActivity.class);
                    getActivity().startActivity(insertIntent);
                }
            });

        }
    }

    @Override
    public void onScrollTopChanged(boolean istrue) {
        if (istrue) {
            EventBus.getDefault().post(SCROLL_UP_EVENT);
        } else if (!istrue) {
            EventBus.getDefault().post(SCROLL_DOWN_EVENT);
        }
    }

    @Override
    public void onItemRecycled(final RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemPositionClick(View target, int position) {

    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dy) {
        // A dy of 0 posts neither string.
        if (dy > 0) {//手指向上滑动
            EventBus.getDefault().post("OperationVipPopADHide");
        } else if (dy < 0) {//手指向下滑动
            EventBus.getDefault().post("OperationVipPopADShow");
        }
    }

    public void onDataLoaded(RecommZsHao data) {

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 5:
                // Only a success rewrites the row's status, so here it still holds the old value:
                // 0 means a follow attempt failed, anything else an unfollow attempt.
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
                // Read before the loop below overwrites it, so 0 selects the follow path, with the
                // award dialog and a push-alias follow; otherwise the unfollow path runs.
                if (item.getFollow_stutus() == 0) {
                    msg.getData().getString("errorMsg");
                    ToastUtils.showToast(getActivity(), "关注成功");
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    // Score fields default to -1 when the bundle lacks them and are passed as they
                    // are to the award dialog.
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
                // Every row with the same mem_card gets arg1, not only the tapped one; two rows
                // for one account both change.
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

        final RecommZsHao.DatasBean item = (RecommZsHao.DatasBean) target.getTag();
        Intent intent = new Intent(getActivity(), UserCenterActivity.class);
        intent.putExtra("memCard", item.getMem_card());
        // Request code 1000 is matched in onActivityResult.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 carries a status; followStatus defaults to 0 when the extra is
        // missing, and the loop stops at the first row with that memcard, unlike the success path
        // in handleMessage.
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
        // Loads at once only if the list is still empty and the page is already visible; otherwise
        // the load waits for onUserVisible.
        if (items.size() == 0 && userVisible) {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("column", getColumn());
            param.put("page", 1);
            param.put("pushtime", 0);
            ((RecommZsPresenter) presenter).follow(param);
        }
    }

    public void setupRecyclerView() {
        // A cache size of 0 keeps no extra off-screen row views, so rows that scroll back in go
        // through binding again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
    }

    @Override
    public void onUserInvisible() {

    }
}
