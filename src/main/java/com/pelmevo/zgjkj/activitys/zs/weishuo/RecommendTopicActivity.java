/*
 * Shows a list of recommended topics fetched from the server and returns the topic the user taps
 * to the activity that opened this screen. start launches the screen for a result. onCreate builds
 * the views, attaches an adapter with a header row, then requests the first page. The response
 * callback either fills the adapter and hides the loading overlay, or leaves the overlay visible
 * in an empty or error state whose reload action calls loadData again. Tapping a row puts the
 * chosen bean into the result intent and closes the screen.
 */
package com.pelmevo.zgjkj.activitys.zs.weishuo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.HistoryTopicInfo;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.RequestBuilder;
import com.pelmevo.zgjkj.nohttp.net4001.ResponseListener;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.FilePaths;

import java.util.ArrayList;
import java.util.List;

public class RecommendTopicActivity extends BaseActivity implements View.OnClickListener,BaseQuickAdapter.OnItemClickListener {
    /**
     * Callers match this code in onActivityResult and read the chosen bean from the extra keyed by
     * EXTRA_TOPIC_ITEM.
     */
    public static int REQUEST_CODE=0X0CA;
    public static String EXTRA_TOPIC_ITEM="key_topic_item";

    private RecyclerView recyclerView;
    private TopicRankAdapter adapter;
    private LoadingView loadingView;

    /**
     * 启动Activity
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, RecommendTopicActivity.class);
        // Launching for a result is what lets the setResult call in onItemClick reach the calling
        // activity.
        context.startActivityForResult(intent,REQUEST_CODE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomment_topic);

        setPageName("微说-话题-选择推荐话题");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // initViews must run first, because initAdapter attaches to the recyclerView it finds, and
        // the callback in loadData writes to both the adapter and loadingView.
        initViews();
        initAdapter();
        loadData();
    }
    private void initViews(){
        findViewById(R.id.tv_back).setOnClickListener(this);
        FrameLayout fl_content=(FrameLayout)findViewById(R.id.fl_content);
        recyclerView=(RecyclerView)findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The overlay is added on top of the list inside fl_content and starts in state 1 while
        // the first request is in flight. Its reload callback reruns the same request.
        loadingView=new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
               loadData();
            }
        });
        fl_content.addView(loadingView);
    }
    private void initAdapter(){
        List<HistoryTopicInfo.DatasBean> list=new ArrayList<>();
        adapter=new TopicRankAdapter(list);
        recyclerView.setAdapter(adapter);

        View headView= LayoutInflater.from(this).inflate(R.layout.item_header_recommend,null);
        // The header occupies layout position 0, which shifts every topic down by one, so the rank
        // numbers in bindItem start at 1.
        adapter.setHeaderView(headView);
        adapter.setOnItemClickListener(this);
    }
    private void loadData(){
        String mUrl= FilePaths.ApiUrls.RECOMMEND_TOPIC;
        new RequestBuilder(mUrl)
                .setWhat(189)
                .setResultClass(HistoryTopicInfo.class)
                .setListener(new ResponseListener() {
                    @Override
                    protected void onSucceed(int what, HttpResponse response) {
                        // Anything other than HTTP 200 with a HistoryTopicInfo body falls to the
                        // error state with tip -2, the same as a non-zero business code.
                        if (response.getResponseCode() == 200 && response.getData() != null && response.getData() instanceof HistoryTopicInfo) {
                            HistoryTopicInfo res = (HistoryTopicInfo) response.getData();
                            if (res.code == 0) {
                                // A successful but null or empty list is shown as state 3 rather
                                // than as an error, and the overlay stays on top of the list.
                                if (res.getDatas() != null && res.getDatas().size() > 0) {
                                    adapter.setNewData(res.getDatas());
                                    loadingView.setVisibility(View.GONE);
                                }else{
                                    // 无数据
                                    loadingView.setVisibility(View.VISIBLE);
                                    loadingView.setLoadingViewState(3);
                                }
                            }else{
                                loadingView.setVisibility(View.VISIBLE);
                                loadingView.setLoadingViewState(2);
                                loadingView.setTvReloadtip(-2);
                            }

                        }else{
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(-2);
                        }
                    }

                    @Override
                    public void onFailed(int what, HttpResponse response, int type) {
                        loadingView.setLoadingViewState(2);
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setTvReloadtip(type);
                    }
                }).addParam("pushtime",System.currentTimeMillis()).addParam("page",1).execute();
    }
    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.tv_back){
           finish();
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is read through the adapter field rather than the parameter, and position
        // indexes that adapter's data list directly.
        HistoryTopicInfo.DatasBean info=this.adapter.getData().get(position);
        Intent intent=new Intent();
        intent.putExtra(EXTRA_TOPIC_ITEM,info);
        setResult(RESULT_OK,intent);
        finish();

    }
    static class TopicRankAdapter extends BaseQuickAdapter<HistoryTopicInfo.DatasBean,BaseViewHolder> {

        public TopicRankAdapter(@Nullable List<HistoryTopicInfo.DatasBean> data) {
            super(R.layout.item_recommend_topic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryTopicInfo.DatasBean item) {
            bindItem(helper,item);
        }

        /**
         * Both colours are resolved once per adapter instance from the application context rather
         * than on every bind.
         */
        private final int blackColor= ContextCompat.getColor(ApplicationData.app,R.color.black);
        private final int whiteColor=ContextCompat.getColor(ApplicationData.app,R.color.white);
        // 排名样式：位置 0 为头部，1 为红色，2-3 为黄色，其余为灰色
        protected void bindItem(BaseViewHolder holder, HistoryTopicInfo.DatasBean bean){
            // Layout position counts the header. For example, the first topic sits at position 1
            // and gets the red badge with white text and the label "1". The second and third
            // topics, at positions 2 and 3, get the yellow badge with black text. The fourth
            // topic, at position 4, takes the first branch with black text.
            int position=holder.getLayoutPosition();
            int colorDrawableId;
            if(position>3){
                colorDrawableId= R.drawable.shape_round_color_black_f1f1f1;
                holder.setTextColor(R.id.tv_rank,blackColor);
                holder.setBackgroundRes(R.id.tv_rank,colorDrawableId);
            }else if(position>1){
                colorDrawableId=R.drawable.shape_round_color_ffdb01;
                holder.setTextColor(R.id.tv_rank,blackColor);
                holder.setBackgroundRes(R.id.tv_rank,colorDrawableId);
            }else{
                colorDrawableId=R.drawable.shape_round_color_ff6162;
                holder.setTextColor(R.id.tv_rank,whiteColor);
                holder.setBackgroundRes(R.id.tv_rank,colorDrawableId);
            }
            holder.setText(R.id.tv_rank,position+"");
            holder.setText(R.id.tv_content,bean.getTitle());
        }
    }
}
