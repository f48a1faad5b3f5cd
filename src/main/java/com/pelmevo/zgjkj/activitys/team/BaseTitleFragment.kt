package com.pelmevo.zgjkj.activitys.team

import android.app.Activity
import android.view.View
import com.pelmevo.zgjkj.mvp.BaseView
import com.pelmevo.zgjkj.fragments.BaseFragment

abstract class BaseTitleFragment : BaseFragment<BaseView>() {
    /**
     * Must be assigned before its first read, or lateinit throws.
     */
    lateinit var title: String

    /** The activity the fragment is attached to (BaseFragment's), null before attach. */
    protected val mActivity: Activity
        get() = activity

    /** A view of this fragment's layout by id; subclasses may cache the lookups. */
    open fun findCachedView(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
