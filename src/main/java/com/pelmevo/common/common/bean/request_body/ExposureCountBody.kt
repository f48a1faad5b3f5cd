/*
 * Wraps a nullable list of ExposureCount entries, each pairing an Int type with a nullable newsId.
 */
package com.pelmevo.common.common.bean.request_body

//曝光数据统计/公共
class ExposureCountBody {
    //列表内容曝光
	var datas: List<ExposureCount>? = null
	class ExposureCount {
		var type = 0
		var newsId: Int? = 0
	}
}
