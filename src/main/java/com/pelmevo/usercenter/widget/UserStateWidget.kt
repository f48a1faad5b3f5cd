/*
 * Shows a profile header in one of two modes: the logged-in user's own profile (auth-state and
 * edit buttons) or another user's profile (follow and private-letter buttons). bindUser picks the
 * mode by comparing the bean's memcard with the logged-in member card, and stores the bean in
 * currentUser for onClick to read later. Each instance registers with EventBus when constructed,
 * so certification events can refresh the auth label, and release must be called to unregister it.
 * The auth button's destination depends on whichever text bindUser or the event handler last put
 * on it.
 */
package com.pelmevo.usercenter.widget

import user.UserManager
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.WidgetUserStateLayoutBinding
import event.CertificationEvent
import action.ActionHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import com.common.frame.utils.ToastUtil

class UserStateWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    private val binding: WidgetUserStateLayoutBinding
    /**
     * Holds the last bean passed to bindUser and stays null until then; with null, the follow
     * click does nothing.
     */
    private var currentUser: UserBean? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_user_state_layout, this, true
        )
        // Every constructed instance stays subscribed until release() is called.
        EventBus.getDefault().register(this)

        binding.tvAuthState.setOnClickListener(this)
        binding.tvEditInfo.setOnClickListener(this)
        binding.tvPrivateLetter.setOnClickListener(this)
        binding.tvFollowState.setOnClickListener(this)
    }

    fun bindUser(userBean: UserBean, recommendOpen: Boolean) {
        currentUser = userBean

        // Own profile is recognised only by member card equality.
        if (userBean.memcard == UserManager.ConfigHolder.state().memberCard()) {
            binding.clMyself.visibility = VISIBLE
            binding.clOther.visibility = GONE

            // A status of 0 shows the first label, which onClick routes to the verify page. Any
            // other status shows the second label, which routes to job certification, unless
            // memtype counts as professional, in which case the button is hidden.
            when (userBean.memIdStatus) {
                0 -> {
                    binding.tvAuthState.visibility = VISIBLE
                    binding.tvAuthState.text = "申请认证"
                }
                else -> {
                    if (UserManager.ConfigHolder.state().isProfessional(userBean.memtype)) {
                        binding.tvAuthState.visibility = GONE
                    } else {
                        binding.tvAuthState.visibility = VISIBLE
                        binding.tvAuthState.text = "职务认证"
                    }
                }
            }
        } else {
            binding.clMyself.visibility = GONE
            binding.clOther.visibility = VISIBLE

            // Values 1 and 2 share the grey bordered style and differ only in label. Any other
            // value, including 0, gets the filled blue style, and its recommend icon ignores
            // recommendOpen.
            when (userBean.isfollow) {
                1 -> {
                    binding.tvFollowState.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_222222
                        )
                    )
                    binding.tvFollowState.text = "已关注"
                    binding.tvFollowState.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_r4)
                    binding.tvRelationRecommend.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_r4)
                    if (recommendOpen) {
                        binding.tvRelationRecommend.setImageResource(R.mipmap.icon_recommend_open_black)
                    } else {
                        binding.tvRelationRecommend.setImageResource(R.mipmap.icon_recommend_close_black)
                    }
                }

                2 -> {
                    binding.tvFollowState.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_222222
                        )
                    )
                    binding.tvFollowState.text = "相互关注"
                    binding.tvFollowState.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_r4)
                    binding.tvRelationRecommend.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_r4)
                    if (recommendOpen) {
                        binding.tvRelationRecommend.setImageResource(R.mipmap.icon_recommend_open_black)
                    } else {
                        binding.tvRelationRecommend.setImageResource(R.mipmap.icon_recommend_close_black)
                    }
                }

                else -> {
                    binding.tvFollowState.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_FFFFFF
                        )
                    )
                    binding.tvFollowState.text = "关注"
                    binding.tvFollowState.setBackgroundResource(R.drawable.shape_color_0c95ff_r4)
                    binding.tvRelationRecommend.setBackgroundResource(R.drawable.shape_color_0c95ff_r4)
                    binding.tvRelationRecommend.setImageResource(R.mipmap.icon_recommend_close)
                }
            }
        }
    }

    /**
     * Runs on the main thread, so views can be changed directly. It reads the logged-in user's
     * status, not currentUser, and hides the button for every non-zero status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(certificationEvent: CertificationEvent) {
        when (UserManager.ConfigHolder.state().user().memIdStatus) {
            0 -> {
                binding.tvAuthState.visibility = VISIBLE
                binding.tvAuthState.text = "申请认证"
            }
            else -> {
                binding.tvAuthState.visibility = GONE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Branches on the displayed text, so editing the label strings set above changes where
            // this click goes.
            R.id.tv_auth_state -> if (binding.tvAuthState.text.toString() == "申请认证") {
                RouteNavigator.getInstance().build("/user_center/ui/verify").navigation()
            } else {
                ActionHelper.openJobCertification()
            }

            R.id.tv_edit_info -> RouteNavigator.getInstance().build("/user_center/ui/profile").navigation()

            R.id.tv_private_letter -> {
                // Only an explicit 0 blocks messaging. Values 1 and 2, or a null currentUser, fall
                // through to the login check.
                if (currentUser?.isfollow == 0) {
                    ToastUtil.show("关注后才可发私信")
                    return
                }
                if (UserManager.ConfigHolder.state().isLoggedIn()) {
                    RouteNavigator.getInstance().build("/user_center/ui/private_message").withString(
                            "memberCard", currentUser?.memcard
                        ).withInt("msgType", 1).navigation()
                } else {
                    RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                }
            }

            R.id.tv_follow_state -> {
                if (!UserManager.ConfigHolder.state().isLoggedIn()) {
                    RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                    return
                }
                // The bean is changed before enqueueing, so the new value (0 or 1) is the
                // operation sent. The views are not restyled here and keep their old look until
                // bindUser runs again. For example, isfollow 2 becomes 0, and operation 0 is sent.
                currentUser?.let { userBean ->
                    // Followed or mutual becomes unfollowed (0), anything else becomes followed (1)
                    userBean.isfollow =
                        if (userBean.isfollow == 1 || userBean.isfollow == 2) 0 else 1
                    UserFollowService.enqueue(
                        context, Intent().putExtra(
                            "memberCard", userBean.memcard
                        ).putExtra("operation", userBean.isfollow).putExtra(
                            "columnId", -2
                        )
                    )
                }
            }
        }
    }

    /**
     * Exposes the recommend image to callers; this class sets no click listener on it.
     */
    fun getRecommendView(): ImageView {
        return binding.tvRelationRecommend
    }

    /**
     * Matches the register call in init; until this runs, EventBus keeps a reference to the view.
     */
    fun release() {
        EventBus.getDefault().unregister(this)
    }
}
