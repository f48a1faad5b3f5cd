/*
 * Shows the fans list for the member card in the intent by embedding a FollowUserFragment with the
 * "fans" type. The title bar shows the fan count, worded as the viewer's own list when the member
 * card matches the signed-in user's uuid and as another person's list otherwise.
 */
package com.pelmevo.usercenter.ui.usercenter.follow

import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityMyFansBinding
import user.UserManager

@Route(path = "/user_center/ui/fans_list", name = "粉丝列表")
class MyFansActivity : CommonActivity<ActivityMyFansBinding, FollowViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_my_fans
    }

    override fun getViewModel(): FollowViewModel {
        return setViewModel(FollowViewModel::class.java)
    }

    override fun initEventAndData() {
        val memCard = intent.getStringExtra("memCard")
        val fansNum = intent.getStringExtra("fansNum")
        if (memCard.equals(UserManager.getManagerInstance().uuid)) {
            binding.topBar.setTitle("我的粉丝（$fansNum)")
        } else {
            binding.topBar.setTitle("TA的粉丝（$fansNum)")
        }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, FollowUserFragment.newInstance(memCard, "fans"))
        // commitNow attaches the fragment synchronously, so it already exists when
        // initEventAndData returns.
        transaction.commitNow()
    }

    override fun getLoadSirView(): View? {
        return null
    }
}
