/*
 * Gson model for the monthly sign-in screen. It holds a sign-in status, a calendar with the
 * available score and one Detail per day, plus ad entries and prize entries. The nested classes
 * only hold values, and nothing here converts or checks them.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Description:我的积分 签到列表数据
 */
class MonthSignInBean {

	@SerializedName(value = "signInStatus")
	var signInStatus: Int = 0

	@SerializedName(value = "calendar")
	var calendar: Calendar? = null

	@SerializedName(value = "adList")
	var adList: List<AdList>? = null

	@SerializedName(value = "prize")
	var prize: List<Prize>? = null

    class Prize {
		@SerializedName(value = "prizeText")
		var prizeText: String? = null

		@SerializedName(value = "unit")
		var unit: String? = null

		@SerializedName(value = "button")
		var button: String? = null

		@SerializedName(value = "url")
		var url: String? = null

	}

    class AdList {
		@SerializedName(value = "url")
		var url: String? = null

		@SerializedName(value = "imgsurl")
		var imgsurl: String? = null

	}

    class Calendar {

		@SerializedName(value = "title")
		var title: String? = null

		@SerializedName(value = "avaiableScore")
		var avaiableScore: String? = null

		@SerializedName(value = "detail")
		var detail: List<Detail>? = null


        class Detail {
			@SerializedName(value = "day")
			var day: Int = 0

			@SerializedName(value = "prizeText")
			var prizeText: String? = null

			/**
			 * The Kotlin name keeps the JSON key's spelling, so renaming the property means
			 * leaving the SerializedName value as it is.
			 */
			@SerializedName(value = "isBeforeOpended")
			var isBeforeOpended: Boolean = false

			/**
			 * From here on the Kotlin properties carry an is-prefix while their JSON keys do not,
			 * and only the SerializedName annotations tie the two together.
			 */
			@SerializedName(value = "alreadySignIn")
			var isAlreadySignIn: Boolean = false

			@SerializedName(value = "hasCoupon")
			var isHasCoupon: Boolean = false

			@SerializedName(value = "isToday")
			var isToday: Boolean = false
		}

	}
}
