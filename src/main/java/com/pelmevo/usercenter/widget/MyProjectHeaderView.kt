/*
 * Header row for a project list, used as an item view whose layout is inflated lazily and returned
 * from onCreateView. onBindView wires four text views to private handlers, and each handler
 * forwards its tap to an optional HeaderClickListener, so taps do nothing until onBindView has run
 * and a listener is set. setDataView fills the to-do and invitation count badges and shows the
 * filter entry only to a logged-in user. updateFilterStyle switches the filter entry between a
 * highlighted look and a default look.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.common.refreshviewlib.inter.InterItemView
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.HeaderMyProjectLayoutBinding
import user.UserManager

class MyProjectHeaderView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), InterItemView {

    /**
     * The layout is inflated without attaching it to this layout, so the header content is
     * binding.root rather than children of this ConstraintLayout.
     */
    private val binding by lazy {
        HeaderMyProjectLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    var headerClickListener: HeaderClickListener? = null

    override fun onCreateView(item: ViewGroup?): View {
        return binding.root
    }

    override fun onBindView(view: View?) {
        binding.tvTaskToDo.setOnClickListener(this::onTaskToDoClick)
        binding.tvSchedule.setOnClickListener(this::onScheduleClick)
        binding.tvFilterProject.setOnClickListener(this::onFilterProjectClick)
        binding.tvInvitationEntry.setOnClickListener(this::onInvitationClick)
    }



    /**
     * Only the pair (0, -1) gives the default look, and a null value counts as a non-default
     * value. For example, (0, -1) gives the default look, while (0, 3) or (null, -1) gives the
     * highlighted one.
     */
    fun updateFilterStyle(filterType: Int?, filterSource: Int?) {
        if (filterType != 0 || filterSource != -1) {
            binding.tvFilterProject.setTextColor(ContextCompat.getColor(context, R.color.color_0099F5))
            binding.tvFilterProject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_filter_blue, 0)
        } else {
            binding.tvFilterProject.setTextColor(ContextCompat.getColor(context, R.color.color_222222))
            binding.tvFilterProject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_filter, 0)
        }
    }

    fun setDataView(bean: DataBean<ProjectBean>?) {
        // A null bean leaves the current badges unchanged. A count of 0 still writes "0" into the
        // badge but hides it.
        bean ?: return
        binding.tvTaskToDoNum.visibility = if (bean.count > 0) View.VISIBLE else View.GONE
        binding.tvTaskToDoNum.text = "${bean.count}"
        binding.tvFilterProject.visibility = if (UserManager.getUserState().isLoggedIn()) View.VISIBLE else View.GONE
        binding.tvInvitationToDoNum.text = "${bean.invitationCount}"
        binding.tvInvitationToDoNum.visibility = if (bean.invitationCount <= 0) View.GONE else View.VISIBLE
    }

    private fun onInvitationClick(view: View?) {
        headerClickListener?.onInvitationClick()
    }

    private fun onTaskToDoClick(view: View?) {
        headerClickListener?.onTaskToDoClick()
    }

    private fun onScheduleClick(view: View?) {
        headerClickListener?.onScheduleClick()
    }


    private fun onFilterProjectClick(view: View?) {
        headerClickListener?.onFilterClick()
    }


    interface HeaderClickListener {
        fun onTaskToDoClick()

        fun onScheduleClick()

        fun onFilterClick()

        fun onInvitationClick()
    }
}
