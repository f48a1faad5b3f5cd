/*
 * Subclass of BaseBean that adds no fields or methods of its own.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

public class ZhuantiMainBean extends BaseBean {
}
