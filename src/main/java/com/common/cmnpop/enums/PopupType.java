package com.common.cmnpop.enums;

/** Where a popup sits: centred, at the bottom, or below the view it is attached to. */
public enum PopupType {
    Center,
    Bottom,
    AttachView
}
