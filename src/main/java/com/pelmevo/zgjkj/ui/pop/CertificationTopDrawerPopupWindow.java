/*
 * A drawer popup that lists certification options in a RecyclerView, with the title as a header
 * row. Tapping an option that has sub-options opens a new instance on the same anchor and height,
 * with canBack set. That new instance links back through prePopupWindow and inherits the result
 * callback. Tapping a leaf option waits 300 ms, closes the previous level if it is showing,
 * reports the option and closes this level. Call order matters: getLayout must already have set
 * recyclerView, setTitle must come before setAdapter (which builds the header), and setAdapter
 * before showDrawerPop.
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

public class CertificationTopDrawerPopupWindow extends DrawerPopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * Cast to CertificationSelectorAdapter in setAdapter, so any other adapter type fails there
     * with ClassCastException.
     */
    private CertificationSelectorAdapter baseQuickAdapter;

    private RecyclerView recyclerView;
    private String title;
    private int popHeight;
    /**
     * False for the first level, true for levels opened from onItemClick. It switches the title
     * styling, makes a title tap close the level, and turns off the auto-open in showDrawerPop.
     */
    private boolean canBack;
    private View spAnchor;
    /**
     * The level that opened this one; null for the first level.
     */
    private CertificationTopDrawerPopupWindow prePopupWindow;
    private LinearLayoutManager layoutManager;
    private IResultPopSelector iResultPopSelector;

    public CertificationTopDrawerPopupWindow(View spanchor, int popHeight, boolean canBack) {
        super(spanchor.getContext(), spanchor, popHeight, canBack);
        this.popHeight = popHeight;
        this.spAnchor = spanchor;
        this.canBack = canBack;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setiResultPopSelector(IResultPopSelector iResultPopSelector) {
        this.iResultPopSelector = iResultPopSelector;
    }

    @Override
    View getLayout() {
        // The cancel view is wired to onClick, which always dismisses.
        View view = LayoutInflater.from(mContext).inflate(R.layout.drawer_certification_popup_window, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        baseQuickAdapter = (CertificationSelectorAdapter) adapter;
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Adding the header shifts list positions, so item index plus header count gives the
        // layout position.
        adapter.addHeaderView(getTitleView());


    }

    @Override
    public void showDrawerPop() {
        super.showDrawerPop();
        // A value of -1 means nothing selected, and the scroll and auto-open steps are skipped.
        int selectedIndex = baseQuickAdapter.getSelectedIndex();
        if (selectedIndex > -1) {
            //选中项未完全显示时滚动到该位置
            int layoutPosition = selectedIndex + baseQuickAdapter.getHeaderLayoutCount();
            // Posted so the visible-range checks run after the list has laid out.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (layoutPosition < layoutManager.findFirstCompletelyVisibleItemPosition()
                            || layoutManager.findLastCompletelyVisibleItemPosition() < layoutPosition) {
                        layoutManager.scrollToPosition(layoutPosition);
                    }
                }
            });
            // On the first level only, the selected option's sub-level is opened again, so
            // reopening shows the path to the earlier choice.
            if (!canBack && OptionSelectUtils.hasSubOptions((MemberAuthDic.DatasBean.Content.ContentOptions) baseQuickAdapter.getItem(selectedIndex))) {
                View view = layoutManager.findViewByPosition(layoutPosition);
                baseQuickAdapter.setOnItemClick(view, selectedIndex);
            }
        }
    }

    private TextView getTitleView() {
        TextView titleView = new TextView(mContext);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // A back-style title: blue text with a left hint icon 5 dp from the text, and tapping it
        // dismisses the level.
        if (canBack) {
            titleView.setTextColor(ContextCompat.getColor(mContext, R.color.color_0C95FF));
            titleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_certification_left_hint), null, null, null);
            titleView.setCompoundDrawablePadding(ScreenUtils.dpToPx(mContext, 5f));
        } else {
            titleView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        // 10 dp on both sides, 16 dp on top and 5 dp at the bottom.
        int padding = ScreenUtils.dpToPx(mContext, 10f);
        titleView.setPadding(padding, ScreenUtils.dpToPx(mContext, 16f), padding, ScreenUtils.dpToPx(mContext, 5f));
        titleView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        titleView.setText(title);
        titleView.setOnClickListener(this);
        return titleView;
    }

    public void setPrePopupWindow(CertificationTopDrawerPopupWindow prePopupWindow) {
        this.prePopupWindow = prePopupWindow;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Cancel always closes; a tap on the title closes only when canBack is set.
        if (vId == R.id.tv_cancel) {
            dismiss();
        } else {
            if (canBack) {
                dismiss();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
        CertificationSelectorAdapter certificationSelectorAdapter = (CertificationSelectorAdapter) adapter;
        final MemberAuthDic.DatasBean.Content.ContentOptions item = (MemberAuthDic.DatasBean.Content.ContentOptions) adapter.getItem(position);
        // The adapter records the choice before the code branches, so it is marked whether or not
        // a sub-level follows.
        certificationSelectorAdapter.selectOption(item);
        if (OptionSelectUtils.hasSubOptions(item)) {
            // The sub-level reuses this anchor and height, and always has canBack true.
            CertificationTopDrawerPopupWindow popupWindow = new CertificationTopDrawerPopupWindow(spAnchor, popHeight, true);
            popupWindow.setPrePopupWindow(this);
            popupWindow.setTitle(item.getName());
            if (iResultPopSelector != null) {
                popupWindow.setiResultPopSelector(iResultPopSelector);
            }
            popupWindow.setAdapter(new CertificationSelectorAdapter(item.getOptions()));
            popupWindow.showDrawerPop();
        } else {
            // After 300 ms, the result is reported only if this level is still showing, so a level
            // closed in the meantime reports nothing.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only the immediately previous level is closed here.
                    if (CertificationTopDrawerPopupWindow.this.prePopupWindow != null && CertificationTopDrawerPopupWindow.this.prePopupWindow.isShowing()) {
                        CertificationTopDrawerPopupWindow.this.prePopupWindow.dismiss();
                    }
                    if (isShowing()) {
                        if (iResultPopSelector != null) {
                            iResultPopSelector.onPopResult(item);
                        }
                        dismiss();

                    }
                }
            }, 300);
        }


    }

    /**
     * Receives the chosen option that has no sub-options.
     */
    public interface IResultPopSelector {
        void onPopResult(MemberAuthDic.DatasBean.Content.ContentOptions selectorOption);
    }
}
