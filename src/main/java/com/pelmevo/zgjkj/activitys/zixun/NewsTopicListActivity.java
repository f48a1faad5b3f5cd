/*
 * Opens a topic page for one ColumnBean. start puts the bean into the intent under ColumnBean's
 * class name, and onCreate reads it back with the same key. It shows the bean in a single
 * ColumnDefaultFragment page of a ViewPager, and the back control finishes the activity.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.fragments.zixun.ColumnDefaultFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题界面
 */
public class NewsTopicListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The bean travels as a Serializable extra, which is how onCreate's getSerializableExtra reads
     * it back.
     */
    public static void start(Context context, ColumnBean bean) {
        Intent intent = new Intent(context, NewsTopicListActivity.class);
        intent.putExtra(ColumnBean.class.getName(), bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_topic_list);

        //状态栏背景设为白色，使用深色字体
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        findViewById(R.id.tv_back).setOnClickListener(this);
        ViewPager viewPager = findViewById(R.id.vp_content);

        ColumnBean bean = (ColumnBean) getIntent().getSerializableExtra(ColumnBean.class.getName());
        ColumnDefaultFragment fragment = ColumnDefaultFragment.newInstance(bean);

        // The adapter gets a one-element list, so the pager has a single page holding this
        // column's content.
        List<Fragment> list = new ArrayList<>();
        list.add(fragment);
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), list));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
