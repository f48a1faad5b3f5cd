/*
 * Shows a single-page fans list: the title bar's left button closes the screen and the title is
 * set to the fans caption. The "memcard" intent extra goes into a FollowsFunsFragment's arguments
 * together with "follow_funs" set to "funs". That fragment is the only page of a ViewPager backed
 * by FragmentTabAdapter.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter;
import com.pelmevo.zgjkj.fragments.my.FollowsFunsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFunListActivity extends BaseActivity {

    /**
     * Holds one fragment, the fans list.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_funs_list);
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white), true);
        ViewPager vp_follows_fans = (ViewPager) this.findViewById(R.id.view_pager);
        LinearLayout tvLeft = (LinearLayout) findViewById(R.id.tvLeft);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("粉丝");
        // Null when the extra is missing, and then passed on as null.
        String memcard = getIntent().getStringExtra("memcard");
        FollowsFunsFragment funsFragment = new FollowsFunsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("follow_funs", "funs");
        bundle.putString("memcard", memcard);
        // Arguments are set before the fragment is handed to the adapter, so they are in place
        // when it is created.
        funsFragment.setArguments(bundle);
        fragments.add(funsFragment);
        vp_follows_fans.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
    }
}
