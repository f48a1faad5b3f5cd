package com.common.cmnpop.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
