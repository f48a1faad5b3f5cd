/*
 * Carries a user's cash account summary and payout settings, as decoded by Gson from one JSON
 * object.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is a required non-null value. Gson builds classes that lack a no-arg constructor
 * without calling any constructor, so a missing key can leave a String property null despite its
 * type.
 */
data class CashInfoBean(@SerializedName("balance") var balance: Double,
                        @SerializedName("cashable") var cashable: Boolean,
                        @SerializedName("days") var days: String,
                        @SerializedName("headimg") var headimg: String,
                        @SerializedName("isbind") var isbind: Boolean,
                        @SerializedName("nickname") var nickname: String,
                        @SerializedName("paypass") var paypass: String,
                        @SerializedName("rule") var rule: String)
