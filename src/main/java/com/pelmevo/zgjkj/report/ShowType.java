package com.pelmevo.zgjkj.report;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/***
 * 新闻的展现形式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ShowType
{
}
