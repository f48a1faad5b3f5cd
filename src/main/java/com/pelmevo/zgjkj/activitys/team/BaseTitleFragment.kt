package com.pelmevo.zgjkj.activitys.team

import com.pelmevo.zgjkj.mvp.BaseView
import com.pelmevo.zgjkj.fragments.BaseFragment

abstract class BaseTitleFragment : BaseFragment<BaseView>() {
    /**
     * Must be assigned before its first read, or lateinit throws.
     */
    lateinit var title: String
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
