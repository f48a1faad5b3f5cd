/*
 * Turns the column data that ColumnModel loads into the column lists the home screen shows, and
 * publishes them through liveData. onLoadFinish splits on the load type. Type 0 builds only the
 * user's columns, type 3 builds the user's columns and the remaining ones, and any other type is
 * handed to the base class. Both branches keep only columns whose opr is "add". They use columnIds
 * as the user's selection when it is present, and the fixed and subscibed flags when it is not.
 * Each list is then sorted by descending sqn. The other methods only forward requests to the
 * model.
 */
package com.pelmevo.zgjkj.home

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.common.ColumnBean
import columns.ColumnData
import columns.ColumnModel

class HomeViewModel : CommonViewModel<ColumnData, ColumnModel>() {

    override fun getModel(): ColumnModel = ColumnModel()

    /**
     * 0 首页栏目
     * 3 我的频道与其他频道
     */
    override fun onLoadFinish(data: ColumnData, type: Int) {
        // apiType is recorded for every type, including the ones passed on to super.
        liveDataBean.apiType = type
        when (type) {
            0 -> {
                val fixChannelList = ArrayList<ColumnBean>()
                // With no stored selection, a column belongs to the user only if it is fixed or
                // subscribed. Columns whose opr is not "add" are dropped.
                if (data.columnIds.isNullOrEmpty()) {
                    data.columnList?.forEach {
                        if (((it.fixed) || it.subscibed) && it.opr == "add") {
                            fixChannelList.add(it)
                        }
                    }
                } else {
                    // 已选择的频道id
                    val selectChannelList = data.columnIds?.split(",")
                    if (selectChannelList != null) {
                        data.columnList?.forEach {
                            val id = it.id.toString()
                            // The two conditions cannot both hold, so a column is added at most
                            // once. Fixed columns stay even when they are unselected, and selected
                            // columns are added whether fixed or not.
                            if (it.fixed && it.opr == "add" && !selectChannelList.contains(id)) {
                                fixChannelList.add(it)
                            }
                            if (selectChannelList.contains(id) && it.opr == "add") {
                                fixChannelList.add(it)
                            }
                        }
                    }
                }
                // Sorting is descending, so sqn values 1, 5, 3 come out as 5, 3, 1.
                data.myColumns = fixChannelList.sortedWith(ColumnSqnComparator())
                liveDataBean.bean = data
                liveDataBean.isSuccess = true
                liveDataBean.isRefresh = false
                // Assigning value publishes the result, so it must come last, after bean and the
                // flags are filled.
                liveData.value = liveDataBean
            }
            3 -> {
                val myChannelList = ArrayList<ColumnBean>()
                val unMyChannelList = ArrayList<ColumnBean>()
                if (data.columnIds.isNullOrEmpty()) {
                    data.columnList?.forEach {
                        // Every "add" column lands in exactly one of the two lists.
                        if (((it.fixed) || it.subscibed) && it.opr == "add") {
                            myChannelList.add(it)
                        } else if (it.opr == "add") {
                            unMyChannelList.add(it)
                        }
                    }
                } else {
                    // 已选择的频道id
                    val selectChannelList = data.columnIds?.split(",")
                    if (selectChannelList != null) {
                        data.columnList?.forEach {
                            val id = it.id.toString()
                            if (it.fixed && it.opr == "add" && !selectChannelList.contains(id)) {
                                myChannelList.add(it)
                            }
                            // A fixed column that is not selected was already added above. The
                            // !fixed check keeps it out of the other list as well.
                            if (selectChannelList.contains(id) && it.opr == "add") {
                                myChannelList.add(it)
                            } else if (it.opr == "add" && !it.fixed) {
                                unMyChannelList.add(it)
                            }
                        }
                    }
                }

                data.myColumns = myChannelList.sortedWith(ChannelSqnComparator())
                // All three comparators currently apply the same descending sqn order.
                data.otherColumns = unMyChannelList.sortedWith(ExtraColumnSqnComparator())
                liveDataBean.bean = data
                liveDataBean.isSuccess = true
                liveDataBean.isRefresh = false
                liveData.value = liveDataBean
            }
            else -> {
                super.onLoadFinish(data, type)
            }
        }
    }

    // 请求首页栏目
    fun getColumnData() {
        model.getColumnData()
    }

    /**
     * 请求新的首页栏目数据
     */
    fun newColumnData() {
        model.newColumnData()
    }

    // 更新频道
    fun updateColumn(userChannelList: ArrayList<ColumnBean>) {
        model.updateColumn(userChannelList)
    }

    /**
     * 栏目排序比较器
     */
    class ColumnSqnComparator : Comparator<ColumnBean> {
        override fun compare(o1: ColumnBean, o2: ColumnBean): Int {
            // The arguments are passed in swapped order, which reverses the natural order to give
            // highest sqn first.
            return compareValues(o2.sqn, o1.sqn)
        }
    }

    /**
     * 我的频道比较器
     */
    class ChannelSqnComparator : Comparator<ColumnBean> {
        override fun compare(o1: ColumnBean, o2: ColumnBean): Int {
            return compareValues(o2.sqn, o1.sqn)
        }
    }

    /**
     * 其他频道比较器
     */
    class ExtraColumnSqnComparator : Comparator<ColumnBean> {
        override fun compare(o1: ColumnBean, o2: ColumnBean): Int {
            return compareValues(o2.sqn, o1.sqn)
        }
    }

}
