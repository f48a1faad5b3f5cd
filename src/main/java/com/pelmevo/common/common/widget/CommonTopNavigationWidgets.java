/*
 * Builds a top navigation bar on a FrameLayout: a centered single-line title that fills the whole
 * bar, plus an optional back ImageButton at the left and an optional bottom divider, all set up
 * from XML attributes in init. A back-button click is passed by reflection to a public
 * onClick(View) method. That method is looked up on the view's Context or on one of its base
 * contexts. Taps closer than 500 ms to the last accepted one are dropped, using lastClickTime.
 * Every click, dropped or not, is reported to Sensors Data tracking.
 */
package com.pelmevo.common.common.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.common.frame.utils.Utils;
import com.pelmevo.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Method;

public class CommonTopNavigationWidgets extends FrameLayout {

    protected TextView titleView;
    private ImageButton backButton;
    /**
     * Set to dp_40 at the start of init; addBackButton reads these values, so they must be
     * assigned before it runs.
     */
    private int backButtonWidth;
    private int backButtonHeight;

    public CommonTopNavigationWidgets(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public CommonTopNavigationWidgets(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CommonTopNavigationWidgets(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Loads the resource as a CharSequence, so any styled spans are kept, then delegates to the
     * overload below.
     */
    public void setTitle(@StringRes int resId) {
        setTitle(getContext().getText(resId));
    }

    public void setTitle(@NonNull CharSequence title) {
        titleView.setText(title);
    }

    /**
     * 添加返回按钮
     */
    private void addBackButton(@DrawableRes int backRes) {
        // After the first call, later calls do nothing, so the first drawable stays.
        if (backButton == null) {
            backButton = new ImageButton(getContext());
            backButton.setBackground(null);
            backButton.setId(R.id.btn_back);
            backButton.setImageResource(backRes);
            LayoutParams layoutParams = new FrameLayout.LayoutParams(backButtonWidth, backButtonHeight);
            // No gravity is set, so FrameLayout puts the button in its top-left corner, 8dp in
            // from the left edge.
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
            addView(backButton, layoutParams);
            backButton.setOnClickListener(new BackClickListener(backButton));
        }
    }

    private void addBottomLine(@ColorInt int color, @Px int height) {
        View view = new View(getContext());
        view.setBackgroundColor(color);
        // Added after the title and back button, so it draws on top of them across the full width
        // at the bottom.
        LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(view, layoutParams);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        backButtonWidth = backButtonHeight = getResources().getDimensionPixelSize(R.dimen.dp_40);
        //title设置
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // The title spans the whole bar and is added first, so a long title can run under the back
        // button, which draws above it.
        LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(titleView, layoutParams);
        //解析自定义属性
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopNavigationWidgets,
                    defStyleAttr, 0);
            //判断是否隐藏返回键
            boolean hideBack = typedArray.getBoolean(R.styleable.CommonTopNavigationWidgets_hide_back, false);
            int backRes = typedArray.getResourceId(R.styleable.CommonTopNavigationWidgets_back_drawable, R.mipmap.back);
            if (!hideBack) {//如果要求显示返回键
                addBackButton(backRes);
            }
            String title = typedArray.getString(R.styleable.CommonTopNavigationWidgets_title);
            // A missing or empty title attribute leaves the text as it is.
            if (title != null && title.length() > 0) {
                setTitle(title);
            }
            int titleColor = typedArray.getColor(R.styleable.CommonTopNavigationWidgets_title_color,
                    ContextCompat.getColor(context, R.color.white));
            titleView.setTextColor(titleColor);
            //是否显示底部分割线
            boolean showLine = typedArray.getBoolean(R.styleable.CommonTopNavigationWidgets_is_show_bottom_line, false);
            if (showLine) {
                int lineHeight = typedArray.getDimensionPixelSize(R.styleable.CommonTopNavigationWidgets_line_height,
                        Utils.dip2px(0.5f, context));
                int lineColor = typedArray.getColor(R.styleable.CommonTopNavigationWidgets_line_color,
                        ContextCompat.getColor(context, R.color.color_line));
                addBottomLine(lineColor, lineHeight);
            }
            // Recycled only after the last attribute read.
            typedArray.recycle();
        }
    }

    private class BackClickListener implements OnClickListener {
        @NonNull
        private final View targetView;
        private Method method;
        private Context context;

        BackClickListener(@NonNull View targetView) {
            this.targetView = targetView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View v) {

            // 不能点击太快
            long nowTime = System.currentTimeMillis();
            // Example: accepted click at 1000 ms, next at 1300 ms: 300 < 500, so it is dropped,
            // still tracked, and lastClickTime stays 1000. A click at 1600 ms then passes (600 ≥
            // 500). lastClickTime starts at 0, so the first click passes.
            if (nowTime - lastClickTime < 500L) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            lastClickTime = nowTime;

            // Looked up on the first accepted click and cached after that. If no context has a
            // public onClick(View), method stays null and the lookup runs again on the next click.
            // The invoke then throws, and the catch prints it.
            if (method == null) {
                resolveClickHandler(targetView.getContext());
            }
            try {
                // Calls the handler on the context where it was found. Exceptions thrown by the
                // handler are caught here as well.
                method.invoke(context, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Walks from the view's context down through ContextWrapper base contexts. It stops at the
         * first context that is not restricted and whose class has a public onClick(View),
         * inherited ones included. A context that is not a ContextWrapper ends the walk.
         */
        private void resolveClickHandler(@Nullable Context context) {
            while (context != null) {
                try {
                    if (!context.isRestricted()) {
                        method = context.getClass().getMethod("onClick", View.class);
                        this.context = context;
                        return;
                    }
                } catch (NoSuchMethodException ignored) {
                    // Failed to resolve method, continue up the context hierarchy
                }
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    context = null;
                }
            }
        }
    }

    /**
     * Belongs to the outer view, so the 500 ms guard in BackClickListener shares its state with
     * the bar itself.
     */
    private long lastClickTime = 0;
}
