/*
 * Drop-down popup where the user picks one project type and one project status from two grids,
 * then reports both through ConfirmSelectListener. setSelectedState must run before the content is
 * built. The lazy adapters read selectedType and selectedStatus only on first access, which
 * happens in initPopupContent. The popup height is derived from topOffset, the screen size and the
 * navigation bar.
 */
package com.pelmevo.usercenter.ui.project

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.cmnpop.animator.PopupAnimator
import com.common.cmnpop.animator.TranslateAnimator
import com.common.cmnpop.core.AttachPopupView
import com.common.cmnpop.enums.PopupAnimation
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.common.video.utils.ScreenUtils
import com.pelmevo.common.common.bean.user.FilterBean
import com.pelmevo.common.common.widget.recyclerview.MyGridLayoutManager
import com.pelmevo.usercenter.R
import adapter.FilterAdapter

class FilterProjectPopView(context: Context) : AttachPopupView(context) {

    /**
     * When no listener is set, confirm only dismisses.
     */
    var confirmSelectListener: ConfirmSelectListener? =null

    private var selectedType:Int = 0
    private var selectedStatus:Int = -1
    private var topOffset:Int = 0

    /**
     * Type codes are 0, 1, 2, 4 and 7, not positions. If selectedType matches none of them,
     * nothing starts selected and confirm reports a null type.
     */
    private val typeAdapter: FilterAdapter by lazy {
        FilterAdapter(
            context, mutableListOf(
                FilterBean(0, "全部", selectedType == 0),
                FilterBean(1, "问卷", selectedType == 1),
                FilterBean(2, "会议", selectedType == 2),
                FilterBean(4, "评选", selectedType == 4),
                FilterBean(7, "报名", selectedType == 7),
            )
        ).apply {
            // Single choice: the tapped index becomes the only selected item. Tapping the selected
            // item again keeps it selected, and every row is redrawn.
            setOnItemClickListener { i ->
                allData.forEachIndexed { w, it ->
                    (it as FilterBean).isSelect = w == i
                }
                notifyItemRangeChanged(0, allData.size)
            }
        }
    }
    /**
     * Status codes run from -1 to 2, with -1 carried by the first "全部" entry.
     */
    private val statusAdapter: FilterAdapter by lazy {
        FilterAdapter(
            context, mutableListOf(
                FilterBean(-1, "全部", selectedStatus == -1),
                FilterBean(0, "未开始", selectedStatus == 0),
                FilterBean(1, "进行中", selectedStatus == 1),
                FilterBean(2, "已结束", selectedStatus == 2)
            )
        ).apply {
            setOnItemClickListener { i ->
                allData.forEachIndexed { w, it ->
                    (it as FilterBean).isSelect = w == i
                }
                notifyItemRangeChanged(0, allData.size)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_filter_project_layout
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getWidth(context)
    }

    override fun getPopupAnimator(): PopupAnimator {
        // Slides the content down from the top over the popup's animation duration.
        return TranslateAnimator(popupContentView, animationDuration, PopupAnimation.TranslateFromTop)
    }

    @SuppressLint("InternalInsetResource")
    override fun getPopupHeight(): Int {
        //屏幕高度减去顶部偏移(除状态栏外)、55dp,有导航栏时再减去导航栏高度
        val statusBarHeight: Int = ScreenUtils.getStatusBarHeight(context)
        val navigationHeight:Int = ScreenUtils.getNavigationBarHeight(context)
        // For example, with a screen height of 2000px, 55dp = 165px, topOffset 300, status bar 80
        // and navigation bar 120, the height is 2000 - 165 - 220 - 120 = 1495.
        return if (ScreenUtils.checkDeviceHasNavigationBar(context)) {
            ScreenUtils.getHeight(context) -  Utils.dip2px(55f, context) - (topOffset - statusBarHeight) - navigationHeight
        }else{
            ScreenUtils.getHeight(context) - Utils.dip2px(55f, context) - (topOffset - statusBarHeight)
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Zero elevation removes the container's shadow.
        attachPopupContainer.elevation = 0f
        findViewById<TextView>(R.id.tv_clear_filter).setOnClickListener {
            // Clearing resets both grids to index 0, the "全部" entries. It neither reports nor
            // dismisses until confirm is tapped.
            statusAdapter.allData.forEachIndexed { i, it -> it.isSelect = i == 0 }
            statusAdapter.notifyItemRangeChanged(0,statusAdapter.count)
            typeAdapter.allData.forEachIndexed { i, it -> it.isSelect = i == 0 }
            typeAdapter.notifyItemRangeChanged(0,typeAdapter.count)
        }

        findViewById<TextView>(R.id.tv_confirm_filter).setOnClickListener {
            // These locals shadow the fields. The fields keep their initial values, so a reused
            // popup does not remember the confirmed choice.
            val selectedType =  typeAdapter.allData.firstOrNull { it.isSelect == true }?.type
            val selectedStatus =  statusAdapter.allData.firstOrNull { it.isSelect == true }?.type

            confirmSelectListener?.onConfirm(selectedType,selectedStatus)
            dismiss()
        }

        // Tapping this view closes the popup without calling the listener.
        findViewById<View>(R.id.view_default).setOnClickListener {
            dismiss()
        }

        val statusListView = findViewById<RecyclerView>(R.id.list_view_project_status)
        val typeListView = findViewById<RecyclerView>(R.id.list_view_project_type)

        // Five type items in four columns give two rows. The status grid uses three columns for
        // four items.
        typeListView.layoutManager = MyGridLayoutManager(typeListView.context, 4)
        val typeDecoration = SpaceViewItemLine(Utils.dip2px(15F,typeListView.context))
        typeDecoration.setPaddingStart(false)
        typeDecoration.setPaddingEdgeSide(false)
        typeListView.addItemDecoration(typeDecoration)
        typeListView.adapter = typeAdapter

        statusListView.layoutManager = MyGridLayoutManager(statusListView.context,3)
        val statusDecoration = SpaceViewItemLine(Utils.dip2px(15F,statusListView.context))
        statusDecoration.setPaddingStart(false)
        statusDecoration.setPaddingEdgeSide(false)
        statusListView.addItemDecoration(statusDecoration)
        statusListView.adapter = statusAdapter
    }

    /**
     * 设置当前选中的类型
     */
    fun setSelectedState(type: Int,status:Int,topOffset: Int) {
        // Once the adapters exist, changing these values no longer changes the preselection,
        // although topOffset still feeds the height calculation.
        this.selectedType = type
        this.selectedStatus = status
        this.topOffset = topOffset
    }

    interface ConfirmSelectListener{
        fun onConfirm(type:Int?,status:Int?)
    }
}
