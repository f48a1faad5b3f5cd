/*
 * Hosts a single recommendation fragment in fl_recommend_fragment under a white status bar. The
 * title bar shows 健康号, and its back button finishes the activity.
 */
package com.pelmevo.zgjkj.activitys.zs;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.fragments.zhongshuo.ZhongShuoRecommendFragment;

public class ZhongshuoRecommendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongshuo_recommend);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        initFragment();
    }

    private void initFragment() {
        initViews();
        // The fragment is added only when the container is empty; after the activity is recreated,
        // the fragment manager has already restored the earlier fragment, and adding another would
        // stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_recommend_fragment) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_recommend_fragment, new ZhongShuoRecommendFragment());
            fragmentTransaction.commit();
        }
    }

    private void initViews() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_zhongyue_name)).setText("健康号");
    }
}
