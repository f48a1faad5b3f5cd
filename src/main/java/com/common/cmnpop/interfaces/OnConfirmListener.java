package com.common.cmnpop.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
