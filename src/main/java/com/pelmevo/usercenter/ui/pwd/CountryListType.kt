/*
 * Gives Gson the full generic list type needed to deserialize an array of country beans.
 */
package com.pelmevo.usercenter.ui.pwd

import com.google.gson.reflect.TypeToken
import com.pelmevo.common.common.bean.user.CountryBean
import java.util.ArrayList

class CountryListType : TypeToken<ArrayList<CountryBean>>()
