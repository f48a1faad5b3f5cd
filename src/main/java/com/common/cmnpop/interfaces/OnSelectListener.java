package com.common.cmnpop.interfaces;

/** A choice in a list popup: its position and its text. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
