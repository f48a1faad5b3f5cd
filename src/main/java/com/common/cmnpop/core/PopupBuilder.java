package com.common.cmnpop.core;

import android.content.Context;
import android.view.View;

import com.common.cmnpop.enums.PopupType;
import com.common.cmnpop.impl.BottomListPopupView;
import com.common.cmnpop.impl.ConfirmPopupView;

/** The settings XPopup.Builder collects and hands to each popup it makes. */
public class PopupBuilder {

    protected static class Settings {
        public boolean hasShadowBg = true;
        public boolean dismissOnTouchOutside = true;
        public boolean dismissOnBackPressed = true;
        public boolean isDestroyOnDismiss;
        public boolean isLightStatusBar;
        public int popupWidth;
        public PopupType popupType;
        public View atView;
        public Integer confirmColor;
        public Integer cancelColor;
        public Integer itemColor;
    }

    protected final Context context;
    protected final Settings settings = new Settings();

    protected PopupBuilder(Context context) {
        this.context = context;
    }

    protected void apply(BasePopupView view) {
        view.hasShadowBg = settings.hasShadowBg;
        view.dismissOnTouchOutside = settings.dismissOnTouchOutside;
        view.dismissOnBackPressed = settings.dismissOnBackPressed;
        view.isDestroyOnDismiss = settings.isDestroyOnDismiss;
        view.isLightStatusBar = settings.isLightStatusBar;
        view.popupWidth = settings.popupWidth;
        view.atView = settings.atView;
        if (view instanceof ConfirmPopupView) {
            if (settings.confirmColor != null) {
                ((ConfirmPopupView) view).setConfirmColor(settings.confirmColor);
            }
            if (settings.cancelColor != null) {
                ((ConfirmPopupView) view).setCancelColor(settings.cancelColor);
            }
        }
        if (view instanceof BottomListPopupView && settings.itemColor != null) {
            ((BottomListPopupView) view).setItemColor(settings.itemColor);
        }
    }
}
