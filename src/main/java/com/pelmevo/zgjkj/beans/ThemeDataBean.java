/*
 * Holds one private topTitle string that has no getter or setter.
 */
package com.pelmevo.zgjkj.beans;

public class ThemeDataBean {
    private String topTitle;
}
