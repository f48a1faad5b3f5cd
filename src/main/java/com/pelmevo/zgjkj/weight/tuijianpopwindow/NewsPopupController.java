/*
 * Builds and drives a two-page popup for one news item. The constructor inflates a root frame, a
 * first page with a detail entry and a block entry, and a second page listing the item's keywords.
 * Clicks on the block entry and the back title switch the visible page, while choosing the detail
 * entry or a keyword notifies the optional ItemClickListener and closes the popup. show creates a
 * TuijianPopupWindow once, hands it the shared root view and the anchor, and resets to the first
 * page before showing. onClick and onItemClick both dismiss popupWindow, so they rely on show
 * having already run.
 */
package com.pelmevo.zgjkj.weight.tuijianpopwindow;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.ZiXunPopAdapter;
import com.pelmevo.zgjkj.beans.TuijianNewsKeyWords;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.hys.utils.DeviceUtils;

import java.util.List;

public class NewsPopupController implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private final NewTopBean4001.DatasBean data;
    private final Activity activity;
    private final FrameLayout contentView;
    private final LinearLayout mainPage;
    private final LinearLayout keywordPage;
    private ItemClickListener itemClickListener;
    private TuijianPopupWindow popupWindow;

    public NewsPopupController(Activity context, NewTopBean4001.DatasBean data) {

        this.activity = context;
        this.data = data;
        List<TuijianNewsKeyWords.InterestedBean> keywords = data.getKeywords();
        LayoutInflater inflater = LayoutInflater.from(context);
        //根布局，内含两个页面
        contentView = (FrameLayout) inflater.inflate(R.layout.layout_zixun_pop_parent, null);
        //第1个页面：item_bgxq 和 item_pingbi 两项
        mainPage = (LinearLayout) inflater.inflate(R.layout.layout_zixun_pop_one, null);
        LinearLayout bgxq = mainPage.findViewById(R.id.item_bgxq);
        LinearLayout pingbi = mainPage.findViewById(R.id.item_pingbi);
        //没有关键字时隐藏屏蔽项
        if (keywords == null || keywords.size() <= 0) {
            // Hiding the block entry when there are no keywords leaves no way to reach the second
            // page.
            pingbi.setVisibility(View.GONE);
        }
        //第2个页面：关键字列表
        keywordPage = (LinearLayout) inflater.inflate(R.layout.layout_zixun_pop_two, null);
        LinearLayout backTitle = keywordPage.findViewById(R.id.zxpop_title_back);
        RecyclerView pingbiList = keywordPage.findViewById(R.id.zxpop_pb_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        pingbiList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The same keyword list, even when it is null or empty, backs the second page's adapter,
        // and its item clicks come back to onItemClick.
        ZiXunPopAdapter adapter = new ZiXunPopAdapter(keywords);
        adapter.setOnItemClickListener(this);
        pingbiList.setAdapter(adapter);

        bgxq.setOnClickListener(this);
        pingbi.setOnClickListener(this);
        backTitle.setOnClickListener(this);
        mainPage.setVisibility(View.VISIBLE);
        // Both pages start visible; show sets which one is displayed on every call.
        keywordPage.setVisibility(View.VISIBLE);
        //后加入的第1个页面位于上层
        contentView.addView(keywordPage);
        // In a FrameLayout the child added last is drawn on top, so the first page covers the
        // keyword page.
        contentView.addView(mainPage);
    }

    /**
     * 设置点击回调
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 在锚点View处显示弹窗，默认显示第1个页面
     * @param anchorView 锚点View
     * @return 弹窗的根布局
     */
    public View show(View anchorView) {


        if (popupWindow == null) {
            // The width is the screen width less 30 dp and the height wraps its content; this
            // window is kept and reused on later calls.
            popupWindow = new TuijianPopupWindow(activity, activity.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dpToPx(activity, 30), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // setupContent must run before show, because it measures the content and stores the sides
        // and offsets that show reads.
        popupWindow.setupContent(contentView, anchorView);
        // Resetting here means a popup that was closed on the keyword list reopens on the first
        // page.
        keywordPage.setVisibility(View.GONE);
        mainPage.setVisibility(View.VISIBLE);
        popupWindow.show();

        return contentView;
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.item_bgxq:
                if (itemClickListener != null) {
                    // The listener is told before the window closes.
                    itemClickListener.onDetailClick(v, data);
                }
                popupWindow.dismiss();
                break;
            case R.id.item_pingbi:
                // Swaps the first page for the keyword list inside the same window, without
                // repositioning it.
                mainPage.setVisibility(View.GONE);
                keywordPage.setVisibility(View.VISIBLE);
                break;
            case R.id.zxpop_title_back:
                keywordPage.setVisibility(View.GONE);
                mainPage.setVisibility(View.VISIBLE);
                break;
        }


    }


    /**
     * 选择关键字列表中的一项
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            // position indexes the keyword list passed to the adapter in the constructor.
            itemClickListener.onKeywordSelected(adapter, view, position, data);
        }
        popupWindow.dismiss();
    }

    /**
     * Callbacks for the popup's two outcomes; both receive the news item given to the constructor.
     */
    public interface ItemClickListener {
        /**
         * 选择关键字
         */
        void onKeywordSelected(BaseQuickAdapter adapter, View view, int position, NewTopBean4001.DatasBean data);

        /**
         * 点击 item_bgxq 项
         */
        void onDetailClick(View v, NewTopBean4001.DatasBean data);
    }
}
