/*
 * Declares two display options, showNumber and hideNumber.
 */
package com.pelmevo.zgjkj.ui.paypassword;

public enum ShowType {
    showNumber,
    hideNumber
}
