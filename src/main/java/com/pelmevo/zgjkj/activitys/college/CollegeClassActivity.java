/*
 * Hosts one content list chosen by the int ClassTypeKey extra and passes fragment handling to
 * ShareTabsHelper. Types 0 to 3 set the titles documents, videos, zone and journals, and any other
 * value leaves the title unset. A fresh start builds the fragments and shows the one for
 * classType; after recreation, classType comes back from the saved state and selectTab supplies
 * the fragments instead. onSaveInstanceState writes classType under the same key onCreate reads.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.utils.ShareTabsHelper;

import java.util.List;

/**
 * 课程列表类
 */
public class CollegeClassActivity extends BaseActivity implements View.OnClickListener {
    private List<Fragment> fragmentList;
    private ShareTabsHelper fragmentManagerHelper;
    private FrameLayout rootLayout;
    private RelativeLayout backLayout;
    private TextView titleView;
    private int classType = 0;

    public static void launch(Context context, int classType){
        Intent intent = new Intent(context, CollegeClassActivity.class);
        intent.putExtra("ClassTypeKey", classType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colloege_class);
        // Defaults to 0 (documents) when the extra is absent.
        classType = getIntent().getIntExtra("ClassTypeKey", 0);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white), true);
        initViews();

        fragmentManagerHelper = new ShareTabsHelper(this);
        if(savedInstanceState == null){
            fragmentList = fragmentManagerHelper.createFragments();
            fragmentManagerHelper.switchFragment(classType, -1, fragmentList);
        }else{
            // initViews already ran with the intent's value, so the title uses that value even
            // when this restored one picks the fragments.
            classType = savedInstanceState.getInt("fragment_save_state_hidden", 0);
            fragmentList = fragmentManagerHelper.selectTab(classType);
            fragmentManagerHelper.switchFragment(classType,-1, fragmentList);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fragment_save_state_hidden", classType);
    }

    private void initViews(){
        rootLayout = (FrameLayout) findViewById(R.id.rl_parent);
        backLayout = (RelativeLayout) findViewById(R.id.iv_back);//返回按钮
        titleView = (TextView) findViewById(R.id.tv_subscrib_click);
        backLayout.setOnClickListener(this);
        switch (classType){
            case 0:
                titleView.setText("文档");
                break;
            case 1:
                titleView.setText("视频");
                break;
            case 2:
                titleView.setText("专区");
                break;
            case 3:
                titleView.setText("期刊");
                break;
        }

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
