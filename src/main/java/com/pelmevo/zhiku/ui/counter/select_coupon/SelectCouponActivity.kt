/*
 * Lets the user choose one coupon from a list passed in under "couponList", then hands the whole
 * list back. initEventAndData loads the list into a CourseListAdapter and sets one child-click
 * listener. That listener either toggles a coupon's usage tip or marks the tapped coupon as the
 * only selected one. In the second case it finishes with RESULT_OK, and the caller reads the
 * choice from each item's isSelDiscount flag.
 */
package com.pelmevo.zhiku.ui.counter.select_coupon

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.common.frame.model.BaseModel
import com.common.frame.utils.Utils
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivitySelectCouponBinding
import java.util.ArrayList
import adapter.CourseListAdapter

class SelectCouponActivity : CommonActivity<ActivitySelectCouponBinding, MvvmBaseViewModel<BaseModel<Any>>>(){


    override fun initEventAndData() {
        // This is null when the extra is missing, and the list then stays empty.
        val couponList = intent.getParcelableArrayListExtra<ZhiKuSecondListBean>("couponList")
        binding.listViewCoupon.layoutManager = MyLinearLayoutManager(this)
        // Rows are 10dp apart, with no padding at the edges or at the start.
        binding.listViewCoupon.addItemDecoration(SpaceViewItemLine(Utils.dip2px(10f, this)).apply {
            setPaddingEdgeSide(false)
            setPaddingStart(false)
        })
        binding.listViewCoupon.adapter = couponAdapter
        couponList?.let { couponAdapter.addAll(it) }

        couponAdapter.setOnItemChildClickListener { view, position ->
            if (view.id==R.id.tv_use_explain){
                val couponBean = couponAdapter.allData[position]
                // Coupons without discountData ignore the tap; otherwise the tip flag flips and
                // only that row is redrawn.
                couponBean.discountData?.run {
                    isShowTipOpen = !isShowTipOpen
                    couponAdapter.update(couponBean,position)
                }
            }else if (view.id== R.id.image_select_coupon){
                // Only the tapped coupon stays selected; the whole list goes back to the caller
                couponAdapter.allData.forEachIndexed{i,s->
                    s.discountData?.isSelDiscount = position==i
                }
                // The list goes back under the same key it came in on. For example, tapping
                // position 2 of 4 leaves only item 2 with isSelDiscount true.
                setResult(Activity.RESULT_OK,Intent().apply {
                    putParcelableArrayListExtra("couponList",couponAdapter.allData as ArrayList<out Parcelable>)
                })
                finish()
            }
        }
    }

    private val couponAdapter by lazy {
        CourseListAdapter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_coupon
    }

    override fun getViewModel(): MvvmBaseViewModel<BaseModel<Any>>? = null

    override fun getLoadSirView(): View? = null
}
