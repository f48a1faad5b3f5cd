/*
 * Forwards order list requests to OrderListModel through two methods that pass at, refresh and
 * fildName unchanged to the model methods of the same name; no paging state is kept in this view
 * model.
 */
package com.pelmevo.usercenter.ui.usercenter.order

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.user.OrderListBean
import orderlist.OrderListModel

class OrderListViewModel : CommonViewModel<TypeBaseBean<OrderListBean>, OrderListModel>() {
    override fun getModel(): OrderListModel {
        return OrderListModel()
    }

    fun getOrderList(at: Int?, refresh: String, fildName: String?) = model.getOrderList(at, refresh, fildName)

    fun loadMoreList(at: Int?, refresh: String, fildName: String?) = model.loadMoreList(at, refresh, fildName)
}
