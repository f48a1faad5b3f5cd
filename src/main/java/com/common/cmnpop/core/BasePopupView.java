package com.common.cmnpop.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.common.cmnpop.animator.PopupAnimator;

/**
 * A popup laid over the activity's content: a shade (hasShadowBg) and the content made from
 * getImplLayoutId() (or createImplView()). A tap on the shade or the back key dismisses it, unless
 * turned off. initPopupContent() and then onCreate() run once, when the content has been made.
 * Its lifecycle (for coroutines in lifecycleScope) is created with the content, resumed while shown,
 * stopped when dismissed, and destroyed then if isDestroyOnDismiss.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    // settings of XPopup.Builder
    boolean hasShadowBg = true;
    boolean dismissOnTouchOutside = true;
    boolean dismissOnBackPressed = true;
    boolean isDestroyOnDismiss;
    boolean isLightStatusBar;
    int popupWidth;
    View atView;

    protected FrameLayout popupContentView;
    protected int animationDuration = 300;
    private boolean created;
    private boolean showing;
    private PopupAnimator animator;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        popupContentView = new FrameLayout(context);
        popupContentView.setClickable(true);
        addView(popupContentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
        setFocusableInTouchMode(true);
    }

    /** The content's layout; 0 when createImplView() makes it. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected View createImplView() {
        return null;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Width of the content in pixels; 0 for its own width. */
    protected int getPopupWidth() {
        return popupWidth;
    }

    /** Height of the content in pixels; 0 for its own height. */
    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Places the content in the popup, by the kind of popup. */
    protected abstract void placeContent(LayoutParams params);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public boolean isShow() {
        return showing;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void create() {
        int layoutId = getImplLayoutId();
        View content = layoutId != 0
                ? LayoutInflater.from(getContext()).inflate(layoutId, popupContentView, false)
                : createImplView();
        if (content != null) {
            popupContentView.addView(content);
        }
        LayoutParams params = (LayoutParams) popupContentView.getLayoutParams();
        int width = getPopupWidth();
        int height = getPopupHeight();
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        placeContent(params);
        popupContentView.setLayoutParams(params);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        initPopupContent();
        onCreate();
        created = true;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(hasShadowBg ? Color.parseColor("#80000000") : Color.TRANSPARENT);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            create();
        }
        showing = true;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        requestFocus();
        animator = getPopupAnimator();
        if (animator != null) {
            popupContentView.post(() -> {
                animator.initAnimator();
                animator.animateShow();
            });
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        Runnable remove = () -> {
            if (showing) {
                return;
            }
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            onDismiss();
            lifecycleRegistry.handleLifecycleEvent(isDestroyOnDismiss ? Lifecycle.Event.ON_DESTROY : Lifecycle.Event.ON_STOP);
        };
        if (animator != null) {
            animator.animateDismiss(remove);
        } else {
            remove.run();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showing) {
            if (dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showing) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
