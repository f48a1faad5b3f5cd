/*
 * Gson model for one collected news item, with fields mapped from JSON keys such as newsid and
 * imgurl.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class NewsCollectBean {

	@SerializedName(value = "solution")
	var solution: String? = null

	@SerializedName(value = "newsid")
	var newsId: Int = 0

	@SerializedName(value = "newsourse")
	var newsourse: String? = null

	/**
	 * readTimes, id and newsType stay null when their keys are missing, whereas newsId and
	 * isShortArticle keep 0.
	 */
	@SerializedName(value = "readtimes")
	var readTimes: Int? = null

	@SerializedName(value = "imgurl")
	var imgUrl: String? = null

	@SerializedName(value = "summary")
	var summary: String? = null

	@SerializedName(value = "id")
	var id: Int? = null

	@SerializedName(value = "collecttime")
	var collecttime: Long? = null

	@SerializedName(value = "news_type")
	var newsType: Int? = null

	@SerializedName(value = "isShortArticle")
	var isShortArticle: Int = 0

	@SerializedName(value = "title")
	var title: String? = null
}
