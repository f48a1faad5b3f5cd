package com.pelmevo.usercenter.ui.search

import adapter.ListRowHolder
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.preference.SpUtil
import com.common.frame.utils.GsonUtils
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.pelmevo.common.common.bean.common.ConfigBean
import event.CommonSearchEvent
import org.greenrobot.eventbus.EventBus

/**
 * The search page before a search: the last keywords searched ("searchHistory", newest first); a
 * tap searches that keyword again (CommonSearchEvent), "清空" forgets them.
 */
class HistoryFragment : Fragment() {

    private lateinit var adapter: HistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val head = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(30, 20, 30, 20)
        }
        head.addView(TextView(context).apply { text = "搜索历史"; textSize = 15f; setTextColor(0xFF333333.toInt()) },
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        head.addView(TextView(context).apply {
            text = "清空"
            setTextColor(0xFF1E88E5.toInt())
            setOnClickListener {
                SpUtil.getInstance().setString(KEY, "")
                adapter.clear()
            }
        })
        root.addView(head)
        adapter = HistoryAdapter(context)
        adapter.setOnItemClickListener { EventBus.getDefault().post(CommonSearchEvent(adapter.getItem(it).keyword)) }
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@HistoryFragment.adapter
        })
        return root
    }

    override fun onResume() {
        super.onResume()
        showHistory()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) showHistory()
    }

    private fun showHistory() {
        adapter.clear()
        val json = SpUtil.getInstance().getString(KEY)
        if (!json.isNullOrEmpty()) {
            val list: List<ConfigBean.HotKeyWordsBean>? =
                GsonUtils.fromLocalJson(json, object : TypeToken<List<ConfigBean.HotKeyWordsBean>>() {}.type)
            list?.let { adapter.addAll(it) }
        }
    }

    private class HistoryAdapter(context: Context) : RecyclerArrayAdapter<ConfigBean.HotKeyWordsBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            object : ListRowHolder<ConfigBean.HotKeyWordsBean>(parent) {
                override fun setData(data: ConfigBean.HotKeyWordsBean) {
                    show(data.keyword)
                }
            }
    }

    companion object {
        private const val KEY = "searchHistory"

        fun newInstance(): HistoryFragment = HistoryFragment()
    }
}
