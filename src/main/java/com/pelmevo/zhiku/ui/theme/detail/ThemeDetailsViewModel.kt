/*
 * Connects ThemeDetailModel to the theme screens: load requests are forwarded to the model, and
 * this object, registered as the model's listener, turns each finish or failure callback into an
 * update of liveData. All four callbacks rewrite and republish one shared LiveDataBean, so
 * observers receive the same instance each time, with fields describing only the latest call. The
 * remaining methods build display lists for sections of a theme. Each clears the caller's list,
 * adds a header item of type 1062 with a 更多 link, and then adds the cached items, either wrapped
 * in one container item or appended directly.
 */
package com.pelmevo.zhiku.ui.theme.detail

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.news.ThemeModuleBean
import com.pelmevo.common.common.bean.zhiku.VipGuideDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import themedetail.ThemeDetailData

class ThemeDetailsViewModel : MvvmBaseViewModel<ThemeDetailModel>(),
    SuperBaseModel.IBaseModelListener<ThemeDetailData?> {
    /**
     * Observed by ThemeDetailsActivity; it is assigned through value, so the callbacks must arrive
     * on the main thread.
     */
    val liveData: MutableLiveData<LiveDataBean<ThemeDetailData>> = MutableLiveData()
    /**
     * Reused by every callback; success callbacks do not reset message, so it keeps the text of
     * the last failure.
     */
    private val liveDataBean = LiveDataBean<ThemeDetailData>()
    fun getThemeDetails(id: Int) {
        model.loadThemeDetails(id)
    }

    fun themeNews(id: Int, tag: String?, type: Int, isLead: Long, page: Int) {
        model.loadThemeNews(id, tag, type, isLead, page)
    }

    /**
     * Unregisters from the model so its callbacks stop reaching this view model once it is
     * destroyed.
     */
    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun getModel(): ThemeDetailModel {
        return ThemeDetailModel()
    }

    override fun register() {
        model.register(this)
    }

    /**
     * isRefresh true separates these results from the load-more callbacks, which set it false;
     * apiType tells observers which request finished.
     */
    override fun onLoadFinish(a: ThemeDetailData?, apiType: Int) {
        super.onLoadFinish(a, apiType)
        liveDataBean.bean = a
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = true
        liveDataBean.apiType = apiType
        liveData.value = liveDataBean
    }

    /**
     * bean is cleared so that data from an earlier success is not delivered together with the
     * failure message.
     */
    override fun onLoadFail(desc: String?, code: Int, apiType: Int) {
        super.onLoadFail(desc, code, apiType)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = true
        liveDataBean.apiType = apiType
        liveDataBean.message = desc
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFinish(a: ThemeDetailData?, apiType: Int) {
        super.onLoadMoreFinish(a, apiType)
        liveDataBean.bean = a
        liveDataBean.isSuccess = true
        liveDataBean.isRefresh = false
        liveDataBean.apiType = apiType
        liveData.value = liveDataBean
    }

    override fun onLoadMoreFail(desc: String?, code: Int, apiType: Int) {
        super.onLoadMoreFail(desc, code, apiType)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.isRefresh = false
        liveDataBean.apiType = apiType
        liveDataBean.message = desc
        liveData.value = liveDataBean
    }

    //获取课程
    fun getCourseList(
        courseList: ArrayList<ZhiKuSecondListBean>,
        courseCacheList: List<ZhiKuSecondListBean>,
        themeId: Int,
        moduleId: Int,
        mokuaiList: List<ThemeModuleBean>?,
    ): ArrayList<ZhiKuSecondListBean> {
        // The caller's list is cleared and returned, not copied. Only the first module of type 2
        // whose id equals moduleId is used. With no such module, a null module list or an empty
        // cache, the result is empty. Otherwise the result is [header, container]: for themeId 5
        // and module id 12 the header action carries id=5, module_id=12 and module_type=2.
        courseList.clear()
        if (mokuaiList == null || courseCacheList.isEmpty()) return courseList
        for (themeModuleBean in mokuaiList) {
            if (themeModuleBean.type != null && themeModuleBean.type == 2 && moduleId == themeModuleBean.id) {
                val zhiKuSecondListBean = ZhiKuSecondListBean()
                val vipGuideDataBean = VipGuideDataBean()
                vipGuideDataBean.action =
                    "native://subject/morelist?id=$themeId&module_id=${themeModuleBean.id}&module_type=${themeModuleBean.type}"
                vipGuideDataBean.title =
                    if (TextUtils.isEmpty(themeModuleBean.title)) "相关课程" else themeModuleBean.title
                vipGuideDataBean.moreDesc = "更多"
                zhiKuSecondListBean.vipGuideData = vipGuideDataBean
                zhiKuSecondListBean.type = 1062
                // The list was just cleared, so index 0 is also the end of the list; the header
                // ends up first either way.
                courseList.add(0, zhiKuSecondListBean)
                // Retypes the caller's cached items in place, so the shared cache objects carry
                // type 100051 after this call.
                for (datum in courseCacheList) {
                    datum.type = 100051
                }
                val secondListBean = ZhiKuSecondListBean()
                secondListBean.type = 1067
                // The whole cache is wrapped in one container item of type 1067 instead of being
                // added item by item.
                secondListBean.classificationDatas = courseCacheList
                courseList.add(secondListBean)
                break
            }
        }
        return courseList
    }

    //获取电子书
    fun getEbookList(
        ebookList: ArrayList<ZhiKuSecondListBean>,
        ebookCacheList: List<ZhiKuSecondListBean>,
        themeId: Int,
        moduleId: Int,
        mokuaiList: List<ThemeModuleBean>?,
    ): ArrayList<ZhiKuSecondListBean> {
        // Same shape as getCourseList, except that it matches module type 4, defaults the title to
        // 电子书, retypes items to 10004 and wraps them in a container of type 1068.
        ebookList.clear()
        if (mokuaiList == null || ebookCacheList.isEmpty()) return ebookList
        for (themeModuleBean in mokuaiList) {
            if (themeModuleBean.type != null && themeModuleBean.type == 4 && moduleId == themeModuleBean.id) {
                val zhiKuSecondListBean = ZhiKuSecondListBean()
                val vipGuideDataBean = VipGuideDataBean()
                vipGuideDataBean.action =
                    "native://subject/morelist?id=$themeId&module_id=${themeModuleBean.id}&module_type=${themeModuleBean.type}"
                vipGuideDataBean.title =
                    if (TextUtils.isEmpty(themeModuleBean.title)) "电子书" else themeModuleBean.title
                vipGuideDataBean.moreDesc = "更多"
                zhiKuSecondListBean.vipGuideData = vipGuideDataBean
                zhiKuSecondListBean.type = 1062
                ebookList.add(0, zhiKuSecondListBean)
                for (datum in ebookCacheList) {
                    datum.type = 10004
                }
                val secondListBean = ZhiKuSecondListBean()
                secondListBean.type = 1068
                secondListBean.classificationDatas = ebookCacheList
                ebookList.add(secondListBean)
                break
            }
        }
        return ebookList
    }

    //获取文档
    fun getDocList(
        docList: ArrayList<ZhiKuSecondListBean>,
        docCacheList: List<ZhiKuSecondListBean>,
        themeId: Int,
        moduleId: Int,
        mokuaiList: List<ThemeModuleBean>?,
    ): ArrayList<ZhiKuSecondListBean> {
        // Same shape as getCourseList for module type 3: items become type 1007, and the container
        // uses type 1067, the same container type as courses.
        docList.clear()
        if (mokuaiList == null || docCacheList.isEmpty()) return docList
        for (themeModuleBean in mokuaiList) {
            if (themeModuleBean.type != null && themeModuleBean.type == 3 && moduleId == themeModuleBean.id) {
                val zhiKuSecondListBean = ZhiKuSecondListBean()
                val vipGuideDataBean = VipGuideDataBean()
                vipGuideDataBean.action =
                    "native://subject/morelist?id=$themeId&module_id=${themeModuleBean.id}&module_type=${themeModuleBean.type}"
                vipGuideDataBean.title =
                    if (TextUtils.isEmpty(themeModuleBean.title)) "相关文档" else themeModuleBean.title
                vipGuideDataBean.moreDesc = "更多"
                zhiKuSecondListBean.vipGuideData = vipGuideDataBean
                zhiKuSecondListBean.type = 1062
                docList.add(0, zhiKuSecondListBean)
                for (datum in docCacheList) {
                    datum.type = 1007
                }
                val secondListBean = ZhiKuSecondListBean()
                secondListBean.type = 1067
                secondListBean.classificationDatas = docCacheList
                docList.add(secondListBean)
                break
            }
        }
        return docList
    }

    //获取资讯数据
    fun getNewsList(
        newsList: ArrayList<ZhiKuSecondListBean>,
        newsListCacheList: List<ZhiKuSecondListBean>,
        themeId: Int,
        moduleId: Int,
        mokuaiList: List<ThemeModuleBean>?,
    ): ArrayList<ZhiKuSecondListBean> {
        // Matches module type 99. Unlike the other section builders it leaves the items' types
        // unchanged and appends them directly after the header, so the result has one entry per
        // cached item plus the header. Its action puts module_type before module_id.
        newsList.clear()
        if (mokuaiList == null || newsListCacheList.isEmpty()) return newsList
        for (themeModuleBean in mokuaiList) {
            if ((themeModuleBean.type != null && themeModuleBean.type == 99) && moduleId == themeModuleBean.id) {
                val zhiKuSecondListBean = ZhiKuSecondListBean()
                val vipGuideDataBean = VipGuideDataBean()
                vipGuideDataBean.title =
                    if (TextUtils.isEmpty(themeModuleBean.title)) "最新资讯" else themeModuleBean.title
                vipGuideDataBean.action =
                    "native://subject/morelist?id=$themeId&module_type=${themeModuleBean.type}&module_id=${themeModuleBean.id}"
                vipGuideDataBean.moreDesc = "更多"
                zhiKuSecondListBean.vipGuideData = vipGuideDataBean
                zhiKuSecondListBean.type = 1062
                newsList.add(0, zhiKuSecondListBean)
                newsList.addAll(newsListCacheList)
                break
            }
        }
        return newsList
    }

    //获取作者
    fun getUserList(
        userList: ArrayList<ZhiKuSecondListBean>,
        userListCacheList: List<ZhiKuSecondListBean>,
        authorId: Int,
    ): ArrayList<ZhiKuSecondListBean> {
        // Checks no module: any non-empty cache gives [header, container]. The header action is
        // built from authorId, the cached items are retyped to 10015 in place, and the container
        // is typed 1099.
        userList.clear()
        if (userListCacheList.isEmpty()) return userList
        val zhiKuSecondCacheListBean = ZhiKuSecondListBean()
        val cacheDataBean = VipGuideDataBean()
        cacheDataBean.action = "native://subject/author?id=$authorId"
        cacheDataBean.title = "优质创作者"
        cacheDataBean.moreDesc = "更多"
        zhiKuSecondCacheListBean.vipGuideData = cacheDataBean
        zhiKuSecondCacheListBean.type = 1062
        userList.add(0, zhiKuSecondCacheListBean)
        for (datum in userListCacheList) {
            datum.type = 10015
        }
        val cacheListBean = ZhiKuSecondListBean()
        cacheListBean.type = 1099
        cacheListBean.classificationDatas = userListCacheList
        userList.add(cacheListBean)
        return userList
    }
}
