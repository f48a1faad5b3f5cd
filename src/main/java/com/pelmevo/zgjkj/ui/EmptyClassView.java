/*
 * Shows an empty-list placeholder whose label names a course type; its child views come from a
 * layout it inflates into itself once XML inflation finishes.
 */
package com.pelmevo.zgjkj.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

public class EmptyClassView extends FrameLayout {
    private TextView textView;

    public EmptyClassView(@NonNull Context context) {
        super(context, null);
    }

    public EmptyClassView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public EmptyClassView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Sets the label to the fixed prefix followed by type.getType(); textView is assigned only in
     * onFinishInflate, so this must run after the view has been inflated from XML.
     */
    public void setType(CourseType type) {
        textView.setText("暂无" + type.getType());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_team_class_empty, this, true);
        textView = findViewById(R.id.textView);
    }
}
