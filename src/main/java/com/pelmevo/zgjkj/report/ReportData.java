/*
 * Empty BaseBean subtype used as the typed result of the report call.
 */
package com.pelmevo.zgjkj.report;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

public class ReportData extends BaseBean {

}
