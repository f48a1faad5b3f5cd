package com.pelmevo.zgjkj.activitys.wenda;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.utils.TabFragmentPager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 问答大厅-排行榜: the tabs of the ranking head (healthKnowledge5_rankListHead), one ranking list per
 * tab (QuctionDetailsFragment through TabFragmentPager, in R.id.rl_parent).
 */
public class QuestionsRankingListActivity extends BaseActivity {

    private LinearLayout tabBar;
    private final List<TextView> tabViews = new ArrayList<>();
    private TabFragmentPager pager;

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, QuestionsRankingListActivity.class);
        if (!(ctx instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("问答排行榜");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("排行榜");
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.DKGRAY);
        back.setPadding(24, 0, 24, 12);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tabBar = new LinearLayout(this);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.rl_parent);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        loadTabs();
    }

    private void loadTabs() {
        ApiRepository.getInstance().fetchAudioTabsList()
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<AudioTabsBean>>(this) {
                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<AudioTabsBean> data, String msg) {
                        if (data == null || data.getDatas() == null || data.getDatas().isEmpty()) {
                            showToast(msg);
                            return;
                        }
                        bindTabs(data.getDatas());
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, NetResultBean<ZhikuHomeBaseBean<AudioTabsBean>> info) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    private void bindTabs(List<AudioTabsBean> tabs) {
        pager = new TabFragmentPager(this, tabs);
        tabBar.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(tabs.get(i).getColumnTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 20, 0, 20);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabViews.add(tab);
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tab = tabViews.get(i);
            tab.setTextColor(i == index ? Color.rgb(0xE5, 0x3E, 0x30) : Color.DKGRAY);
            tab.setBackgroundColor(i == index ? Color.rgb(0xFD, 0xEC, 0xEA) : Color.WHITE);
        }
        pager.showTab(index);
    }
}
