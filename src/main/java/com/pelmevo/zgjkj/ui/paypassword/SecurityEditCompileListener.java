/*
 * Callbacks the digit-cell widgets use to report full input and every length change.
 */
package com.pelmevo.zgjkj.ui.paypassword;

/**
 * 安全键盘监听
 */
public interface SecurityEditCompileListener {
    public void onNumCompleted(String pwd);
    public void onLength(int length);
}
