package com.common.cmnpop.enums;

/** How a popup's content comes in. */
public enum PopupAnimation {
    TranslateFromTop,
    TranslateFromBottom
}
