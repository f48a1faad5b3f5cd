/*
 * Shows the monthly sign-in screen: it requests the month's data on start, and each result on
 * SignInViewModel.liveData either fills the screen through showSignInData or reports a failure.
 * showSignInData sets the title, available score, prize grid, calendar and horizontal benefits
 * strip. It uses signInStatus and prize count to choose between playing the sign-in animation and
 * showing the prize grid. Tapping a prize opens its url, and every result enqueues
 * UserSyncService.
 */
package com.pelmevo.usercenter.ui.usercenter.signin

import android.animation.Animator
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.MonthSignInBean
import com.pelmevo.common.common.widget.recyclerview.MyGridLayoutManager
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivitySignInBinding
import com.pelmevo.usercenter.service.UserSyncService

import decoration.SpaceItemDecoration
import action.ActionHelper

import adapter.BenefitsAdapter
import adapter.PrizeAdapter
import adapter.SignInDateAdapter

@Route(path = "/user_center/ui/user_sign_in", name = "用户签到")
class SignInActivity : CommonActivity<ActivitySignInBinding, SignInViewModel>() {

    private val prizeAdapter by lazy {
        PrizeAdapter(this)
    }

    private val benefitsAdapter by lazy {
        BenefitsAdapter(this)
    }

    /**
     * Ignored on a fast double click; a prize with a null url does nothing.
     */
    private fun onPrizeClick(position: Int) {
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        val url = (prizeAdapter.allData[position] as MonthSignInBean.Prize).url
        if (url != null) {
            ActionHelper.openUrl(url, this)
        }
    }

    override fun initEventAndData() {
        binding.run {
            lavSignIn.run {
                imageAssetsFolder = "lottie/sign_in/"
                setAnimation("lottie/sign_in.json")
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Hides the animation view once playback finishes.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.lavSignIn.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            listViewSignInTop.run {
                // Three columns is only the initial span; showSignInData replaces the layout
                // manager with one column per prize.
                layoutManager = MyGridLayoutManager(this@SignInActivity, 3)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = prizeAdapter
            }
            prizeAdapter.setOnItemClickListener {
                onPrizeClick(it)
            }
            listSignInDate.run {
                // Seven columns per row; its adapter is set later, a new SignInDateAdapter per
                // result built from calendar.detail.
                layoutManager = MyGridLayoutManager(this@SignInActivity, 7)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
            }
            listViewBenefits.run {
                layoutManager = MyLinearLayoutManager(this@SignInActivity, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpaceItemDecoration())
                adapter = benefitsAdapter
            }
        }
        // Requesting before observing is harmless: LiveData hands its latest value to an observer
        // when it becomes active.
        loadData()
        viewModel.liveData.observe(this, {
            // Runs on every result, successful or not, with an empty Intent.
            UserSyncService.enqueue(this, Intent())
            showContent()
            if (it.isSuccess) {
                showSignInData(it.bean)
            } else {
                onRefreshFailure(it.message)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_sign_in
    override fun getViewModel(): SignInViewModel = setViewModel(SignInViewModel::class.java)
    override fun loadData() {
        super.loadData()
        viewModel.getMonthSignData()
    }

    override fun getLoadSirView(): View = binding.root

    private fun showSignInData(bean: MonthSignInBean?) {
        // A null bean leaves every view as it was.
        if (bean == null) {
            return
        }
        binding.tvSignInDate.text = bean.calendar?.title
        binding.tvAvailableIntegral.text = "可用积分：${bean.calendar?.avaiableScore}"
        val listTop = bean.prize
        listTop?.let {
            binding.listViewSignInTop.run {
                // maxOf keeps the span at least 1, since GridLayoutManager rejects a span below 1;
                // e.g. 4 prizes gives 4 columns in one row, an empty list 1 column.
                layoutManager = MyGridLayoutManager(this@SignInActivity, maxOf(it.size, 1))
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
            }
            // Status is checked only when prize is non-null. Status 1 with more than one prize
            // plays the animation and keeps the grid hidden, and with one or none shows the grid.
            // Status 2 shows the grid, status 0 reports failure, and other values only reset the
            // grid layout.
            if (bean.signInStatus == 1) {
                binding.topBar.setTitle("签到成功，恭喜你获得")
                binding.listViewSignInTop.visibility=View.GONE
                if (it.size > 1) {
                    binding.lavSignIn.visibility = View.VISIBLE
                    binding.lavSignIn.playAnimation()
                } else {
                    binding.lavSignIn.visibility = View.GONE
                    binding.listViewSignInTop.visibility = View.VISIBLE
                    // Clearing before addAll makes a reload replace earlier prizes instead of
                    // appending; benefits below do the same.
                    prizeAdapter.clear()
                    prizeAdapter.addAll(it)
                }
            } else if (bean.signInStatus == 2) {
                binding.topBar.setTitle("签到成功，恭喜你获得")
                binding.lavSignIn.visibility = View.GONE
                binding.listViewSignInTop.visibility = View.VISIBLE
                prizeAdapter.clear()
                prizeAdapter.addAll(it)
            } else if (bean.signInStatus == 0) {
                onRefreshFailure("签到失败")
                ToastUtil.show("签到失败")
            }
        }
        bean.calendar?.detail?.let {
            val adapter = SignInDateAdapter(this, it)
            binding.listSignInDate.adapter = adapter
        }
        benefitsAdapter.clear()
        benefitsAdapter.addAll(bean.adList)
    }

}
