package adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.MonthSignInBean

/**
 * The month's sign-in calendar, a week a row: each day with what signing in gives; signed days
 * filled, today outlined in blue, days with a coupon marked "券".
 */
class SignInDateAdapter(context: Context, days: List<MonthSignInBean.Calendar.Detail>) :
    RecyclerArrayAdapter<MonthSignInBean.Calendar.Detail>(context, days) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val day = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            textSize = 12f
            setPadding(0, 12, 0, 12)
        }
        return object : BaseViewHolder<MonthSignInBean.Calendar.Detail>(day) {
            override fun setData(data: MonthSignInBean.Calendar.Detail) {
                val gift = if (data.isHasCoupon) "券" else data.prizeText ?: ""
                day.text = "${data.day}\n$gift"
                day.setTextColor(if (data.isAlreadySignIn) 0xFFFFFFFF.toInt() else 0xFF333333.toInt())
                day.setBackgroundColor(
                    when {
                        data.isAlreadySignIn -> 0xFF1E88E5.toInt()
                        data.isToday -> 0xFFBBDEFB.toInt()
                        else -> 0x00000000
                    }
                )
            }
        }
    }
}
