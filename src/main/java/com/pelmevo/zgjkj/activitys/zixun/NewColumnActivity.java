/*
 * Lets the user choose which news columns they subscribe to. Rows flagged 1 in ColumnDao fill a
 * four-column grid of chosen columns, and rows flagged 0 fill a sectioned grid grouped by fid,
 * with one tab per group. A tap moves a ColumnBean between myChannels and otherChannels and
 * rebuilds both adapters: in edit mode a tap on a chosen item removes it, otherwise it opens that
 * column. The tab strip and the sectioned grid are kept in step by two listeners, each of which
 * detaches the other while it acts. On leaving, the chosen names are compared with the starting
 * sequence, and flags and positions are written back only if they differ.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.ColumnAdapter;
import com.pelmevo.zgjkj.adapters.ColumnAdapter2;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.data2.ColumnDao;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.weight.GridSpacingItemDecoration;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewColumnActivity extends BaseActivity implements View.OnClickListener {
    private MyTextView clickTipsView;
    private RecyclerView otherChannelList;
    private ColumnAdapter mineAdapter;
    private ColumnAdapter2 otherAdapter;
    /**
     * Chosen columns in display order; taps move these same objects to and from otherChannels.
     */
    private List<ColumnBean> myChannels;
    private TextView editButton;
    /**
     * Set by the edit button; it makes a tap on a chosen column remove it instead of opening it.
     */
    private boolean editMode;
    private List<ColumnBean> otherChannels = new ArrayList<>();
    private ColumnDao channelDb;
    /**
     * Chosen names joined with no separator at start, e.g. "AB" for columns A then B, unless the
     * "columnstr" extra replaces it; compared with currentOrder to detect a change.
     */
    private StringBuffer originalOrder = new StringBuffer();
    private final StringBuffer currentOrder = new StringBuffer();
    private MyTabLayout tabLayout;
    private AppBarLayout appBar;
    private TextView recommendView;
    private TabSelectListener tabSelectListener = new TabSelectListener();
    private ChannelScrollListener scrollListener = new ChannelScrollListener();
    /**
     * One representative bean per distinct fid, sorted by fsqn; index i here matches tab i.
     */
    private List<ColumnBean> tabColumns;
    /**
     * Flattened rows behind otherAdapter: group 0's items, then a title row and the items for each
     * later group, then a trailing placeholder. The span lookup and both listeners index into it.
     */
    private List<ColumnBean> displayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_column);
        editButton = findViewById(R.id.bt_edit);
        editButton.setOnClickListener(this);
        appBar = findViewById(R.id.appBar);
        //状态栏背景设为白色，使用深色字体
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("栏目定制页面");
        // Must run before refreshAdapters, which uses the adapters and tab layout created here.
        initViews();
        recommendView = findViewById(R.id.recommend_view);
        //我的栏目view点击事件
        findViewById(R.id.mine_channel_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("点击了----");
            }
        });
        channelDb = new ColumnDao(this);
        //已选择的栏目列表
        myChannels = channelDb.findByFlag(1);
        //其他栏目列表
        otherChannels = channelDb.findByFlag(0);
        for (int i = 0; i < myChannels.size(); i++) {
            originalOrder.append(myChannels.get(i).getName());
        }
        // A non-empty extra replaces the computed baseline, so change detection compares against
        // the caller's string.
        String columnstr = getIntent().getStringExtra("columnstr");
        if (!TextUtils.isEmpty(columnstr)){
            originalOrder = new StringBuffer();
            originalOrder.append(columnstr);
        }
        refreshAdapters();
    }
    /**
     * setupTabs must run before buildDisplayList because buildDisplayList reads tabColumns.
     */
    private void refreshAdapters() {
        //已选列表设置数据
        mineAdapter.setColumns(myChannels);
        //更新tab标签序列
        setupTabs();
        //全部栏目按分板块显示
        otherAdapter.setColumns(buildDisplayList());
    }
    /**
     * 设置tablayout的标签，默认选中第一个
     */
    private void setupTabs() {
        // Holds fids as strings so contains() removes duplicate groups; groups found only among
        // chosen columns still get a tab, and the sort below sets the final order.
        List<String> temp = new ArrayList<>();
        tabColumns = new ArrayList<>();
        for (ColumnBean channel : otherChannels) {
            if (!temp.contains(String.valueOf(channel.getFid()))) {
                temp.add(String.valueOf(channel.getFid()));
                tabColumns.add(channel);
            }
        }
        for (ColumnBean channel : myChannels) {
            if (!temp.contains(String.valueOf(channel.getFid()))) {
                temp.add(String.valueOf(channel.getFid()));
                tabColumns.add(channel);
            }
        }
        Collections.sort(tabColumns, (o1, o2) -> o1.getFsqn().compareTo(o2.getFsqn()));
        for (int i = 0; i < tabColumns.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabColumns.get(i).getFname()), i == 0);
        }
    }
    private List<ColumnBean> buildDisplayList(){
        displayList = new ArrayList<>();
        // Group 0 gets no title row and no empty placeholder, so its items sit directly at the top
        // of the grid.
        List<ColumnBean> tempList = getAllChannelsForTab(0);
        displayList.addAll(tempList);
        if(tabColumns != null && tabColumns.size() > 1) {
            //从第二个tab开始，前面添加标题
            for (int i = 1; i < tabColumns.size(); i++) {
                ColumnBean column = tabColumns.get(i);
                ColumnBean titleColumn = new ColumnBean();
                titleColumn.setFid(column.getFid());
                titleColumn.setSubTitle(true);
                titleColumn.setFname(column.getFname());
                // The title row carries only fid and fname, so TabSelectListener finds it as the
                // first displayList entry with that fid.
                displayList.add(titleColumn);
                //添加标题下面对应的列表
                displayList.addAll(getChannelsForTab(i));
            }
        }
        //占位数据
        ColumnBean tempColumn = new ColumnBean();
        tempColumn.setNoTab(true);
        // Trailing row flagged noTab, which the span lookup widens to a full row.
        displayList.add(tempColumn);
        return displayList;
    }

    /**
     * 获取tab的详情数据
     */
    private List<ColumnBean> getChannelsForTab(int position){
        List<ColumnBean> list = new ArrayList<>();
        ColumnBean bean = tabColumns.get(position);
        // Only otherChannels is searched, so a group whose columns are all chosen yields just the
        // noData placeholder.
        for (ColumnBean channel : otherChannels) {
            if (String.valueOf(channel.getFid()).equals(String.valueOf(bean.getFid()))) {
                // Resets isSubTitle on real items so the span lookup gives them one cell, not a
                // full row.
                channel.setSubTitle(false);
                list.add(channel);
            }
        }
        if(list.size() != 0){
            Collections.sort(list, (o1, o2) -> o1.getSqn().compareTo(o2.getSqn()));
        }else{
            ColumnBean tempColumn=new ColumnBean();
            tempColumn.setNoData(true);
            list.add(tempColumn);
        }
        return list;
    }

    /**
     * 获取栏目平铺的数据，不要显示没有数据的列表
     */
    private List<ColumnBean> getAllChannelsForTab(int position){
        List<ColumnBean> list = new ArrayList<>();
        // Same filter as getChannelsForTab but with no flag reset and no placeholder, so an empty
        // first group adds no rows.
        ColumnBean bean = tabColumns.get(position);
        for (ColumnBean channel : otherChannels) {
            if (String.valueOf(channel.getFid()).equals(String.valueOf(bean.getFid()))) {
                list.add(channel);
            }
        }
        //字段排序，防止乱序
        Collections.sort(list, (o1, o2) -> o1.getSqn().compareTo(o2.getSqn()));
        return list;
    }
    private void initViews() {
        //关闭当前页面
        findViewById(R.id.back_image).setOnClickListener(this);
        clickTipsView = findViewById(R.id.click_tips_tv);
        tabLayout = findViewById(R.id.indicator_tab);
        // Indicator is one fifteenth of the screen width, e.g. 72 px on a 1080 px screen.
        tabLayout.setIndicatorWidth((int) (DeviceInfo.getInstance(this).getScreenWidth() / 15.0f));
        tabLayout.setIndicatorColors(Color.parseColor("#FF0C95FF"), Color.parseColor("#FF02D191"));
        tabLayout.setmTabTextSize(ScreenUtils.dpToPx(this, 14.0f));
        tabLayout.setTabTextSelectedSize(ScreenUtils.dpToPx(this, 16.0f));
        tabLayout.addOnTabSelectedListener(tabSelectListener);
        TextView titleTextView = (TextView) findViewById(R.id.title_String_text);
        titleTextView.setText("栏目订阅");
        RecyclerView mineView = (RecyclerView) findViewById(R.id.mine_channel_list_view);
        //已选栏目使用4列网格布局
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mineView.setLayoutManager(manager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(DeviceInfo.dpToPx(this, 13.0f), false);
        itemDecoration.setFooterCount(0);
        mineView.addItemDecoration(itemDecoration);
        //已选择的栏目
        mineAdapter = new ColumnAdapter();
        mineView.setAdapter(mineAdapter);
        //已选择的栏目的点击事件
        mineAdapter.setOnColumnClickListener(new ColumnAdapter.ColumnClickListener() {
            @Override
            public void onColumnClick(ColumnBean channel, int position) {
                // In edit mode a non-fixed column goes to the end of otherChannels, and
                // displayList is rebuilt so it appears under its group.
                if (editMode) {
                    //固定栏目无法删除
                    if (channel.isFixed()) {
                        return;
                    }
                    myChannels.remove(channel);
                    mineAdapter.setColumns(myChannels);
                    otherChannels.add(channel);
                    otherAdapter.setColumns(buildDisplayList());
                } else {
                    // Outside edit mode any reordering is saved, then the tapped name is returned;
                    // setResult(1, intent) below replaces the RESULT_CANCELED, since the last call
                    // before finish wins.
                    for (int i = 0; i < myChannels.size(); i++) {
                        currentOrder.append(myChannels.get(i).getName());
                    }
                    if (originalOrder.toString().equals(currentOrder.toString())) {
                        setResult(RESULT_CANCELED);
                    } else {
                        saveChannelOrder();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("selectChannel",channel.getName());
                    setResult(1, intent);
                    finish();
                }
            }
        });
        //全部其他栏目列表
        otherChannelList = findViewById(R.id.other_channel_list_view);
        GridLayoutManager otherManager = new GridLayoutManager(this, 4);
        otherManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //占用4个单位，就是占满一行，设置了标题、空tab和空数据时占满这一行
                if (displayList.get(position).isSubTitle()||displayList.get(position).isNoTab()||displayList.get(position).isNoData()){
                    return 4;
                }else{
                    return 1;
                }
            }
        });
        otherChannelList.setLayoutManager(otherManager);
        GridSpacingItemDecoration otherItemDecoration = new GridSpacingItemDecoration(DeviceInfo.dpToPx(this, 13.0f), false);
        otherItemDecoration.setFooterCount(0);
        otherChannelList.addItemDecoration(itemDecoration);
        //全部栏目列表
        otherAdapter = new ColumnAdapter2(otherChannelList);
        otherChannelList.setAdapter(otherAdapter);
        //全部栏目列表点击事件
        otherAdapter.setOnItemClickListener(new ColumnAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(ColumnBean channel, int position) {
                //点击后，数据添加到我的栏目里
                otherChannels.remove(channel);
                otherAdapter.setColumns(buildDisplayList());
                myChannels.add(channel);
                mineAdapter.setColumns(myChannels);
            }
        });
        //添加栏目列表的监听，动态按顺序设置tablayout选中样式的tab
        otherChannelList.addOnScrollListener(scrollListener);
    }
    /**
     * 设置列表的滚动事件
     */
    private class ChannelScrollListener extends RecyclerView.OnScrollListener{

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Detached so that selecting the tab matching the scroll does not make
            // TabSelectListener scroll the list again; it is reattached below.
            tabLayout.removeOnTabSelectedListener(tabSelectListener);
            Log.d("TAG","onScrolled 滚动");
            GridLayoutManager layoutManager  =(GridLayoutManager) recyclerView.getLayoutManager();
            //第一个可见view的position位置
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            //最后一个完全可见view的position位置
            int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
            RecyclerView.ViewHolder view = recyclerView.findViewHolderForLayoutPosition(lastItem);
            //可滚动的总高度
            int total = recyclerView.computeVerticalScrollRange();
            //将adapters的list（positions中包含了每个item的数据描述）中的第一个数据拿到
            ColumnBean columnBean = displayList.get(firstItem);
            String name = columnBean.getName();
            //当前数据所属板块的fid
            Integer fid = columnBean.getFid();
            Log.d("TAG","设置：fname："+columnBean.getFname()+" fid:"+fid+" name:"+name);
            for (int i = 0; i < tabColumns.size(); i++) {
                ColumnBean temp = tabColumns.get(i);
                //对比当前的tab数据fid查找对应的tabLayout中的view，然后选中
                if (temp.getFid().equals(columnBean.getFid())) {
                    Log.d("TAG","选中 fname："+temp.getFname()+" fid:"+temp.getFid()+" name:"+temp.getName());
                    tabLayout.selectTab(tabLayout.getTabAt(i),true);
                    tabLayout.addOnTabSelectedListener(tabSelectListener);
                    break;
                }
            }
            tabLayout.addOnTabSelectedListener(tabSelectListener);
        }
    }
    /**
     * tab切换事件
     */
    private class TabSelectListener implements MyTabLayout.TabSelectedListener {
        @Override
        public void onTabSelected(MyTabLayout.Tab tab) {
            //切换tab时去掉列表的滚动事件
            otherChannelList.removeOnScrollListener(scrollListener);
            // setupTabs runs before buildDisplayList, so on the first refresh displayList can
            // still be null when a tab is selected.
            if (tabColumns == null||displayList == null) {
                otherChannelList.addOnScrollListener(scrollListener);
                return;
            }
            //当tab切换时关闭appbarlayout
            appBar.setExpanded(false);
            //选中的tab数据
            ColumnBean data = tabColumns.get(tab.getPosition());
            if (otherChannelList.getLayoutManager() != null) {
                //当选中第一个tab时，将全部栏目数据的位置直接滑到顶部
                if(tab.getPosition() == 0){
                    GridLayoutManager layoutManager = (GridLayoutManager) otherChannelList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(0,0);
                    otherChannelList.addOnScrollListener(scrollListener);
                    return;
                }
                boolean flag = false;
                //遍历平铺列表的数据中所有fid对应的位置position，将相对应的位置滑动到顶部
                for (int i = 0; i < displayList.size(); i++) {
                    ColumnBean temp = displayList.get(i);
                    if (data.getFid().equals(temp.getFid())) {
                        GridLayoutManager layoutManager = (GridLayoutManager) otherChannelList.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i,-50);
                        flag = true;
                        break;
                    }
                }
                // No row has that fid, so the list falls back to the top.
                if (!flag) {
                    GridLayoutManager layoutManager = (GridLayoutManager) otherChannelList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(0,0);
                }
            }
            otherChannelList.addOnScrollListener(scrollListener);
        }

        @Override
        public void onTabUnselected(MyTabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(MyTabLayout.Tab tab) {

        }
    }

    @Override
    public void onBackPressed() {
        // The joined names change when order changes, e.g. A,B reordered to B,A gives "BA" against
        // "AB".
        for (int i = 0; i < myChannels.size(); i++) {
            currentOrder.append(myChannels.get(i).getName());
        }
        if (originalOrder.toString().equals(currentOrder.toString())) {
            setResult(RESULT_CANCELED);
        } else {
            saveChannelOrder();
            // Result 1 is returned only after saving; an unchanged sequence returns
            // RESULT_CANCELED.
            setResult(1);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.bt_edit:
                // The mode is read from the button label: "编辑" means not editing, so this tap
                // enters edit mode.
                if ("编辑".equals(editButton.getText().toString())) {
                    clickTipsView.setText("拖拽可以排序");
                    clickTipsView.setVisibility(View.INVISIBLE);
                    editButton.setText("完成");
                    editMode = true;
                    mineAdapter.setEditMode(true);
                } else {
                    clickTipsView.setText("点击进入频道");
                    clickTipsView.setVisibility(View.VISIBLE);
                    editButton.setText("编辑");
                    editMode = false;
                    mineAdapter.setEditMode(false);
                }
                break;
        }
    }

    private void saveChannelOrder() {
        for (int i = 0; i < myChannels.size(); i++) {
            myChannels.get(i).setFlag(1);
            // Positions count down, so three chosen columns get 2, 1 and 0, and the first item
            // gets the highest.
            myChannels.get(i).setPosition(myChannels.size() - 1 - i);
            channelDb.saveAlt(myChannels.get(i));
        }
        for (int i = 0; i < otherChannels.size(); i++) {
            // Unchosen columns get flag 0 and keep their stored position.
            otherChannels.get(i).setFlag(0);
            channelDb.saveAlt(otherChannels.get(i));
        }
    }
}
