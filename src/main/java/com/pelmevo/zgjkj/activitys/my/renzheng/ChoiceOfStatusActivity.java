/*
 * Lets the user pick an identity from the options in a MemberAuthDic passed in the intent, shown
 * as a vertical list. Tapping an option opens CompletionCertificationActivity with that option's
 * code. The activity registers with EventBus in onCreate and unregisters in onDestroy. It closes
 * itself when a CompletionCertificationEvent arrives on the main thread.
 */
package com.pelmevo.zgjkj.activitys.my.renzheng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.usercenter.ChoiceStatusAdapter;
import com.pelmevo.zgjkj.beans.usercenter.MemberAuthDic;
import com.pelmevo.zgjkj.eventbusclick.CompletionCertificationEvent;
import com.ypy.eventbus.EventBus;

import java.util.List;

/**
 * 功能描述：选择身份
 **/
public class ChoiceOfStatusActivity extends BaseActivity implements View.OnClickListener{

    private TextView titleText;
    private RecyclerView listView;
    private MemberAuthDic memberAuthDic;
    /**
     * Taken from memberAuthDic.getDatas().getContent().getOptions() and handed to the adapter as
     * its data.
     */
    private List<MemberAuthDic.DatasBean.Content.ContentOptions> options;

    public static void start(Context context, MemberAuthDic memberAuthDic){
        Intent intent = new Intent(context, ChoiceOfStatusActivity.class);
        intent.putExtra("memberAuthDic", memberAuthDic);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choiceof_status);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        EventBus.getDefault().register(this);
        // setupAdapter reads the options from this object, so the extra must be present with its
        // datas and content filled in.
        memberAuthDic = (MemberAuthDic)getIntent().getSerializableExtra("memberAuthDic");
        // initRecyclerView assigns listView, so it must run before setupAdapter sets the adapter
        // on it.
        initRecyclerView();
        setupAdapter();
    }

    private void setupAdapter() {
        options = memberAuthDic.getDatas().getContent().getOptions();
        ChoiceStatusAdapter adapter = new ChoiceStatusAdapter(this, options);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The option is fetched from the adapter at the clicked position, and only its
                // code is passed on, together with false.
                MemberAuthDic.DatasBean.Content.ContentOptions options = (MemberAuthDic.DatasBean.Content.ContentOptions)adapter.getItem(position);
                CompletionCertificationActivity.launch(ChoiceOfStatusActivity.this, false, options.getCode());
            }
        });
        listView.setAdapter(adapter);
    }

    private void initRecyclerView() {
        listView = (RecyclerView) findViewById(R.id.rv_choice_of_status_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        initTitleBar();
    }

    private void initTitleBar() {
        findViewById(R.id.actionbar_back).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.actionbar_text);
        titleText.setText("选择身份");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionbar_back) {
            finish();
        }
    }

    /**
     * 完善认证信息提交成功
     */
    public void onEventMainThread(CompletionCertificationEvent event) {
        // EventBus calls this on the main thread because of the onEventMainThread name. Once the
        // certification submission succeeds, this screen is closed.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
