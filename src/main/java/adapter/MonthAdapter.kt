package adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.TeamStudyBean
import com.pelmevo.usercenter.databinding.ItemTeamStudyMonthBinding

/**
 * The twelve months over the course calendar: "N月"; the chosen month (isSelect) is bold and
 * marked, a month with courses (status not 0) shows its dot.
 */
class MonthAdapter(context: Context) : RecyclerArrayAdapter<TeamStudyBean.TeamStudy.TeamDateList>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        Holder(ItemTeamStudyMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(private val binding: ItemTeamStudyMonthBinding) :
        BaseViewHolder<TeamStudyBean.TeamStudy.TeamDateList>(binding.root) {
        override fun setData(data: TeamStudyBean.TeamStudy.TeamDateList) {
            binding.tvDate.text = "${data.month}月"
            binding.tvDate.setTypeface(null, if (data.isSelect) Typeface.BOLD else Typeface.NORMAL)
            binding.tvDate.setTextColor(if (data.isSelect) 0xFF1E88E5.toInt() else 0xFF333333.toInt())
            binding.view1.visibility = if (data.isSelect) View.VISIBLE else View.INVISIBLE
            binding.view2.visibility = if (data.status != 0) View.VISIBLE else View.INVISIBLE
        }
    }
}
