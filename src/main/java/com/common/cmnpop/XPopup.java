package com.common.cmnpop;

import android.content.Context;
import android.view.View;

import com.common.cmnpop.core.BasePopupView;
import com.common.cmnpop.enums.PopupType;
import com.common.cmnpop.impl.BottomListPopupView;
import com.common.cmnpop.impl.ConfirmPopupView;
import com.common.cmnpop.impl.LoadingPopupView;
import com.common.cmnpop.impl.InputConfirmPopupView;
import com.common.cmnpop.interfaces.OnCancelListener;
import com.common.cmnpop.interfaces.OnConfirmListener;
import com.common.cmnpop.interfaces.OnInputConfirmListener;
import com.common.cmnpop.interfaces.OnSelectListener;

/** Builds the popups: a confirmation, a bottom list, a loading spinner, or a custom popup view. */
public class XPopup {

    public static class Builder extends com.common.cmnpop.core.PopupBuilder {

        public Builder(Context context) {
            super(context);
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            settings.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            settings.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            settings.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            settings.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder isLightStatusBar(boolean light) {
            settings.isLightStatusBar = light;
            return this;
        }

        public Builder popupWidth(int width) {
            settings.popupWidth = width;
            return this;
        }

        /** The kind is taken from the popup view itself; kept for the callers that name it. */
        public Builder popupType(PopupType type) {
            settings.popupType = type;
            return this;
        }

        public Builder atView(View view) {
            settings.atView = view;
            return this;
        }

        public Builder setConfirmColor(int color) {
            settings.confirmColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            settings.cancelColor = color;
            return this;
        }

        public Builder setItemColor(int color) {
            settings.itemColor = color;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView view = new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel);
            apply(view);
            return view;
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, int bindLayoutId) {
            InputConfirmPopupView view = new InputConfirmPopupView(context, title, content, inputContent, hint,
                    confirmListener, cancelListener, bindLayoutId);
            apply(view);
            return view;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return asBottomList(title, data, null, listener);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
            BottomListPopupView view = new BottomListPopupView(context, title, data, iconIds, listener);
            apply(view);
            return view;
        }

        public LoadingPopupView asLoading() {
            LoadingPopupView view = new LoadingPopupView(context);
            apply(view);
            return view;
        }

        public BasePopupView asCustom(BasePopupView view) {
            apply(view);
            return view;
        }
    }
}
