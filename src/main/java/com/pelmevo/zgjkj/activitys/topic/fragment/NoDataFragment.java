package com.pelmevo.zgjkj.activitys.topic.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.fragments.BaseFragment;

/** The only page of a topic that has no modules: an empty-state text. */
public class NoDataFragment extends BaseFragment {

    public static NoDataFragment newInstance() {
        return new NoDataFragment();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.layout_empty);
        ((TextView) findView(R.id.tv_empty)).setText("暂无数据");
    }
}
