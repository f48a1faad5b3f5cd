/*
 * Shows a list of users tied to one member, where the "follow_funs" argument picks the kind of
 * list and the "memcard" argument picks the member. initViews reads both arguments and wires each
 * row's follow button. onActivityCreated and onUserVisible then ask FollowFunsPresenter for page
 * 1. A follow tap calls ApiRequests.followUser, whose handler turns every outcome into a message
 * with what 2 (success) or 5 (failure). handleMessage updates the matching rows and posts a
 * ZhongshuohaoEvent, and that event comes back through onEventMainThread as a fresh page-1 reload.
 * The typed overrides at the end adapt UcenterFollowFunsBean responses to the untyped hooks of
 * BaseListFragment.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.UserFollowFunsAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.usercenter.UcenterFollowFunsBean;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.fragments.BaseListFragment;
import com.pelmevo.zgjkj.mvp.BaseView;
import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract.FollowCallback;
import com.pelmevo.zgjkj.mvp.presenter.FollowFunsPresenter;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.UserFollowItemView;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowsFunsFragment extends BaseListFragment {
    private String followType;
    private String memCard;

    /**
     * Returns the response's own list; unlike getLastItemTime, it does no null check.
     */
    protected List<UcenterFollowFunsBean.DatasBean> extractDatas(UcenterFollowFunsBean datas) {
        return datas.getDatas();
    }

    /**
     * There is no cursor string for this list, so getNextCursor always yields null.
     */
    protected String getBeanTitle(UcenterFollowFunsBean o) {
        return null;
    }

    /**
     * The paging time is the ctime of the last row. For a page of three rows that is the third
     * row's ctime; a null or empty list gives 0, the same value the page-1 requests send as
     * last_item_time.
     */
    protected long getLastItemTime(UcenterFollowFunsBean item) {
        if (item.getDatas() != null && item.getDatas().size() > 0) {

            return item.getDatas().get(item.getDatas().size() - 1).getCtime();
        }
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The page name is set before the base call runs, so base setup already sees it.
        setPageName("关注粉丝");
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        ((FollowFunsPresenter) presenter).setType(followType);
        // Page 1 is requested here only when no rows are loaded yet and the fragment is visible.
        // The request carries cursor time 0 and the memcard read in initViews.
        if (items.size() == 0 && userVisible) {
            Map<String, Object> params = new HashMap();
            params.put("page", 1);
            params.put("last_item_time", 0);
            params.put("memcard", memCard);
            ((FollowFunsPresenter) presenter).follow(params);
        }
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // "follow" selects one no-data variant for the empty view; any other value, including
        // null, selects the other.
        if ("follow".equals(followType)) {
            loadingView.setNoData(17);
        } else {
            loadingView.setNoData(18);
        }
    }

    public void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        // A view cache of 0 keeps no spare off-screen rows, so returning rows are rebound from the
        // adapter.
        recyclerView.setItemViewCacheSize(0);
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public Context getAppContext() {
        return super.getAppContext();
    }

    @Override
    public String getMemcard2() {
        return memCard;
    }

    @Override
    public void onUserVisible() {
        // Rebuilds the page-1 request whenever the fragment becomes visible, but only after
        // followType has been read. onEventMainThread also calls this after each follow change.
        if (StringUtils.isNotEmpty(followType)) {
            Map<String, Object> params = new HashMap();
            params.put("page", 1);
            params.put("last_item_time", 0);
            params.put("memcard", memCard);
            ((FollowFunsPresenter) presenter).follow(params);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, while unregistering happens only in
        // onDestroy, so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    protected FollowFunsPresenter initRefresh() {
        // The presenter is built with this fragment as its view; the FollowFunsPresenter casts of
        // `presenter` elsewhere depend on this type.
        return new FollowFunsPresenter(this);
    }

    @Override
    protected BaseView createPresenter() {
        return initRefresh();
    }

    @Override
    public void setupRecycler() {
        this.newsCountText.setVisibility(View.GONE);
    }

    @Override
    public void onScrollTopChanged(boolean isTop) {
        if (isTop) {
            // These plain string events only reach subscribers whose strings match exactly.
            EventBus.getDefault().post("list_scorller_up");
        } else {
            EventBus.getDefault().post("list_scorller_down");
        }

    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dy) {
        // Positive dy means the list scrolled toward later rows and negative dy toward earlier
        // ones; dy of 0 posts nothing.
        if (dy > 0) {
            EventBus.getDefault().post("OperationVipPopADHide");
        } else if (dy < 0) {
            EventBus.getDefault().post("OperationVipPopADShow");
        }

    }

    @Override
    public void onItemClick(View viewRoot) {
        // Each row's tag must hold its DatasBean, because the clicked user's id is read from it.
        UcenterFollowFunsBean.DatasBean alterMsgBean = (UcenterFollowFunsBean.DatasBean) viewRoot.getTag();
        Intent intent = new Intent(getActivity(), UserCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("memCard", alterMsgBean.getIdX());
        startActivity(intent);
    }

    @Override
    public void onItemPositionClick(View view, int position) {

    }

    /**
     * This fragment posts this event itself after each follow result, so every follow or unfollow
     * reloads page 1.
     */
    public void onEventMainThread(ZhongshuohaoEvent event) {
        this.onUserVisible();
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        // what 2 comes from setData when the server code is 0; arg1 carries the server's
        // followStatus.
        if (what == 2) {

            UcenterFollowFunsBean.DatasBean userFollowFunsBeans = (UcenterFollowFunsBean.DatasBean) message.obj;
            String memCard = userFollowFunsBeans.getIdX();
            int currentFollowState = message.arg1;
            // The bean still holds the state from before the request, so 0 here means the user has
            // just been followed.
            if (userFollowFunsBeans.getIsfollowed() == 0) {
                ToastUtils.showToast(this.getActivity(), "关注成功");
                EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                // The award values come from the message bundle. Missing ints default to -1, and a
                // missing title is null.
                int iscoreChange = message.getData().getInt("iscoreChange", -1);
                String scoreTitle = message.getData().getString("scoreTitle");
                int UIType = message.getData().getInt("UIType", -1);
                IntegralHelper.showAwardDialog(this.getFragmentManager(), scoreTitle, iscoreChange, UIType);
                // Records the new relation between the logged-in member and the target id with
                // PushAliasManager.
                PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memCard, true);
            } else {
                Toast.makeText(this.getAppContext(), "取消关注", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                this.adapter.notifyDataSetChanged();
                PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memCard, false);
            }

            // Every row with the same id gets the new state, not only the first match.
            for (int index = 0; index < items.size(); ++index) {
                if (((UcenterFollowFunsBean.DatasBean) items.get(index)).getIdX().equals(userFollowFunsBeans.getIdX())) {
                    ((UcenterFollowFunsBean.DatasBean) items.get(index)).setIsfollowed(currentFollowState);
                }
            }
            adapter.notifyDataSetChanged();

        } else if (what == 5) {
            // what 5 is the failure path. The toast wording follows the row's pre-request state,
            // and no row state is changed.
            UcenterFollowFunsBean.DatasBean userFollowFunsBeans = (UcenterFollowFunsBean.DatasBean) message.obj;
            if (userFollowFunsBeans.getIsfollowed() == 0) {
                ToastUtils.showToast(getAppContext(), "关注失败");
            } else {
                ToastUtils.showToast(getAppContext(), "取消失败");
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOperateSuccess(Object data) {
    }

    @Override
    public void onDataLoaded(Object data) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Arguments must be present. Both fields are set here, before onActivityCreated and
        // onUserVisible read them.
        followType = getArguments().getString("follow_funs");
        memCard = getArguments().getString("memcard");
        super.initViews(savedInstanceState);
        this.loadingView.setCURRENT_DATA_MODEL(100);
        ((UserFollowFunsAdapter) this.adapter).setUserFollowListener(new UserFollowItemView.OnFollowClickListener() {
            @Override
            public void onFollowClick(View view) {
                final UcenterFollowFunsBean.DatasBean item = (UcenterFollowFunsBean.DatasBean) view.getTag();
                // Rows that are already followed open the user's page instead of sending a
                // request.
                if (item.getIsfollowed() != 0) {
                    UserCenterActivity.start4(FollowsFunsFragment.this.getActivity(), item.getIdX());
                    return;
                }
                // A guest is sent to login, and nothing is requested.
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(FollowsFunsFragment.this.getActivity());
                    return;
                }
                int followState = item.getIsfollowed() == 0 ? 1 : 2;
                // The handler gets the fragment's handler, and each callback below ends by sending
                // a message to handleMessage.
                ApiRequests.followUser(FollowsFunsFragment.this.activity, new ResponseHandler(FollowsFunsFragment.this.activity, FollowsFunsFragment.this.handler) {
                    @Override
                    public void setError(String errorMsg) {
                        // Errors take the network-error path, so both cases end as what 5.
                        this.setNetError(errorMsg);
                    }

                    @Override
                    public void setNetError(String errorMsg) {
                        Message message = new Message();
                        message.what = 5;
                        message.obj = item;
                        FollowsFunsFragment.this.handler.sendMessage(message);
                    }

                    @Override
                    public void setData(Message msg) {
                        Bundle data = msg.getData();
                        // Code 0 is success. Any other code is reported as a failure.
                        int code = data.getInt("code");
                        if (code != 0) {
                            msg.what = 5;
                            msg.obj = item;
                        } else {
                            msg.what = 2;
                            msg.arg1 = data.getInt("followStatus");
                        }
                        // The tapped bean is attached on both branches, because handleMessage
                        // reads it for either what.
                        msg.obj = item;
                        FollowsFunsFragment.this.handler.sendMessage(msg);
                    }

                    @Override
                    public void setFaild(int responseCode, Response<BaseBean> response, int faileCount) {

                    }
                }, item.getIdX(), followState);
            }
        });
    }


    @Override
    protected BaseRecyclerAdapter<UcenterFollowFunsBean.DatasBean> createAdapter() {
        return new UserFollowFunsAdapter();
    }

    @Override
    protected List getItemList(Object datas) {
        // These bridges cast to UcenterFollowFunsBean, so a response of any other type fails here.
        return this.extractDatas((UcenterFollowFunsBean) datas);
    }

    @Override
    protected String getNextCursor(Object t) {
        return this.getBeanTitle((UcenterFollowFunsBean) t);
    }

    @Override
    protected long getLastItemTime(Object t) {
        return this.getLastItemTime((UcenterFollowFunsBean) t);
    }

    @Override
    public void onItemRecycled(RecyclerView.ViewHolder holder) {
    }
}
