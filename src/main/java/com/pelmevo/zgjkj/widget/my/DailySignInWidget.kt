/*
 * A card that shows either a daily check-in grid or a task and points summary, depending on the
 * user's isSignIn flag. It stays hidden until setData shows it and fills it; init only sets up the
 * seven-column grid, its spacing and the click handlers. The sign-in button reads the flag again
 * when it is clicked, so its route matches its label only while the flag has not changed since the
 * last setData.
 */
package com.pelmevo.zgjkj.widget.my

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.bean.user.PunchTaskGoodsBean
import com.pelmevo.common.common.widget.recyclerview.MyGridLayoutManager
import com.pelmevo.zgjkj.databinding.WidgetDailySignInLayoutBinding
import adapter.SignInAdapter
import user.UserManager
import router.RouteNavigator

class DailySignInWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(
        context, attrs
    ) {


    private val binding by lazy {
        WidgetDailySignInLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    init {
        binding.listViewSignIn.layoutManager = MyGridLayoutManager(context, 7)
        // The spacing is given as 10 dp and converted to pixels for the device, for example 30 px
        // at a density of 3.
        val lineItem = SpaceViewItemLine(Utils.dip2px(10f, context))
        lineItem.setPaddingEdgeSide(false)
        lineItem.setPaddingStart(false)
        binding.listViewSignIn.addItemDecoration(lineItem)
        binding.tvSignInNow.setOnClickListener { onSignInClick(it) }
        binding.clTask.setOnClickListener { openIntegralCenter(it) }
        binding.root.visibility = View.GONE
    }

    private fun onSignInClick(view: View) {
        // The flag is read at click time. A signed-in user goes to the points center with the
        // score center URL; anyone else goes to the sign-in page.
        val isSigned = UserManager.getInstance().getUserInfo().isSignIn
        if (isSigned) {
            RouteNavigator.getInstance()
                .build("/user_center/ui/user_integral_center")
                .withString("url", UserManager.getInstance().getUserInfo().scoreCenterUrl)
                .navigation()
            return
        }
        RouteNavigator.getInstance()
            .build("/user_center/ui/user_sign_in")
            .navigation()
    }

    private fun openIntegralCenter(view: View) {
        RouteNavigator.getInstance()
            .build("/user_center/ui/user_integral_center")
            .withString("url", UserManager.getInstance().getUserInfo().scoreCenterUrl)
            .navigation()
    }

    /**
     * The card only becomes visible through this call. With a null bean, both counts show empty
     * text and the grid's adapter is cleared.
     */
    fun setData(punchTaskBean: PunchTaskGoodsBean?) {
        binding.root.visibility = View.VISIBLE
        val isSigned = UserManager.getInstance().getUserInfo().isSignIn
        if (isSigned) {
            binding.tvSignInView.text = "轻松做任务，天天赚积分"
            binding.tvSignInNow.text = "去做任务"
            binding.listViewSignIn.visibility = View.GONE
            binding.clTask.visibility = View.VISIBLE
            binding.tvIntegralNum.text = punchTaskBean?.integralNums
            binding.tvTaskNum.text = punchTaskBean?.taskNums
            return
        }
        binding.tvSignInView.text = "我的日签打卡"
        binding.tvSignInNow.text = "立即打卡"
        binding.listViewSignIn.visibility = View.VISIBLE
        binding.clTask.visibility = View.GONE
        // A new adapter is built from the signs list on every call.
        binding.listViewSignIn.adapter = punchTaskBean?.signs?.let { SignInAdapter(context, it) }
    }
}
