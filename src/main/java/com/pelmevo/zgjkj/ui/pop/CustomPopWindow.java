/*
 * Shows a bottom popup listing music entries for one column type. Entries are fetched page by page
 * from ApiRepository.fetchMusicList into a shared list that backs a MusicFrequencyAdapter, which
 * marks the entry given by newsId. The constructor builds the views, starts the first fetch
 * through initData, and wires infinite scroll that sends back the refresh and loadMore tokens from
 * the previous response. Tapping an entry while logged in broadcasts its id and column type
 * locally rather than acting on it here. A LoadingView sits over the list until the first page
 * arrives, and every dismissal resets the host activity's window alpha to 1.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.MusicFrequencyAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zixun.MusicListBean;
import com.pelmevo.zgjkj.beans.zixun.MusicListData;
import com.pelmevo.zgjkj.fragments.RefreshBaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义一个弹出框类
 */
public class CustomPopWindow extends PopupWindow {
    private RelativeLayout empty;
    private RelativeLayout liner_hasuse_redpacket;
    private LinearLayout liner_ok;
    private TextView redpacket_tip;
    private TextView tv_ok;
    private LoadingView loadingView;

    private View mMenuView;
    private ListView listView;

    private TextView tv_pop_title;
    private Activity activity;

    private SwipeMenuRecyclerView recyclerView;
    private MusicFrequencyAdapter freListAdapter;

    private LinearLayout popContent;
    private View layout_pop_share_cancel;

    private RelativeLayout ListAndLoadParent;

    /**
     * Sent with every fetch. setColumnType only affects later requests; entries already loaded
     * stay in the list.
     */
    private String columnType="";

    /**
     * Paging tokens copied from each successful response and sent with the next load-more request;
     * the first request passes empty strings instead.
     */
    private String refresh="";
    private String loadMore;

    /**
     * Backing list shared with freListAdapter. Pages are appended and never cleared here, and item
     * click positions index into it.
     */
    private List<MusicListBean.DatasBean> list = new ArrayList<>();
    private Handler handler;

    public CustomPopWindow(Context mContext,int newsId,String columnType) {
        super(mContext);
        this.columnType=columnType;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_pop_frequemcy_menu, null);
        // The context must be an Activity, because the cast throws otherwise and the window alpha
        // resets depend on it.
        activity = (Activity) mContext;
        this.handler=handler;
        empty = (RelativeLayout) mMenuView.findViewById(R.id.empty);
        ListAndLoadParent = (RelativeLayout) mMenuView.findViewById(R.id.ListAndLoadParent);
        popContent = mMenuView.findViewById(R.id.content);
        ViewGroup.LayoutParams params = popContent.getLayoutParams();
        // Fixes the panel at 65% of screen height; for example, a 1920 px screen gives (int)(1920
        // * 0.65) = 1248 px.
        params.height = (int) (DeviceInfo.getInstance(mContext).getScreenHeight() * 0.65);
        popContent.setLayoutParams(params);

        layout_pop_share_cancel = mMenuView.findViewById(R.id.layout_pop_share_cancel);
        layout_pop_share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });

        recyclerView = (SwipeMenuRecyclerView) mMenuView.findViewById(R.id.pop_fre_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 打开FixSize将提高性能。
        // With no off-screen item views cached, items are rebound whenever they scroll back into
        // view.
        recyclerView.setItemViewCacheSize(0);// 设置Item缓存数量为0

        // The same footer is both the visible footer row and the load-more indicator that
        // loadMoreFinish updates.
        RefreshBaseFragment.LoadMoreFooter loadMoreFooter = new RefreshBaseFragment.LoadMoreFooter(mContext);
        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);// 添加为Footer。
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends the next page using the stored tokens. A page of fewer than 20 items is
                // treated as the last: 12 items calls loadMoreFinish with the has-more flag false,
                // while exactly 20 keeps loading enabled.
                ApiRepository.getInstance().fetchMusicList(refresh, loadMore, columnType).subscribe(new NetGenericityObserver<MusicListData>(ApplicationData.instance) {


                    @Override
                    public void onSuccess(MusicListData data, String msg) {
                        if (data != null && data.getDatas() != null) {
                            refresh = data.getRefresh();

                            loadMore = data.getLoadMore();
                            list.addAll(data.getDatas());
                            if (data.getDatas().size() < 20) {
                                recyclerView.loadMoreFinish(false, false);
                            } else {
                                recyclerView.loadMoreFinish(false, true);
                            }
                            freListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean<MusicListData> data) {
                        // On failure the has-more flag stays true, so scrolling can trigger the
                        // request again. The tokens are unchanged, so the same page is requested
                        // again.
                        recyclerView.loadMoreFinish(false, true);
                    }
                });
            }
        });
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
               // Only logged-in users trigger the broadcast. It is sent only for a non-negative id
               // and only when the item's progress image is hidden, so tapping an entry whose
               // image is showing does nothing.
               if (LoginUtils.checkLogin()){
                   int newsId=list.get(position).getId();
                   ImageView imgProgress=itemView.findViewById(R.id.item_fre_img);
                   if (newsId>=0&&imgProgress.getVisibility()==View.GONE){
                       Intent intent = new Intent("ACTION_OPT_MUSIC_Specify");
                       intent.putExtra("newsId", newsId);
                       intent.putExtra("columnType",columnType);
                       LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                   }
               }
            }
        });

        // newsId marks the initially selected entry; setNewsId changes that selection later.
        freListAdapter = new MusicFrequencyAdapter(mContext, list,newsId);
        recyclerView.setAdapter(freListAdapter);
        loadingView = new LoadingView(mContext);
        // State 1 is set while the first page loads; the reload callback runs initData again.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                initData();
            }
        });
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        // Offsets the loading view 40 px below the top of its parent.
        lp.setMargins(0, 40, 0, 0);
        loadingView.setLayoutParams(lp);
        RelativeLayout rl_load = (RelativeLayout) loadingView.findViewById(R.id.parent);
        // Both backgrounds are set fully transparent so the popup's own backdrop shows through the
        // loading view.
        rl_load.setBackgroundColor(Color.parseColor("#00000000"));
        RelativeLayout layout_wait_rl = (RelativeLayout) loadingView.findViewById(R.id.layout_wait_rl);
        layout_wait_rl.setBackgroundColor(Color.parseColor("#00000000"));
        ListAndLoadParent.addView(loadingView);


        initData();

        // 设置CustomPopWindow的View
        this.setContentView(mMenuView);
        // 设置CustomPopWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置CustomPopWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置CustomPopWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置CustomPopWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.popupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置CustomPopWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Applies alpha 80 out of 255 to the backdrop drawable, making it more see-through than
        // its own color alone.
        this.getBackground().setAlpha(80);
        // mMenuView添加OnTouchListener监听，手指抬起时销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch that reaches the root view, and any ACTION_UP
            // there dismisses the popup and restores full window alpha.
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
                return true;
            }
        });
        // Runs on every dismissal, including back presses and taps outside this focusable window,
        // so the activity window alpha is reset to 1f each time.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }


    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    /**
     * Needs the adapter, which exists once the constructor has finished.
     */
    public void setNewsId(int newsId){
        freListAdapter.setSelectedId(newsId);
    }

    /**
     * Loads the first page with empty tokens. On success it stores the tokens, appends the items,
     * applies the same 20-item rule to load-more, and hides the loading view even when the
     * response holds no data. On failure it switches the loading view to state 2 and hands it the
     * error code for its reload tip.
     */
    private void initData() {
        ApiRepository.getInstance().fetchMusicList("", "", columnType).subscribe(new NetGenericityObserver<MusicListData>(ApplicationData.instance) {

            @Override
            public void onSuccess(MusicListData data, String msg) {
                if (data != null && data.getDatas() != null) {
                    refresh = data.getRefresh();
                    loadMore = data.getLoadMore();
                    list.addAll(data.getDatas());
                    if (data.getDatas().size()<20){
                        recyclerView.loadMoreFinish(false,false);
                    }else{
                        recyclerView.loadMoreFinish(false,true);
                    }
                    freListAdapter.notifyDataSetChanged();
                }
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onFail(int code, String msg, NetResultBean<MusicListData> data) {
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(code);
            }
        });
    }


    /**
     * Root view inflated in the constructor and set as the popup content.
     */
    public View getView() {
        return mMenuView;
    }

    public ListView getListView() {
        return listView;
    }

    public TextView getTv_pop_title() {
        return tv_pop_title;
    }

    public LinearLayout getLiner_ok() {
        return liner_ok;
    }


    public TextView getRedpacket_tip() {
        return redpacket_tip;
    }

    public RelativeLayout getLiner_hasuse_redpacket() {
        return liner_hasuse_redpacket;
    }
}
