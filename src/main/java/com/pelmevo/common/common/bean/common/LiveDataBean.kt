/*
 * Holds one API result: a success flag, error message, API type and code, an optional typed
 * payload and a refresh flag.
 */
package com.pelmevo.common.common.bean.common

class LiveDataBean<T> {
    /**
     * 数据返回是否成功
     */
    var isSuccess = true

    /**
     * 错误原因
     */
    var message: String? = null

    /**
     * 接口功能类型
     */
    var apiType = 0


    /**
     * 接口code
     */
    var apiCode = 0

    /**
     * 返回具体实体类
     */
    var bean: T? = null

    /**
     * 是否刷新(下拉刷新)
     */
    var isRefresh = true

}
