/*
 * Shows the column list of one content section as swipeable tabs. onCreate builds the views and
 * then requests the columns. The response callback turns each returned column into a
 * ZhongShuoHaoFragmentMore page, then wires up the ViewPager and the tab strip. Until the columns
 * arrive, a LoadingView added over the content area covers the screen, and its retry listener
 * reruns the same request. The list datas is shared state: the callback replaces it with the
 * server's list, and setupTabs reads it for the page limit and the tab titles, so its order must
 * match the fragments list.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.search.MainSearchActivity;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.zixun.ZhongshuoHaoColumBean;
import com.pelmevo.zgjkj.fragments.zixun.ZhongShuoHaoFragmentMore;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.FilePaths.ApiUrls;
import com.pelmevo.zgjkj.weight.CustomTableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 中说号 更多
 */
public class ZhongshuoHaoMoreActivity extends BaseActivity {


    private CustomTableLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout shareButton;
    private LinearLayout backButton;
    private FragmentTabAdapter tabAdapter;

    /**
     * Holds one page per column, appended by addFragment in the order the columns come back; the
     * tab adapter is handed this same list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LoadingView loadingView;
    private RelativeLayout contentLayout;
    /**
     * Starts empty in onCreate and is replaced by the response's list; tab position i takes its
     * title from element i.
     */
    private List<ZhongshuoHaoColumBean.DatasBean> datas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zhongshuohao_more);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        datas = new ArrayList<>();

        // The views must exist before loadColumns runs, because the response callback writes to
        // loadingView, viewPager and tabLayout.
        initViews();

        loadColumns();

        initExtra();
    }

    private void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        loadingView = new LoadingView(this);

        // The loading view starts in state 1, and the request callbacks below switch it to other
        // states.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // Retry reruns the whole request with the same callback.
                loadColumns();
            }
        });
        contentLayout.addView(loadingView);


        tabLayout = (CustomTableLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        shareButton = (LinearLayout) findViewById(R.id.actionbar_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view held in shareButton opens the search screen, passing 6 and the hint
                // text as given.
                MainSearchActivity.start(ZhongshuoHaoMoreActivity.this, 6, "请输入关键词");


            }
        });
        backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initExtra() {

    }


    private void loadColumns() {

        // The request is tagged with cancel sign 172, and setResponseType has the reply decoded
        // into ZhongshuoHaoColumBean before execute runs.
        ApiRequest request = new ApiRequest(ApiUrls.ZHONGSHUO_HAO_COLUMNS)
                .withCancelSign(172)
                .setCallback(new ItemCallback() {
                    @Override
                    protected void onItemBound(int id, HttpResponse response) {


                        // Success needs both HTTP 200 and a non-null parsed body; anything else
                        // falls to the error state with tip -2.
                        if (response.getResponseCode() == 200 && response.getResult() != null) {

                            ZhongshuoHaoColumBean bean = (ZhongshuoHaoColumBean) response.getResult();
                            // A body code of 0 is the only one treated as success; any other code
                            // shows the same error state as a failed HTTP reply.
                            if (bean.getCode() == 0) {
                                datas = bean.getDatas();
                                // A null or empty list shows state 3 instead of tabs; for example,
                                // zero columns leaves the loading view visible in that state.
                                if (datas != null && datas.size() > 0) {
                                    // The loading view is hidden only once real columns exist,
                                    // which uncovers the pager.
                                    loadingView.setVisibility(View.GONE);

                                    for (int i = 0; i < datas.size(); i++) {
                                        addFragment(datas.get(i));
                                    }

                                    // The adapter is built after every fragment has been added, so
                                    // it sees the full list at once.
                                    tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
                                    viewPager.setAdapter(tabAdapter);
                                    setupTabs(true);


                                } else {
                                    loadingView.setLoadingViewState(3);

                                }

                            } else {
                                loadingView.setLoadingViewState(2);
                                loadingView.setTvReloadtip(-2);

                            }

                        } else {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(-2);

                        }

                    }

                    @Override
                    public void onItemAction(int id, HttpResponse response, int action) {

                        // Failures reported through onItemAction reuse the error state, with the
                        // tip taken from the action value.
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(action);
                    }
                }).setResponseType(ZhongshuoHaoColumBean.class);

        request.execute();


    }

    /**
     * The column goes in under the ColumnBean class name as key, as the class (DatasSecondBean)
     * ZhongShuoHaoFragmentMore reads.
     */
    private void addFragment(ZhongshuoHaoColumBean.DatasBean bean) {

        Bundle bundle = new Bundle();
        ZhongshuoHaoColumBean.DatasBean.DatasSecondBean column = new ZhongshuoHaoColumBean.DatasBean.DatasSecondBean();
        column.setId(bean.getIdX());
        column.setName(bean.getName());
        bundle.putSerializable(ColumnBean.class.getName(), column);
        bean.getIdX();
        Fragment fragment = new ZhongShuoHaoFragmentMore();
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }


    private void setupTabs(boolean scrollable) {

        // Keeps every page alive; with 5 columns the limit is 5, so pages swiped out of view are
        // kept rather than rebuilt.
        viewPager.setOffscreenPageLimit(datas.size());

        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setCustomTablelayout(new CustomTableLayout.TabCustomizer() {
            @Override
            public void customizeTab(TextView tab, View container, int position) {

                // Position indexes datas directly, which lines up because addFragment ran over
                // datas in the same order.
                tab.setText(datas.get(position).getName());
                tabLayout.adjustIndicator(tab, container);
            }
        });

        tabLayout.setupWithAdapter(tabAdapter, scrollable);
    }


}
