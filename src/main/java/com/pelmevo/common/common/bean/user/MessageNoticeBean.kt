/*
 * Gson model holding two Int fields that keep 0 when their keys are absent.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/**
 * 消息通知闪点
 */
class MessageNoticeBean {

	@SerializedName(value = "hasData")
	var hasData: Int = 0

	@SerializedName(value = "position")
	var position: Int = 0

}
