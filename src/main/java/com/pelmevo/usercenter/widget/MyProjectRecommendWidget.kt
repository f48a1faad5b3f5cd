/*
 * Item view for the project area that shows a recommendation list plus an empty message that
 * depends on login state. The list is wired at construction and its container is hidden when there
 * is nothing to show. onBindView re-reads the login state each time it runs to choose the prompt
 * text and whether the login button is visible.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.frame.utils.Utils
import com.common.refreshviewlib.inter.InterItemView
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.databinding.WidgetMyProjectRecommendLayoutBinding
import user.UserManager
import router.RouteNavigator
import adapters.ProjectCalendarAdapter

class MyProjectRecommendWidget@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), InterItemView {

    private val binding by lazy {
        WidgetMyProjectRecommendLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }
    private val projectAdapter by lazy {
        ProjectCalendarAdapter(context,
            enableAction=true)
    }
    /**
     * Accessing binding here inflates the layout during construction, which needs the lazy
     * properties above to be declared before this block.
     */
    init {
        binding.listViewRecommend.let {
            it.layoutManager = MyLinearLayoutManager(context)
            it.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, context)))
            it.adapter = projectAdapter
        }
    }

    override fun onCreateView(item: ViewGroup?): View {
        return binding.root
    }

    override fun onBindView(view: View?) {
        // The login button is shown only to a logged-out user, and the text below then invites
        // login instead of saying no joined project exists yet.
        binding.tvLoginAction.visibility = if (!UserManager.getUserState().isLoggedIn()) View.VISIBLE else View.GONE
        if (UserManager.getUserState().isLoggedIn()) {
            binding.tvEmptyDefault.text = "还未有参加的项目"
        } else {
            binding.tvEmptyDefault.text = "立即登录，查看我参与的项目"
        }
        binding.tvLoginAction.setOnClickListener(this::onLoginActionClick)
    }

    fun setViewData(recommendProjects: MutableList<ProjectBean>?) {
        this.projectAdapter.clear()
        binding.clRecommend.visibility = if (!recommendProjects.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!recommendProjects.isNullOrEmpty()) {
            this.projectAdapter.addAll(recommendProjects)
        }
    }


    /**
     * Navigates to the route path below. Nothing here waits for or reacts to its result.
     */
    private fun onLoginActionClick(view: View) {
        RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
    }
}
