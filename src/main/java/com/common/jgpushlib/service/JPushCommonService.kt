/*
 * Subclasses JPush's JCommonService without adding anything, inheriting its behavior.
 */
package com.common.jgpushlib.service

import cn.jpush.android.service.JCommonService

class JPushCommonService : JCommonService()
