/*
 * Shows a list of options in a drawer popup and lets the user drill down through levels of
 * options. Tapping an option that has sub-options opens a new popup of the same kind with canBack
 * set to true, filled with those sub-options and linked back to the current popup through
 * prePopupWindow. Tapping an option without sub-options waits 300 ms, closes the previous level if
 * it is still showing, passes the option to IResultPopSelector and closes this level. Callers set
 * the title and then the adapter before calling showDrawerPop, because setAdapter builds the
 * header from title and showDrawerPop reads the adapter.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.usercenter.CertificationSelectorAdapter;
import com.pelmevo.zgjkj.beans.usercenter.MemberAuthDic;
import com.pelmevo.zgjkj.data2.OptionSelectUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class SearchListDrawerPopupWindow extends DrawerPopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Kept as CertificationSelectorAdapter because showDrawerPop needs its selected index; it
     * stays null until setAdapter runs.
     */
    private CertificationSelectorAdapter baseQuickAdapter;
    private LinearLayoutManager layoutManager;

    private String title;
    private int popHeight;
    /**
     * True for a level opened from another level: its header gets a back icon and closes this
     * popup when tapped. When false, showDrawerPop re-highlights a selected option that has
     * sub-options.
     */
    private boolean canBack;

    /**
     * The level that opened this one; it is set only on popups created in onItemClick and is
     * dismissed when a leaf option is chosen here.
     */
    private SearchListDrawerPopupWindow prePopupWindow;
    private RecyclerView recyclerView;
    private IResultPopSelector iResultPopSelector;

    public void setiResultPopSelector(IResultPopSelector iResultPopSelector) {
        this.iResultPopSelector = iResultPopSelector;
    }

    /**
     * @param spAnchor  锚点视图
     * @param canBack   是否可返回上一级
     */
    public SearchListDrawerPopupWindow(View spAnchor, int popHeight, boolean canBack) {
        super(spAnchor.getContext(), spAnchor, popHeight, canBack);
        this.popHeight = popHeight;
        // The anchor and height are kept so onItemClick can open the next level with the same
        // anchor and size.
        this.spAnchor = spAnchor;
        this.canBack = canBack;
    }

    private View spAnchor;

    /**
     * 设置顶部title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    View getLayout() {
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.drawer_certification_popup_window, null);
        // setAdapter uses this field, so getLayout must run before setAdapter.
        recyclerView = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    public void setAdapter(BaseQuickAdapter baseQuickAdapter) {
        //传入适配器，须为 CertificationSelectorAdapter
        this.baseQuickAdapter = (CertificationSelectorAdapter) baseQuickAdapter;
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        baseQuickAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(baseQuickAdapter);
        // The header is added as a row of the list, so item rows are shifted down by
        // getHeaderLayoutCount; showDrawerPop allows for this when it positions the list.
        baseQuickAdapter.addHeaderView(getTitleView());
    }

    @Override
    public void showDrawerPop() {
        super.showDrawerPop();
        //弹出当前结果页内被选中的值，已经选过的保持高亮显示
        int selectedIndex = baseQuickAdapter.getSelectedIndex();
        // A negative index means nothing is selected, so neither scrolling nor re-highlighting
        // happens.
        if (selectedIndex > -1) {
            // For example, one header and selectedIndex 4 give list position 5.
            final int layoutPosition = baseQuickAdapter.getHeaderLayoutCount() + selectedIndex;
            // The check is posted so it runs after the list has been laid out, when the visible
            // positions are known.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    //定位列表
                    if (layoutPosition < layoutManager.findFirstCompletelyVisibleItemPosition() || layoutManager.findLastCompletelyVisibleItemPosition() < layoutPosition) {
                        layoutManager.scrollToPosition(layoutPosition);
                    }
                }
            });

            //遍历到两级数据高亮显示选中值
            if (!canBack && OptionSelectUtils.hasSubOptions((MemberAuthDic.DatasBean.Content.ContentOptions) baseQuickAdapter.getItem(selectedIndex)))
                baseQuickAdapter.setOnItemClick(layoutManager.findViewByPosition(layoutPosition), selectedIndex);
        }


    }

    /**
     * Builds the header row: bold 18 sp text, blue with a left back icon when canBack is set,
     * otherwise black. Its clicks go to onClick, which closes the popup only when canBack is set.
     */
    private TextView getTitleView() {
        TextView titleView = new TextView(mContext);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        if (canBack) {
            //展开多级数据UI修改
            titleView.setTextColor(ContextCompat.getColor(mContext, R.color.color_0C95FF));
            titleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_certification_left_hint), null, null, null);
            titleView.setCompoundDrawablePadding(ScreenUtils.dpToPx(mContext, 5));
        } else {
            titleView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        // Padding is 10 dp on the sides, 16 dp on top and 5 dp at the bottom.
        int padding = ScreenUtils.dpToPx(mContext, 10);
        titleView.setPadding(padding, ScreenUtils.dpToPx(mContext, 16), padding, ScreenUtils.dpToPx(mContext, 5));
        titleView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        titleView.setText(title);
        titleView.setOnClickListener(this);
        return titleView;
    }

    public void setPrePopupWindow(SearchListDrawerPopupWindow prePopupWindow) {
        this.prePopupWindow = prePopupWindow;
    }

    @Override
    public void onClick(View v) {
        // Cancel always closes the popup. Any other click (the header) closes it only on a deeper
        // level, which returns to the previous level because that level was left open when this
        // one opened.
        if (v.getId() == R.id.tv_cancel) {
            //关闭弹窗
            dismiss();
        } else if (canBack) {
            //点击返回上一页
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
        CertificationSelectorAdapter baseQuickAdapter = (CertificationSelectorAdapter) adapter;
        final MemberAuthDic.DatasBean.Content.ContentOptions item = (MemberAuthDic.DatasBean.Content.ContentOptions) baseQuickAdapter.getItem(position);
        // The tapped option is recorded as selected before branching, so it is marked whether it
        // opens a sub-level or ends the choice.
        baseQuickAdapter.selectOption(item);
        if (OptionSelectUtils.hasSubOptions(item)) {
            //展开二级列表
            final SearchListDrawerPopupWindow popupWindow = new SearchListDrawerPopupWindow(spAnchor, popHeight, true);
            popupWindow.setPrePopupWindow(this);
            // The title is set before setAdapter, so the new header shows the tapped option's
            // name.
            popupWindow.setTitle(item.getName());
            if (null != iResultPopSelector) {
                popupWindow.setiResultPopSelector(iResultPopSelector);
            }
            popupWindow.setAdapter(new CertificationSelectorAdapter(item.getOptions()));
            popupWindow.showDrawerPop();
        } else {
            // The closing runs 300 ms after the tap. The isShowing checks mean a level already
            // closed by then is neither dismissed again nor reports a result.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //关闭一级或二级
                    if (null != prePopupWindow && prePopupWindow.isShowing())
                        prePopupWindow.dismiss();

                    // The result is reported only if this level is still open when the delayed
                    // task runs.
                    if (SearchListDrawerPopupWindow.this.isShowing()) {
                        //回调选中结果
                        if (null != iResultPopSelector) {
                            iResultPopSelector.onPopResult(item);
                        }
                        dismiss();
                    }
                }
            }, 300);
        }
    }

    /**
     * Receives the option the user finally chose, one that has no sub-options.
     */
    public interface IResultPopSelector {
        void onPopResult(MemberAuthDic.DatasBean.Content.ContentOptions item);
    }

}
