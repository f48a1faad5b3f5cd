/*
 * Placeholder for an empty learning list: after XML inflation it inflates its own layout, shows a
 * message chosen from a ClassStatus, and passes taps on its learn button to a listener the host
 * supplies.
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

public class EmptyLearnView extends FrameLayout {
    private OnLearnClickListener listener;
    private TextView textView;

    public EmptyLearnView(@NonNull Context context) {
        super(context, null);
    }

    public EmptyLearnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public EmptyLearnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据status设置text
     */
    public void setTextByStatus(ClassStatus status) {
        // Calls made before onFinishInflate has found textView are ignored; a status with no case
        // below leaves the text unchanged, and a null status throws from the switch.
        if (textView != null) {
            switch (status) {
                case MISS:
                    textView.setText(getResources().getString(R.string.empty_learn_miss));
                    break;
                case COMING:
                    textView.setText(getResources().getString(R.string.empty_learn_coming));
                    break;
                case DONE:
                    textView.setText(getResources().getString(R.string.empty_learn_done));
                    break;
                case LEARNING:
                    textView.setText(getResources().getString(R.string.empty_learn_learning));
                    break;
            }

        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_learn_empty, this, true);
        textView = findViewById(R.id.textView);
        // The listener is read at click time, so setListener may be called before or after
        // inflation; with no listener set a tap does nothing.
        findViewById(R.id.learn).setOnClickListener(v -> {
            if (listener != null)
                listener.onLearnClick();
        });
    }


    public void setListener(OnLearnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback for the learn button; the host implements it and hands it to setListener.
     */
    public interface OnLearnClickListener {
        void onLearnClick();
    }
}
