package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelmevo.zgjkj.R;

public class CopyrightPop extends BasePop implements View.OnClickListener {
    private Context context;
    private ImageView iv_copyright_delete;
    private CopyrightListener listener;

    public CopyrightPop(Activity context) {
        super(context);
        this.context = context;
        setContentView(R.layout.pop_copyright);
        initView();
    }

    /**
     * 设置返回键是否生效
     */
    public void setKeyBackEnable(boolean enable) {
        // Enabling attaches keyListener and makes layout focusable, including in touch mode, so it
        // can receive key events. Disabling removes that focusability, so the layout no longer
        // takes key focus.
        if (enable) {
            layout.setOnKeyListener(keyListener);
            layout.setFocusable(true);
            layout.setFocusableInTouchMode(true);
        } else {
            layout.setOnClickListener(null);
            layout.setFocusable(false);
            layout.setFocusableInTouchMode(false);
        }
    }

    public void setupListener(CopyrightListener listener) {
        this.listener = listener;
    }

    private void initView() {
        iv_copyright_delete = (ImageView) findViewById(R.id.iv_copyright_delete);
        iv_copyright_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the delete icon is handled; if no listener has been set, the click has no effect.
        switch (view.getId()) {
            case R.id.iv_copyright_delete:
                if (listener != null)
                    listener.onClose();
                break;
        }

    }

    public interface CopyrightListener {
        void onClose();

        void onOkClick();
    }


}
