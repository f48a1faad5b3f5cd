package adapter

import android.content.Context
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.common.TypeBean
import com.pelmevo.usercenter.R

/**
 * The user's coupons: the amount, name, what it applies to and until when; "使用说明"
 * (tv_use_explain, a child click) opens or closes the coupon's terms (isShowTipOpen). A used or
 * expired coupon (disable 1) is greyed.
 */
class CouponAdapter(context: Context) : RecyclerArrayAdapter<TypeBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : ListRowHolder<TypeBean>(parent) {
            init {
                addOnClickListener(R.id.tv_use_explain)
            }

            override fun setData(data: TypeBean) {
                val coupon = data.couponBean
                val terms = if (coupon?.isShowTipOpen == true) coupon.showTip else null
                show(
                    coupon?.title,
                    listOfNotNull(coupon?.subTitle, coupon?.endTimeText, terms).joinToString("\n"),
                    null,
                    coupon?.moneyMiane ?: coupon?.discountPrice
                )
                action(if (coupon?.showTip.isNullOrEmpty()) 0 else R.id.tv_use_explain)
                itemView.alpha = if (coupon?.disable == 1) 0.5f else 1f
            }
        }
}
