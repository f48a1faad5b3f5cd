/*
 * Keeps a search screen's requests and its locally stored search history. Associate lookups go
 * straight to SearchModel. saveHistory rewrites a JSON list of at most ten HotKeyWordsBean
 * entries, newest first, stored in SpUtil under "searchHistory".
 */
package com.pelmevo.usercenter.ui.search

import androidx.lifecycle.MutableLiveData
import com.common.frame.preference.SpUtil
import com.common.frame.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.common.ConfigBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import searchmodel.SearchModel

class SearchViewModel : CommonViewModel<ZhiKuBaseBean<ZhiKuSecondListBean>, SearchModel>() {
    val liveDataSearch = MutableLiveData<String>()

    fun searchAssociate(type: Int, keyword: String) {
        model.searchAssociate(type, keyword)
    }

    override fun getModel(): SearchModel {
        return SearchModel()
    }

    /**
     * Moves or inserts the given keyword at the front of the stored history. Example: a stored
     * list of ten keywords without this one grows to eleven and is saved as its first ten, so the
     * oldest is dropped. If the keyword is already stored, that entry is removed first and the
     * size stays ten.
     */
    fun saveHistory(hotKeyWordsBean: ConfigBean.HotKeyWordsBean) {
        val localJson = SpUtil.getInstance().getString("searchHistory")
        if (!localJson.isNullOrEmpty()) {
            val list = GsonUtils.fromLocalJson<Any>(localJson, object:
                TypeToken<List<ConfigBean.HotKeyWordsBean?>?>() {}.type)
            val historyList = list as ArrayList<ConfigBean.HotKeyWordsBean>
            val hasSame =
                historyList.any { it -> it.keyword == hotKeyWordsBean.keyword }
            if (hasSame) {
                // Scans from the end and removes only the last entry with the same keyword, so if
                // storage already holds it twice, one copy stays.
                for (i in historyList.indices.reversed()) {
                    if (hotKeyWordsBean.keyword == historyList[i].keyword) {
                        historyList.remove(historyList[i])
                        break
                    }
                }
            }
            historyList.add(0, hotKeyWordsBean)
            if (historyList.size > 10) {
                SpUtil.getInstance().setString(
                    "searchHistory",
                    GsonUtils.toJson(historyList.subList(0, 10))
                )
            } else {
                SpUtil.getInstance()
                    .setString("searchHistory", GsonUtils.toJson(historyList))
            }
        } else {
            // If nothing is stored yet (null or empty string), the history starts as a one-item
            // list.
            SpUtil.getInstance()
                .setString("searchHistory", GsonUtils.toJson(listOf(hotKeyWordsBean)))
        }
    }
}
