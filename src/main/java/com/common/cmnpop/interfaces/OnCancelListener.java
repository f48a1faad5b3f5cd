package com.common.cmnpop.interfaces;

public interface OnCancelListener {
    void onCancel();
}
