/*
 * Opens a page that lists the documents under one label. start checks its arguments and sends the
 * label as a serializable extra, and onCreate reads it back and sets the title from it. It then
 * adds a ZhikuLabelDocListFragment, which receives the label in its arguments and does the
 * listing.
 */
package com.pelmevo.zgjkj.activitys.wk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean;
import com.pelmevo.zgjkj.fragments.zhiku.ZhikuLabelDocListFragment;
import com.pelmevo.zgjkj.utils.Logger;

/**
 * 智库 标签下面 文档列表
 */
public class ZhikuLabelDocListActivity extends BaseActivity implements View.OnClickListener{
    /**
     * 当前标签对象
     */
    private ZhikuDocItemBean.LabelBean label;
    /**
     * 标题
     */
    private TextView titleView;
    private ZhikuLabelDocListFragment docFragment;
    private LinearLayout backView;

    /**
     * With a null context or label the call only logs an error and returns, so no page opens.
     */
    public static void start(Context context, ZhikuDocItemBean.LabelBean label) {
        if (context == null || label==null) {
            Logger.logError("参数错误");
            return;
        }
        Intent intent = new Intent(context, ZhikuLabelDocListActivity.class);
        intent.putExtra("LabelBean", label);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiku_lable_doc_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("智库-智库标签文档列表界面");

        label = (ZhikuDocItemBean.LabelBean) getIntent().getSerializableExtra("LabelBean");
        // Without the extra there is nothing to list, so the page shows a toast and closes before
        // any view or fragment is set up.
        if (label == null) {
            showToast("参数错误");
            finish();
            return;
        }
        initViews();
        docFragment = new ZhikuLabelDocListFragment();
        Bundle bundle = new Bundle();
        // This argument key is spelled "LableBean", unlike the intent extra "LabelBean".
        // IsViewPager is passed as false.
        bundle.putSerializable("LableBean", label);
        bundle.putBoolean("IsViewPager",false);
        docFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!docFragment.isAdded()) {
            transaction.add(R.id.activity_zhiku_doclabellist_parent, docFragment);
        }
        // commitAllowingStateLoss commits even after the activity state has been saved, accepting
        // that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        // Relies on label being non-null, which onCreate checks before calling this.
        titleView.setText(label.getTitle());
        backView = (LinearLayout) findViewById(R.id.back);
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
