package adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.MonthSignInBean

/** What a sign-in won: the amount with its unit, and the prize's button word when it has a link. */
class PrizeAdapter(context: Context) : RecyclerArrayAdapter<MonthSignInBean.Prize>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val box = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 24, 0, 24)
        }
        val amount = TextView(parent.context).apply { textSize = 20f; setTextColor(0xFFFF6D00.toInt()); gravity = Gravity.CENTER }
        val button = TextView(parent.context).apply { textSize = 12f; setTextColor(0xFF1E88E5.toInt()); gravity = Gravity.CENTER }
        box.addView(amount)
        box.addView(button)
        return object : BaseViewHolder<MonthSignInBean.Prize>(box) {
            override fun setData(data: MonthSignInBean.Prize) {
                amount.text = (data.prizeText ?: "") + (data.unit ?: "")
                button.text = data.button
            }
        }
    }
}
