/*
 * Shows a two-tab screen of followed users and followed topics for the member card passed in the
 * intent, and switches the header text, search button and add-row target with the tab. onCreate
 * reads the "memcard" and "isFollows" extras, looks up views, builds both fragments into a
 * ViewPager, then wires the click listeners. currentTab is written at startup and on tab
 * selection, and onClick reads it to choose which screen the add row opens.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.usercenter.ui.search.SearchActivity;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.topic.TopicActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhongshuoHaoMore2Activity;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter;
import com.pelmevo.zgjkj.fragments.my.FollowsFunsFragment;
import com.pelmevo.zgjkj.fragments.my.MyFollowTopicFragment;
import com.pelmevo.zgjkj.weight.zixunitemview.CustomTableLayoutFollows;

import java.util.ArrayList;
import java.util.List;

public class FollowsFunsActivity extends BaseActivity implements View.OnClickListener {

    private TextView userTypeText;
    private List<String> tabTitles;
    private CustomTableLayoutFollows tabLayout;
    private RelativeLayout addTopicLayout;
    private ImageButton searchButton;
    private ViewPager viewPager;
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    private String memCard;
    /**
     * Index of the shown page, 0 for users and 1 for topics.
     */
    private int currentTab;
    /**
     * Defaults to true, so the users tab opens when the intent lacks "isFollows".
     */
    private boolean followsSelected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfollws_funs);
        userTypeText = (TextView) findViewById(R.id.tv_user_type);
        addTopicLayout = (RelativeLayout) findViewById(R.id.rl_to_add_topic);
        searchButton = (ImageButton) findViewById(R.id.search_user_bt);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        tabTitles = new ArrayList<>();
        tabTitles.add("用户");
        tabTitles.add("主题");
        // Both extras must be read before initPages, which passes memCard to both fragments and
        // uses followsSelected to pick the starting tab.
        memCard = getIntent().getStringExtra("memcard");
        followsSelected = getIntent().getBooleanExtra("isFollows", true);
        // Must run before initPages, which sets the adapter on viewPager and, through
        // updateTypeLabel, uses the userTypeText and searchButton views looked up above.
        findViews();
        initPages();
        bindClickListeners();
    }

    private void bindClickListeners() {
        addTopicLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    private void findViews() {
        tabLayout = (CustomTableLayoutFollows) findViewById(R.id.customtablelayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ((LinearLayout) findViewById(R.id.back_img))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initPages() {
        // Fragment order fixes the tab indices: position 0 is the user list, flagged with
        // "follow_funs" = "follow", and position 1 is the topic list, matching the order of
        // tabTitles.
        Fragment followsFunsFragment = new FollowsFunsFragment();
        Bundle args = new Bundle();
        args.putString("follow_funs", "follow");
        args.putString("memcard", memCard);
        followsFunsFragment.setArguments(args);
        fragments.add(followsFunsFragment);

        MyFollowTopicFragment topicFragment = MyFollowTopicFragment.newInstance(memCard);
        fragments.add(topicFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter because setupTabs links tabLayout to viewPager and builds the tabs
        // from pagerAdapter.
        setupTabs();

        // The "isFollows" extra picks the starting tab: users (0) or topics (1)
        if (followsSelected) {
            currentTab = 0;
            viewPager.setCurrentItem(currentTab);
            searchButton.setVisibility(View.VISIBLE);
        } else {
            currentTab = 1;
            viewPager.setCurrentItem(currentTab);
            searchButton.setVisibility(View.GONE);
        }
        updateTypeLabel(currentTab);
    }

    private void setupTabs() {
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setCustomTablelayout(new CustomTableLayoutFollows.TabViewListener() {

            @Override
            public void onTabIndexSelected(int index) {
                viewPager.setCurrentItem(index);
                // Keeping currentTab in step here lets onClick open the matching add screen after
                // a tab switch.
                currentTab = index;
                updateTypeLabel(index);
            }

            @Override
            public void bindTabView(TextView textView, View mBottomLine, int i) {
                // i indexes tabTitles, so the title list needs an entry for each fragment in the
                // adapter.
                textView.setText(tabTitles.get(i));
                tabLayout.styleIndicator(textView, mBottomLine);
            }
        });
        tabLayout.setupTabs(pagerAdapter, true);
    }

    private void updateTypeLabel(int position) {
        if (position == 0) {
            userTypeText.setText("发现你喜欢的作者");
            searchButton.setVisibility(View.VISIBLE);
        } else {
            userTypeText.setText("发现你喜欢的主题");
            searchButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add row and the search button are given this listener, so any other id means
        // the search button.
        if (v.getId() == R.id.rl_to_add_topic) {
            if (currentTab == 0) {
                Intent intent = new Intent(this, ZhongshuoHaoMore2Activity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TopicActivity.class);
                // Math.random() lies in [0, 1), so the cast yields 0 to 9; for example 0.73 × 10 =
                // 7.3 becomes 7.
                intent.putExtra("count", (int) (Math.random() * 10));
                startActivity(intent);
            }
        } else {
            Intent searchIntent = new Intent(this, SearchActivity.class);
            startActivity(searchIntent);
        }
    }
}
