/*
 * Empty marker interface that view-side contracts extend; it declares no methods.
 */
package com.pelmevo.zgjkj.mvp;

public interface BaseView {
}
