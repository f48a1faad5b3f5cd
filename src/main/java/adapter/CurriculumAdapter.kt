package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.TeamStudyBean
import com.pelmevo.usercenter.databinding.ItemYearCurriculumLayoutBinding

/** A month's courses in the course calendar: name and time. */
class CurriculumAdapter(context: Context) :
    RecyclerArrayAdapter<TeamStudyBean.TeamStudy.TeamDateList.TeamDateSecondList>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        Holder(ItemYearCurriculumLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(private val binding: ItemYearCurriculumLayoutBinding) :
        BaseViewHolder<TeamStudyBean.TeamStudy.TeamDateList.TeamDateSecondList>(binding.root) {
        override fun setData(data: TeamStudyBean.TeamStudy.TeamDateList.TeamDateSecondList) {
            binding.tvStudyTitel.text = data.name
            binding.tvTeamDate.text = data.time
        }
    }
}
