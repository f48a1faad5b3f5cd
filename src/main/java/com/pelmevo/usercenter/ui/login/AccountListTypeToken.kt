/*
 * Captures the generic ArrayList<LoginAccountBean> type so Gson can parse account lists.
 */
package com.pelmevo.usercenter.ui.login

import com.google.gson.reflect.TypeToken
import com.pelmevo.common.common.bean.user.LoginAccountBean

import java.util.ArrayList

class AccountListTypeToken : TypeToken<ArrayList<LoginAccountBean>>() {
}
