/*
 * Shows one area's videos as a paged list, with a header holding the area logo and title, a share
 * popup and a collect toggle. loadData and updateCollect send server requests, and their
 * ResponseHandler callbacks turn each result into a Message for the handler, which parses the
 * JSON, fills the list and updates the loading view. The paging flags pageIndex, isLoading,
 * hasMore, isRefresh and lastGetTime are shared by the scroll listener, loadData and the handler.
 * appData.contentList holds collected document ids as strings: onClick changes it before the
 * request, and message 11 undoes that change.
 */
package com.pelmevo.zgjkj.activitys.wk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.adapters.VideoListAdapter2;
import com.pelmevo.zgjkj.beans.VideoAreaBean;
import com.pelmevo.zgjkj.beans.WkzqDetailBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.nlisthead.NListHeader;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class VideoAreaActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout parentLayout;
    private RelativeLayout topLayout;
    private LinearLayout shareLayout;
    private LinearLayout backLayout;
    private ImageView backIcon;
    private ImageView shareIcon;
    private ListView listView;
    private VideoListAdapter2 adapter;
    private LoadingView loadingView;
    private View footerView;
    private NListHeader headerView;
    /**
     * Filled in onClick from the tag of the clicked view's ImageView tag.
     */
    private WkzqDetailBean.Datas.DocsBean selectedDoc;
    private ShareMenuPop sharePop;
    /**
     * Holds the videos of every page loaded so far; it is cleared only when a page-0 result
     * arrives.
     */
    private ArrayList<VideoAreaBean.DatasBean.VideosBean> videos;
    private Gson gson;
    private Animation balloonAnim;
    private ImageView collectIcon;
    /**
     * Id of the most recently toggled document. Case 12 applies a reply only when its msg.obj
     * matches this, so a reply for an earlier tap is dropped if another document was tapped since.
     */
    private int docId;
    /**
     * Overwritten in onCreate by the "id" extra, which defaults to 0 there.
     */
    private int areaId = -1;
    private VideoAreaBean areaBean;
    /**
     * Zero-based page counter; loadData sends pageIndex + 1 to the server.
     */
    private int pageIndex = 0;
    /**
     * Set from each successful response's gettime and passed back with the next request.
     */
    private long lastGetTime = 0;

    /**
     * The header logo and title are refreshed only while this is true; paging clears it, and the
     * first load and a reload set it.
     */
    private boolean isRefresh = false;
    /**
     * Position just past the last visible row, recorded in onScroll and checked when scrolling
     * stops.
     */
    private int lastVisibleItem = 0;
    /**
     * Set to false once a page returns fewer than 20 videos, which stops scroll paging.
     */
    private boolean hasMore = true;
    /**
     * Set by loadData and cleared only by a successful page (case 1 with code 0), so the scroll
     * listener won't request again while this stays true.
     */
    private boolean isLoading = false;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message removes the paging footer first, whatever its code, so the spinner
            // can't outlive a request.
            listView.removeFooterView(footerView);
            if (sharePop != null) {
                sharePop.closeWaiting();
            }
            switch (msg.what) {
                case 12:
                    int code = msg.getData().getInt("code");
                    if (balloonAnim == null) {
                        balloonAnim = AnimationUtils.loadAnimation(VideoAreaActivity.this, R.anim.balloonscale);
                    }
                    // msg.obj is the boxed docId set in updateCollect, and unboxing it lets it be
                    // compared with the field.
                    if (docId == (Integer) msg.obj && code == 0) {
                        if (msg.arg1 == 1) { // 收藏
                            ToastUtils.showToast(VideoAreaActivity.this, "已收藏");
                            // onClick has usually added the id already, so this guard only stops a
                            // duplicate entry.
                            if (!appData.contentList.contains(String.valueOf(msg.obj))){
                                appData.contentList.add(String.valueOf(msg.obj));
                            }
                        } else if (msg.arg1 == 2) { // 取消收藏
                            ToastUtils.showToast(VideoAreaActivity.this, "已取消");
                            appData.contentList.remove(String.valueOf(msg.obj));
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 11: // 收藏请求失败，恢复本地状态
                    // Reverses the change onClick made: flag 1 had added the id, so it is removed;
                    // flag 2 had removed it, so it is added back.
                    if (msg.arg1 == 1) { // 收藏
                        appData.contentList.remove(String.valueOf(msg.obj));
                    } else if (msg.arg1 == 2) { // 取消收藏
                        if (!appData.contentList.contains(String.valueOf(msg.obj))){
                            appData.contentList.add(String.valueOf(msg.obj));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // sendCollectFailed also sets this key, so the toast shows the network or
                    // server error text.
                    String errorMsg = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    // Raw JSON that loadData's setData stored under this key.
                    String newslist = msg.getData().getString("newslist");
                    if (newslist != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        // When newslist is absent, areaBean keeps the page parsed before it.
                        areaBean = gson.fromJson(newslist.toString(), VideoAreaBean.class);
                    }
                    if (areaBean != null && areaBean.getCode() == 0) {
                        if (areaBean != null) {
                            isLoading = false;
                            lastGetTime = areaBean.getGettime();
                            if (isRefresh&&areaBean.getDatas()!=null&&headerView!=null){
                                headerView.setLogo(areaBean.getDatas().getImgurl());
                                headerView.setTitle(areaBean.getDatas().getName());
                            }
                            if (areaBean.getDatas() != null && areaBean.getDatas().getVideos() != null) {
                                List<VideoAreaBean.DatasBean.VideosBean> videosBeenList = areaBean.getDatas().getVideos();
                                // Page 0 replaces the list instead of appending, so a reload
                                // doesn't duplicate rows.
                                if (pageIndex == 0) {
                                    videos.clear();
                                    if (videosBeenList.size() < 1) { // 第一次加载的时候，没有数据
                                        loadingView.setLoadingViewState(3);
                                    } else {
                                        loadingView.setVisibility(View.GONE);
                                    }
                                }
                                // A page shorter than 20 is taken as the last one. For example, 20
                                // videos leave hasMore true and 7 set it false. The empty state
                                // (3) shows only when both the list and the page are empty.
                                if (videosBeenList.size() < 20) {
                                    if (videos.isEmpty() && videosBeenList.isEmpty()) {
                                        loadingView.setLoadingViewState(3);
                                    } else {
                                        loadingView.setVisibility(View.GONE);
                                    }
                                    hasMore = false;
                                } else {
                                    loadingView.setVisibility(View.GONE);
                                }
                                videos.addAll(videosBeenList);
                                // The adapter receives the whole accumulated list each time, not
                                // only the new page.
                                adapter.addVideos(videos);
                            }
                        }
                    } else {
                        // A missing bean or a non-zero code shows the reload state (2) with a
                        // toast.
                        Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        loadingView.setLoadingViewState(2);
                    }
                    break;
                case 6:
                    Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                    loadingView.setLoadingViewState(2);
                    break;
                // Every request error from loadData is sent here. It shows the
                // reload state with tip -2.
                case 1001://网络状态
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(-2);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wk_zq_detail);
        setPageName("文库专区页面");
        areaId = getIntent().getIntExtra("id", 0);
        int  tempPageIndex = getIntent().getIntExtra("page", 0);
        if (tempPageIndex>0){
            pageIndex = tempPageIndex-1;
        }
        initViews();
        initListeners();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (sharePop != null) {
            sharePop.closeWaiting();
        }
    }

    private void initViews() {
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        topLayout = (RelativeLayout) findViewById(R.id.rl_Top_layout);
        // The bar starts fully transparent over the header; onScroll makes it opaque once the
        // header scrolls past.
        topLayout.getBackground().setAlpha(0);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        shareIcon = (ImageView) findViewById(R.id.iv_share);

        loadingView = new LoadingView(this);
        // State 1 is set before the first request so the overlay covers the list while it loads.
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);

        // The header is added before setAdapter, and it takes list position 0, which onScroll
        // relies on.
        headerView = NListHeader.getNListHeader(this, 101);
        listView = (ListView) findViewById(R.id.wkzq_list);
        listView.addHeaderView(headerView);
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);
        // This local shadows the field loadingView; it is the footer's spinner, a different class,
        // and only its colours are set here.
        com.yanzhenjie.loading.LoadingView loadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(color, color, color);
        loadingView.setVisibility(View.VISIBLE);
        videos = new ArrayList<>();
        adapter = new VideoListAdapter2(this, this);
        listView.setAdapter(adapter);
        // Set so the first successful response fills the header logo and title.
        isRefresh = true;
    }

    private void initListeners() {
        backLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // Marks the next response as a refresh so the header is filled again.
                isRefresh = true;
                loadData();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Skips paging after the last page and while a request is pending.
                if (!hasMore || isLoading) return;
                int itemsLastIndex = adapter.getCount() - 1; //数据集最后一项的索引
                if (scrollState == SCROLL_STATE_IDLE) { //滚动状态
                    // Loads the next page when the last visible position is within 10 of the
                    // adapter's end. For example, with 40 items the last index is 39, so
                    // lastVisibleItem 30 (> 29) triggers a load.
                    if (lastVisibleItem > itemsLastIndex - 10) { //接近底部时加载更多
                        pageIndex++;
                        isRefresh = false;
                        loadData();
                        // The footer is added after the request starts, and the handler removes it
                        // on the next message.
                        listView.addFooterView(footerView);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleItem = firstVisibleItem + visibleItemCount;
                // Position 0 is the header, so any firstVisibleItem of 1 or more means the header
                // has scrolled off and the bar switches to opaque with dark icons.
                if (firstVisibleItem >= 1) {
                    topLayout.getBackground().setAlpha(255);
                    backIcon.setImageResource(R.drawable.shareku_back_black);
                    shareIcon.setImageResource(R.drawable.icon_share_normal);
                } else {
                    topLayout.getBackground().setAlpha(0);
                    backIcon.setImageResource(R.drawable.shareku_back_white);
                    shareIcon.setImageResource(R.drawable.shareku_share_white);
                }
            }
        });

    }

    private void loadData() {
        // Set before the request so a scroll can't start a second load at the same time.
        isLoading = true;
        ApiRequests.loadLabelListAlt(this, new ResponseHandler(this, handler) {
            @Override
            public void setNetError(String msg) {
                // Both error callbacks send the same reload message, 1001.
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setError(String error) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setData(Message msg) {
                Logger.logErrorTagged("data", msg + "");
                if (msg != null) {
                    // Only a present "datas" string is sent on; a null msg or a missing key sends
                    // nothing, and the loading state stays as it is.
                    String datas = msg.getData().getString("datas");
                    if (datas != null) {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.arg1 = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("newslist", datas);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int code) {
            }

            @Override
            public void setLocalData(Message msg) {
            }

            @Override
            public void setSucces(int what, Response<BaseBean> response) {
            }

        },areaId,pageIndex+1,lastGetTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            onBackPressed();
        } else if (id == R.id.ll_share) {
            // Sharing needs the area data from a successful load; before that, the tap does
            // nothing.
            if (areaBean == null || areaBean.getDatas() == null) {
                return;
            }
            if (sharePop == null) {
                sharePop = new ShareMenuPop(this);
            }
            sharePop.setShowButtom(false);
            sharePop.setShareParams(areaBean.getDatas().getName(),areaBean.getDatas().getShareImg(),areaBean.getDatas().getDesc(),areaBean.getDatas().getShareUrl(),true);
            sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                @Override
                public void shareSuccess(String platform) {
                    // Passes the platform string, areaId and a fixed 13 to ShareScoreHelper when a
                    // share succeeds.
                    ShareScoreHelper.shareScore(platform, areaId, 13, VideoAreaActivity.this);
                }
            });
            sharePop.show(parentLayout);
        } else  if (id == R.id.ll_zambia) {
            // Without a login, this opens the login screen with request code 1 instead of
            // toggling.
            if (UserSession.getInstance().isLogined()) {
                // The clicked view's tag is an ImageView whose own tag is the document bean.
                selectedDoc = (WkzqDetailBean.Datas.DocsBean) ((ImageView) view.getTag()).getTag();
                collectIcon = (ImageView) view.findViewById(R.id.layout_wk_item_btn_setting);
                if (selectedDoc != null) {
                    docId = selectedDoc.getId();
                    if (balloonAnim == null) {
                        balloonAnim = AnimationUtils.loadAnimation(this, R.anim.balloonscale);
                    }
                    // Updates appData.contentList and the icon before the server replies. Removing
                    // the id sends flag 2 and adding it sends flag 1; message 11 undoes either
                    // change on failure.
                    if (appData.contentList.contains(String.valueOf(selectedDoc.getId()))){
                        appData.contentList.remove(String.valueOf(docId));
                        showUncollectedAnim();
                        updateCollect(selectedDoc.getId(), 2);
                    }else {
                        if (!appData.contentList.contains(String.valueOf(docId))){
                            appData.contentList.add(String.valueOf(docId));
                        }
                        showCollectedAnim();
                        updateCollect(selectedDoc.getId(), 1);
                    }
                }
            } else {
                QuicklyLoginActivity.startForResult(this, 1);
            }
        }else if (id == R.id.layout_wk_item_parent) {
            WkzqDetailBean.Datas.DocsBean tag = (WkzqDetailBean.Datas.DocsBean) view.getTag();
            if (tag != null) {
                Intent intent2 = new Intent();
                intent2.putExtra("docid", tag.getId());
                intent2.setClass(this, ImagePagerActivity.class);
                startActivity(intent2);
            }
        } else if (id == R.id.ll_contentview) {
            Intent mIntent = new Intent(this, VideoActivity.class);
            // Row views carry their VideosBean as the tag, and its id goes to VideoActivity as
            // "videoid".
            VideoAreaBean.DatasBean.VideosBean videosBean = (VideoAreaBean.DatasBean.VideosBean) view.getTag();
            mIntent.putExtra("videoid", videosBean.getId());
            startActivity(mIntent);
        }

    }

    /**
     * The parameters shadow the fields docId and flag. Each reply is turned into a handler message
     * that carries docId in obj and flag in arg1, so the handler can match and undo the change.
     */
    public void updateCollect(int docId, int flag) {
        ApiRequests.loadDocFile(this, new ResponseHandler(this, handler) {
            @Override
            public void setNetError(String msg) {
                sendCollectFailed(docId, flag, msg);
            }

            @Override
            public void setData(Message msg) {
                if (msg != null) {
                    int code = msg.getData().getInt("code");
                    Message message = Message.obtain();
                    // Code 0 becomes message 12 and any other code becomes 11 with the server's
                    // errorMsg, so the handler either confirms or reverses the change from
                    // onClick.
                    if (code == 0) {
                        message.what = 12;
                        Bundle bundle = new Bundle();
                        bundle.putInt("code", code);
                        message.obj = docId;
                        message.arg1 = flag;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        String errorMsg = msg.getData().getString("errorMsg");
                        message.what = 11;
                        message.obj = docId;
                        message.arg1 = flag;
                        Bundle bundle = new Bundle();
                        bundle.putInt("code", code);
                        bundle.putString("errorMsg", errorMsg);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void setError(String error) {
                sendCollectFailed(docId, flag, error);
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int code) {
            }

            @Override
            public void setLocalData(Message msg) {
            }

            @Override
            public void setSucces(int what, Response<BaseBean> response) {
            }

        },docId,flag,1);
    }

    private void sendCollectFailed(int docId, int flag, String errorMsg) {
        // Builds message 11 with arg1 = flag, arg2 = 0 and obj = docId, the same fields the
        // server-error branch uses.
        Message message = handler.obtainMessage(11, flag, 0, docId);
        Bundle bundle = new Bundle();
        bundle.putString("errorMsg", errorMsg);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void onPause() {
        // Closes the share popup's waiting indicator when the activity leaves the foreground.
        super.onPause();
        if (sharePop != null) {
            sharePop.closeWaiting();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void showUncollectedAnim(){
        // collectIcon and balloonAnim must already be set, as onClick does before calling either
        // animation method.
        collectIcon.setImageResource(R.drawable.shareku_collect_white);
        collectIcon.startAnimation(balloonAnim);
    }

    private void showCollectedAnim(){
        collectIcon.setImageResource(R.drawable.shareku_collect_selected);
        collectIcon.startAnimation(balloonAnim);
    }
}
