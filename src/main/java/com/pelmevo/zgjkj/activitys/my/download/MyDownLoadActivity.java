/*
 * Shows a two-tab screen whose fragments come from DownloadTabManager, with one tab labelled 已下载
 * and the other 下载中. The starting tab comes from the intent extra written by start or, after
 * recreation, from the index saved in onSaveInstanceState. Tab selections are routed by label text
 * to switchTab. The index that switchTab returns is passed back into the next switch and is also
 * saved with the instance state.
 */
package com.pelmevo.zgjkj.activitys.my.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.DownloadTabManager;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;

import java.util.List;

public class MyDownLoadActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;

    private MyTabLayout tabLayout;
    private FrameLayout rootLayout;
    private List<Fragment> fragments;

    private DownloadTabManager pageFragmentFactory;
    /**
     * Index last returned by switchTab, which is passed back as the previous tab on each switch;
     * it stays -1 until a tab has been selected.
     */
    private int selectedTabIndex = -1;
    /**
     * Which tab starts selected: 0 for the first label, 1 for the second.
     */
    private int tabPosition = 0;

    /**
     * Callers pass 0 or 1, and onCreate reads this extra with a default of 0.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MyDownLoadActivity.class);
        intent.putExtra("tabPosition", position);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_down_load);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        if (!UserSession.getInstance().isLogined()) {
            Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show();
            finish();
        }
        tabPosition = getIntent().getIntExtra("tabPosition", 0);
        initViews(savedInstanceState);
        initData();
    }

    private void initViews(Bundle savedInstanceState) {
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        rootLayout = (FrameLayout) findViewById(R.id.rl_parent);

        pageFragmentFactory = new DownloadTabManager(this);
        List<Fragment> fragmentList;
        // A fresh start builds the tab fragments anew. On recreation, showTab gets the saved index
        // and tabPosition is set to it, so the matching tab is added as the selected one.
        if (savedInstanceState == null) {
            fragmentList = pageFragmentFactory.createTabFragments();
        } else {
            int savedTab = savedInstanceState.getInt("fragment_save_state_hidden", 0);
            fragmentList = pageFragmentFactory.showTab(savedTab);
            tabPosition = savedTab;
        }
        fragments = fragmentList;

        tabLayout = (MyTabLayout) findViewById(R.id.tb_title);
        DeviceInfo deviceInfo = DeviceInfo.getInstance(this);
        // The indicator is one fifteenth of the screen width, so a 1080 px screen gives 72 px.
        tabLayout.setIndicatorWidth((int) (deviceInfo.getScreenWidth() / 15.0f));
        tabLayout.addOnTabSelectedListener(new MyTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(MyTabLayout.Tab tab) {
                // Tabs are told apart by their text, so these strings must match the labels added
                // below exactly.
                if ("已下载".equals(tab.getText())) {
                    selectedTabIndex = pageFragmentFactory.switchTab(0, selectedTabIndex, fragments);
                } else if ("下载中".equals(tab.getText())) {
                    selectedTabIndex = pageFragmentFactory.switchTab(1, selectedTabIndex, fragments);
                }
            }

            @Override
            public void onTabUnselected(MyTabLayout.Tab tab) {
                // Not used...
            }

            @Override
            public void onTabReselected(MyTabLayout.Tab tab) {
                // Not used...
            }
        });

        // Only 0 and 1 are handled, so any other tabPosition adds no tabs at all.
        if (tabPosition == 0) {
            tabLayout.addTab(tabLayout.newTab().setText("已下载"), true);
            tabLayout.addTab(tabLayout.newTab().setText("下载中"), false);
        } else if (tabPosition == 1) {
            tabLayout.addTab(tabLayout.newTab().setText("已下载"), false);
            tabLayout.addTab(tabLayout.newTab().setText("下载中"), true);
        }
    }

    private void initData() {


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initViews under the same key; until a tab has been selected this value is
        // -1.
        outState.putInt("fragment_save_state_hidden", selectedTabIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

}
