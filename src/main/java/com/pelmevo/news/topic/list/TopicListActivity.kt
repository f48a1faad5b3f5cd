package com.pelmevo.news.topic.list

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ActivityTopicListBinding
import com.pelmevo.news.list.NewsListFragments
import com.pelmevo.news.list.NewsListViewModel

@Route(path = "/news/topic/list", name = "专题列表")
class TopicListActivity : CommonActivity<ActivityTopicListBinding, NewsListViewModel>(){
    override fun getViewModel(): NewsListViewModel {
        return setViewModel(NewsListViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_topic_list
    }

    override fun initEventAndData() {
        // commitNow runs the add synchronously, so the list fragment is attached before
        // initEventAndData returns. The add is skipped when the container already holds a
        // restored fragment.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, NewsListFragments.newInstance(1032))
            }.commitNow()
        }
    }

    override fun getLoadSirView(): View? {
        return null
    }


}
