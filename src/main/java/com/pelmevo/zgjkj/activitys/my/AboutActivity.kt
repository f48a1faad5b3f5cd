package com.pelmevo.zgjkj.activitys.my

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.githang.statusbar.StatusBarCompat
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.adapters.AboutContactAdapter
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.AboutContactInformationBean
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.ui.MyTextView
import com.pelmevo.zgjkj.utils.DeviceInfo
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import io.reactivex.disposables.Disposable
import java.util.Calendar

/**
 * 关于我们
 * 文件描述:关于我们
 */

class AboutActivity : BaseActivity() {

    /**
     * Anyone can read this, but only this class assigns it. It stays null until initRecyclerView
     * runs, so the response handler reaches it through ?.
     */
    var adapter: AboutContactAdapter? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // Makes ll_about_legacy the visible block and hides ll_about, so only one of the two
        // layouts shows.
        findViewById<View>(R.id.ll_about_legacy).visibility = View.VISIBLE
        findViewById<View>(R.id.ll_about).visibility = View.GONE
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white), true)
        pageName = "关于页面"
        initTitleViews()
        findViewById<MyTextView>(R.id.activity_about_version).text = DeviceInfo.getInstance(this).versionName
        initRecyclerView()

        // Runs after initRecyclerView so that the adapter already exists when the contact response
        // arrives.
        loadContactInfo()

    }

    private fun initRecyclerView() {
        findViewById<SwipeMenuRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // Starts with no data; loadContactInfo supplies the items once the request succeeds.
        adapter = AboutContactAdapter(this, null)
        findViewById<SwipeMenuRecyclerView>(R.id.recyclerView).adapter = adapter
        val footView = View.inflate(this, R.layout.layout_about_footview, null)
        footView.findViewById<TextView>(R.id.tv_copy_right).text=getString(R.string
            .copyright_2012_2019_cn_healthcare_all_rights_reserved,
            Calendar.getInstance().get(Calendar.YEAR).toString())
        // The footer is inflated with no parent, so it is given full-width, wrap-height params
        // here before being added as a footer.
        footView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<SwipeMenuRecyclerView>(R.id.recyclerView).addFooterView(footView)
    }

    private fun loadContactInfo() {
        ApiRepository
                .getInstance()
                .fetchAboutContact()
                .subscribe(object : NetGenericityObserver<AboutContactInformationBean>(this) {
                    override fun onSubscribed(disposable: Disposable) {
                        // Hands the subscription to the base activity's addDisposable instead of
                        // keeping it in this class.
                        addDisposable(disposable)
                    }

                    override fun onSuccess(bean: AboutContactInformationBean?, msg: String?) {
                        handleContacts(bean, msg)
                    }

                    private fun handleContacts(bean: AboutContactInformationBean?, msg: String?) {
                        // A null bean or null datas is passed straight through to setData.
                        adapter?.setData(bean?.datas)

                    }

                    override fun onFail(code: Int, msg: String, data: NetResultBean<AboutContactInformationBean>?) {}
                })

    }

    private fun initTitleViews() {

        findViewById<View>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.title).text = "关于我们"
    }
}
