/*
 * Shows the paged document list of one topic, taken from the "id" extra, under a header holding
 * the topic logo and name, with a share menu and a per-document collect toggle. loadData, the
 * collect requests and their error callbacks never touch views. They post messages to the handler,
 * which parses replies, updates docs, the adapter and appData.contentList, and switches the
 * loading view. Scroll callbacks advance page and trigger the next request. Collect clicks change
 * appData.contentList and the icon at once, and later replies confirm or undo that change.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.adapters.DocumentListAdapter;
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
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

/**
 * Document list for one topic (the "id" extra), loaded page by page, with sharing and per-document
 * collect toggles kept in appData.contentList.
 */
public class WkzqDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays -1 only until onCreate reads the "id" extra; a missing extra gives 0, not -1.
     */
    private int topicId = -1;
    /**
     * Zero-based page index; loadData always sends page + 1, so page 0 requests the server's first
     * page.
     */
    private int page = 0;
    private View footerView;
    /**
     * Server time from the last successful list reply (getGettime), sent back with the next page
     * request.
     */
    private long lastTime = 0;
    /**
     * When true, the next list reply also fills the header logo and title; it is set for the first
     * load and for retries, and cleared for scroll-triggered loads.
     */
    private boolean isRefresh = false;
    private ListView listView;
    /**
     * Index just past the last visible row (firstVisibleItem + visibleItemCount), counting the
     * header view; the scroll listener compares it against the adapter count.
     */
    private int scrollPosition = 0;
    /**
     * Cleared once a reply brings fewer than 20 documents, which stops further scroll loading.
     */
    private boolean hasMore = true;
    private Gson gson;
    private WkzqDetailBean detailBean;
    private ArrayList<WkzqDetailBean.Datas.DocsBean> docs;
    private NListHeader listHeader;
    private LoadingView loadingView;
    private RelativeLayout parentLayout;
    private LinearLayout shareLayout;
    private LinearLayout backLayout;
    private RelativeLayout topLayout;
    private ImageView backIcon, shareIcon;
    private DocumentListAdapter adapter;
    private ShareMenuPop sharePop;


    private ImageView collectIcon;
    private Animation balloonAnim;
    /**
     * Id of the most recently clicked document; collect replies (message 12) for any other id are
     * ignored.
     */
    private int docId;
    private WkzqDetailBean.Datas.DocsBean currentDoc;
    /**
     * Guards against starting a second page load while one is in flight; every handler message
     * except 11 and 12 clears it.
     */
    private boolean isLoadingMore = false;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Removing the footer on every message covers both the success and the failure path of
            // a scroll load; removing a footer that is not attached is harmless.
            listView.removeFooterView(footerView);
            // Messages 11 and 12 answer collect requests, not list requests, so they must not
            // reopen paging while a page load may still be pending.
            if (msg.what != 11 && msg.what != 12) {
                isLoadingMore = false;
            }
            if (sharePop != null) {
                sharePop.closeWaiting();
            }
            switch (msg.what) {
                case 1:
                    String ss = msg.getData().getString("newslist");
                    // If the reply string is missing, detailBean keeps the previous reply and the
                    // code below reprocesses it.
                    if (ss != null) {
                        if (gson == null)
                            gson = new Gson();
                        detailBean = gson.fromJson(ss.toString(), WkzqDetailBean.class);
                    }
                    if (detailBean != null && detailBean.getCode() == 0) {
                        if (detailBean != null) {
                            lastTime = detailBean.getGettime();

                            if (isRefresh && detailBean.getDatas() != null) {
                                if (listHeader != null) {
                                    listHeader.setLogo(detailBean.getDatas().getImgurl());
                                    listHeader.setTitle(detailBean.getDatas().getName());
                                }
                            }
                            if (detailBean.getDatas() != null && detailBean.getDatas().getDocs() != null) {
                                ArrayList<WkzqDetailBean.Datas.DocsBean> list = detailBean.getDatas().getDocs();
                                // Page 0 replaces the list rather than appending, so a retry or a
                                // restart from page 0 does not duplicate documents.
                                if (page == 0) {
                                    docs.clear();
                                    if (list.size() < 1) {
                                        loadingView.setLoadingViewState(3);
                                    } else {
                                        loadingView.setVisibility(View.GONE);
                                    }
                                }
                                // A short page marks the end. Example: page 0 returning 7 docs
                                // clears docs, hides the loading view, sets hasMore false and
                                // shows 7 rows, after which scrolling never requests page 2.
                                if (list.size() < 20) {
                                    // Later pages can come back empty; state 3 is shown only when
                                    // nothing at all has been loaded.
                                    if (docs.isEmpty() && list.isEmpty()) {
                                        loadingView.setLoadingViewState(3);
                                    } else {
                                        loadingView.setVisibility(View.GONE);
                                    }
                                    hasMore = false;
                                } else {
                                    loadingView.setVisibility(View.GONE);
                                }
                                docs.addAll(list);
                                adapter.setDocs(docs);
                            }
                        }
                    } else {
                        // A non-zero code, or no parsable reply, shows the error state 2 with its
                        // reload listener.
                        Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        loadingView.setLoadingViewState(2);
                    }
                    break;
                case 11:
                    // Message 11 reports a failed collect request. arg1 is the request type, so
                    // the optimistic change made on click is undone: a failed collect (1) removes
                    // the id, and a failed cancel (2) puts it back.
                    if (msg.arg1 == 1) {
                        appData.contentList.remove(String.valueOf(msg.obj));
                    } else if (msg.arg1 == 2) {
                        if (!appData.contentList.contains(String.valueOf(msg.obj))) {
                            appData.contentList.add(String.valueOf(msg.obj));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    String errorMsg = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 12:
                    int code = msg.getData().getInt("code");
                    if (balloonAnim == null) {
                        balloonAnim = AnimationUtils.loadAnimation(WkzqDetailActivity.this, R.anim.balloonscale);
                    }
                    // msg.obj holds the boxed id from collect, and the cast unboxes it. Only a
                    // reply for the latest clicked document is applied, so a late reply for an
                    // earlier click cannot overwrite the current state.
                    if (docId == (Integer) msg.obj) {
                        if (code == 0) {
                            // Re-applies the same change the click already made; the contains
                            // check keeps the list free of duplicate ids.
                            if (msg.arg1 == 1) {
                                ToastUtils.showToast(WkzqDetailActivity.this, "已收藏");
                                if (!appData.contentList.contains(String.valueOf(msg.obj))) {
                                    appData.contentList.add(String.valueOf(msg.obj));
                                }
                            } else if (msg.arg1 == 2) {
                                ToastUtils.showToast(WkzqDetailActivity.this, "已取消");
                                appData.contentList.remove(String.valueOf(msg.obj));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 6:
                    Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                    loadingView.setLoadingViewState(2);
                    break;
                case 1001:
                    // Posted by the list request's network or request error callbacks; shows error
                    // state 2 with reload tip -2.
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
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
        setPageName("文库专区详情页面");
        // The "id" extra becomes the topicId that loadData sends with every list request.
        topicId = getIntent().getIntExtra("id", 0);
        int tempPage = getIntent().getIntExtra("page", page);
        // The "page" extra is one-based, while the field is zero-based. Example: page 3 gives
        // field 2, and the first request still sends 3.
        if (tempPage > 0) {
            page = tempPage - 1;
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
        super.onActivityResult(requestCode,resultCode,data);
        if (sharePop != null) {
            sharePop.closeWaiting();
        }
    }

    private void initViews() {
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        topLayout = (RelativeLayout) findViewById(R.id.rl_Top_layout);
        // The title bar starts fully transparent over the header; the scroll listener makes it
        // opaque once the header has moved up.
        topLayout.getBackground().setAlpha(0);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        shareIcon = (ImageView) findViewById(R.id.iv_share);
        loadingView = new LoadingView(this);
        // State 1 is shown until the first list reply arrives.
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);
        listHeader = NListHeader.getNListHeader(this, 101);
        listView = (ListView) findViewById(R.id.wkzq_list);
        listView.addHeaderView(listHeader);
        // The footer is only inflated here. It is attached when a scroll load starts and removed
        // by the handler when any message arrives.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);
        // This local variable shadows the loadingView field; it is the spinner inside the footer,
        // not the page loading view.
        com.yanzhenjie.loading.LoadingView loadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(color, color, color);
        loadingView.setVisibility(View.VISIBLE);
        docs = new ArrayList<>();
        adapter = new DocumentListAdapter(this, this);
        listView.setAdapter(adapter);
        // Makes the first reply fill the list header.
        isRefresh = true;
    }

    private void initListeners() {
        backLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        // Retry reuses the current page value, so after a failed scroll load it requests that same
        // page again.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                isRefresh = true;
                loadData();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (hasMore) {
                    // adapter.getCount() counts documents only, while scrollPosition also counts
                    // the header. Example: 20 docs give 19, so a load starts once scrollPosition
                    // exceeds 9.
                    int MaxDataNumber = adapter.getCount() - 1;// 记录条数
                    if (scrollState == SCROLL_STATE_IDLE) {
                        if (!isLoadingMore && scrollPosition > (MaxDataNumber - 10)) {
                            isLoadingMore = true;
                            // page is advanced before loadData because the request reads the
                            // field. The footer is attached only after the request has been
                            // queued.
                            page++;
                            isRefresh = false;
                            loadData();
                            listView.addFooterView(footerView);
                        }
                    }
                }
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                scrollPosition = visibleItemCount + firstVisibleItem;
                // Row 0 is the header, so any higher first visible row means the header has
                // started to scroll off; the title bar then turns opaque and the icons switch to
                // their dark variants.
                if (firstVisibleItem >= 1) {
                    topLayout.getBackground().setAlpha(255);
                    backIcon.setImageResource(R.drawable.shareku_back_black);
                    shareIcon.setImageResource(R.drawable.icon_share_normal);
                } else {
                    topLayout.getBackground().setAlpha(0);
                    backIcon.setImageResource(R.drawable.icon_user_back);
                    shareIcon.setImageResource(R.drawable.top_share);
                }
            }
        });
    }

    private void loadData() {
        // Sends topicId, the one-based page and lastTime. Only setData, setNetError and setError
        // post messages; the other callbacks do nothing.
        ApiRequests.loadLabelList(WkzqDetailActivity.this, new ResponseHandler(WkzqDetailActivity.this, handler) {

            @Override
            public void setSucces(int flag, Response<BaseBean> response) {
            }

            @Override
            public void setNetError(String msg) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setError(String msg) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setLocalData(Message msg) {
            }

            @Override
            public void setData(Message msg) {
                Logger.logErrorTagged("data", msg+"");
                // A reply without a "datas" string posts no message, so the footer stays attached
                // and isLoadingMore remains set.
                if (msg != null) {
                    String s = msg.getData().getString("datas");
                    if (s != null) {
                        Message m = Message.obtain();
                        m.what = 1;
                        // arg1 = 2 is set here, but the handler's case 1 never reads it.
                        m.arg1 = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("newslist", s);
                        m.setData(bundle);
                        handler.sendMessage(m);
                    }
                }
            }

            @Override
            public void setFaild(int flag, Response<BaseBean> response, int what) {
            }
        }, topicId, (page + 1), lastTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_share:
                // share data is only available once the page has loaded
                if (detailBean == null || detailBean.getDatas() == null) {
                    break;
                }
                if (sharePop == null) {
                    sharePop = new ShareMenuPop(this);
                }
                sharePop.setShowButtom(false);
                sharePop.setShareParams(detailBean.getDatas().getShareTitle(), detailBean.getDatas().getShareImg(), detailBean.getDatas().getDesc(), detailBean.getDatas().getShareUrl(),true);
                sharePop.setShareListener(new ShareMenuPop.ShareListener() {

                    @Override
                    public void shareSuccess(String platform) {
                        // After a successful share, ShareScoreHelper receives the platform, the
                        // topic id and the fixed value 12.
                        ShareScoreHelper.shareScore(platform, topicId,12,WkzqDetailActivity.this);
                    }
                });
                sharePop.show(parentLayout);
                break;
            // Rows use this view's tag for an ImageView whose own tag is the document bean, and
            // the collect icon is found inside the clicked view.
            case R.id.ll_zambia: {
                //点击了点赞
                if (LoginUtils.canClick()) {
                    // Logged-out users are sent to QuicklyLoginActivity with request code 1
                    // instead, and no request is sent.
                    if (UserSession.getInstance().isLogined()) {
                        currentDoc= (WkzqDetailBean.Datas.DocsBean) ((ImageView) v.getTag()).getTag();
                        collectIcon= (ImageView) v.findViewById(R.id.layout_wk_item_btn_setting);
                        if (currentDoc!=null) {
                            docId = currentDoc.getId();
                            if (balloonAnim == null) {
                                balloonAnim = AnimationUtils.loadAnimation(WkzqDetailActivity.this, R.anim.balloonscale);
                            }
                            // appData.contentList holds ids as strings. The toggle is applied
                            // before the request so the icon changes at once; the handler reverts
                            // it through message 11 if the request fails.
                            if (appData.contentList.contains(String.valueOf(currentDoc.getId()))) { //取消点赞
                                appData.contentList.remove(String.valueOf(docId));
                                showCollectOffAnim();
                                collect(currentDoc.getId(), 2);
                            } else { //点赞
                                if (!appData.contentList.contains(String.valueOf(docId))) {
                                    appData.contentList.add(String.valueOf(docId));
                                }
                                showCollectOnAnim();
                                collect(currentDoc.getId(), 1);
                            }
                        }
                    } else {
                        QuicklyLoginActivity.startForResult(this,1);
                    }
                }
            }
            break;
            case R.id.layout_wk_item_parent: {
                // Whole-row clicks carry the document bean directly as the tag and open
                // ImagePagerActivity with its id as "docid".
                WkzqDetailBean.Datas.DocsBean docTag = (WkzqDetailBean.Datas.DocsBean) v.getTag();
                if(docTag!=null) {
                    Intent intent = new Intent();
                    intent.putExtra("docid", docTag.getId());
                    intent.setClass(this, ImagePagerActivity.class);
                    startActivity(intent);
                }
            }
            break;
        }
    }

    /**
     * Sends a collect (type 1) or cancel (type 2) for one document. A reply with code 0 becomes
     * message 12, any other code becomes message 11 with the server's errorMsg, and network or
     * request errors also become message 11 with their own message.
     */
    public void collect(final int docId, final int type) {
        // The docId parameter shadows the field, so replies carry the id this request was made
        // for, and the handler compares it with the field holding the latest click.
        ApiRequests.loadDocFile(WkzqDetailActivity.this, new ResponseHandler(WkzqDetailActivity.this, handler) {

            @Override
            public void setNetError(String msg) {
                sendCollectError(docId, type, msg);
            }

            @Override
            public void setLocalData(Message msg) {

            }

            @Override
            public void setData(Message msg) {
                if (msg != null) {
                    int code = msg.getData().getInt("code");
                    Message message = Message.obtain();
                    if (code == 0) {
                        message.what = 12;
                        Bundle bundle = new Bundle();
                        bundle.putInt("code", code);
                        message.obj = docId;
                        message.arg1 = type;
                        message.setData(bundle);
                    } else {
                        String errormsg = msg.getData().getString("errorMsg");
                        message.what = 11;
                        message.obj = docId;
                        message.arg1 = type;
                        Bundle bundle = new Bundle();
                        bundle.putInt("code", code);
                        bundle.putString("errorMsg", errormsg);
                        message.setData(bundle);
                    }
                    handler.sendMessage(message);
                }
            }

            @Override
            public void setFaild(int flag, Response<BaseBean> response, int what) {

            }

            @Override
            public void setError(String msg) {
                sendCollectError(docId, type, msg);
            }
        }, docId, type, 1);
    }

    private void sendCollectError(int id, int type, String errorMsg) {
        // Uses the same message 11 as a server rejection, with arg1 set to type so the handler can
        // undo the optimistic toggle, and with the id boxed into obj.
        Message message = handler.obtainMessage(11, type, 0, id);
        Bundle bundle = new Bundle();
        bundle.putString("errorMsg", errorMsg);
        message.setData(bundle);
        handler.sendMessage(message);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closing the share menu's waiting state here and in onActivityResult clears it when the
        // user leaves for or returns from a share target.
        if (sharePop != null) {
            sharePop.closeWaiting();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * collectIcon and balloonAnim are set by the click handler just before this call, so both
     * methods depend on that order.
     */
    private void showCollectOffAnim() { //收藏动画
        collectIcon.setImageResource(R.drawable.shareku_collect_white);
        collectIcon.startAnimation(balloonAnim);
    }

    private void showCollectOnAnim() { //收藏动画
        collectIcon.setImageResource(R.drawable.shareku_collect_selected);
        collectIcon.startAnimation(balloonAnim);
    }
}
