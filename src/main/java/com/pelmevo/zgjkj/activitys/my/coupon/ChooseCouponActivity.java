/*
 * Shows a list of coupons passed in by the calling activity and hands that list back when the
 * screen closes. start() sends the list as a serializable extra and waits for a result. onCreate
 * reads it back and copies it into the adapter's list. finish() returns that list with result code
 * 1.
 */
package com.pelmevo.zgjkj.activitys.my.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseCouponActivity extends BaseActivity implements View.OnClickListener {

    private SwipeMenuRecyclerView recyclerView;
    private ZhikuSecondListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<ZhikuSecondListBean> couponList = new ArrayList<>();
    /**
     * List received from the caller; null when the extra is absent.
     */
    private List<ZhikuSecondListBean> selectedCoupons;

    public static void start(Activity context, List<ZhikuSecondListBean> selectedCoupons) {
        Intent intent = new Intent(context, ChooseCouponActivity.class);
        // The cast requires the list to be a Serializable implementation such as ArrayList,
        // otherwise it throws.
        intent.putExtra("DataList", (Serializable) selectedCoupons);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coupon);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        setPageName("选择优惠券界面");
        selectedCoupons = (List<ZhikuSecondListBean>) getIntent().getSerializableExtra("DataList");

        initViews();
        refreshList();
    }

    private void initViews() {
        initListeners();

        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps this couponList reference, so refreshList changes the same list
        // instead of replacing it.
        adapter = new ZhikuSecondListAdapter(this, couponList);
        adapter.bindToRecyclerView(recyclerView);
    }

    private void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);

        TextView tvtitle = (TextView) findViewById(R.id.tv_title);
        tvtitle.setText("选择优惠券");
    }

    private void refreshList() {
        // Copying rather than reassigning keeps the adapter's reference valid; a null selection
        // leaves the list empty.
        couponList.clear();
        if (selectedCoupons != null)
            couponList.addAll(selectedCoupons);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Reuses the launching intent, so its original extras travel back with the result. Every
        // close that goes through finish(), including the back button, returns the current list.
        Intent intent = getIntent();
        intent.putExtra("DataList", (Serializable) couponList);
        setResult(1, intent);
        super.finish();
    }
}
