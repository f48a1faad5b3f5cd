/*
 * Bottom-anchored dialog for picking one of four text size modes, numbered 1 to 4. Each of the
 * four rows sets the seek bar to 0, 33, 66 or 100, shows only that mode's marker image through
 * viewChanges, and passes the mode to ConfigChangedListener. When the dialog is created, the
 * stored "sizeMode" preference sets the starting marker and bar position; this code only reads
 * that preference and never writes it. All views are looked up in onCreate, so the image fields
 * are filled only after the dialog has been created.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;

public class TextSizeDialog extends Dialog implements View.OnClickListener {

    private SeekBar activity_fontsize_seekbar;
    private ConfigChangedListener configChangedListener;
    private ImageView seekbar_img01;
    private ImageView seekbar_img02;
    private ImageView seekbar_img03;
    private ImageView seekbar_img04;

    public TextSizeDialog(Context context) {
        super(context);
    }

    public TextSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TextSizeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pop_textsize_menu);
        if (null != getWindow()) {
            // A transparent background, full width, content height and bottom gravity make the
            // dialog sit as a panel at the bottom of the screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
        // Must follow setContentView, because initView finds its views in that layout.
        initView();
    }

    private void initView() {
        initSeekBar();
        TextView cancel = (TextView) findViewById(R.id.bt_seekbar_cancel);
        cancel.setOnClickListener(this);
        // Tapping this area closes the dialog without changing or reporting a size.
        findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The four rows, in order, stand for modes 1 to 4.
        RelativeLayout rl01 = (RelativeLayout) findViewById(R.id.rl_xiao);
        RelativeLayout rl02 = (RelativeLayout) findViewById(R.id.rl_zhong);
        RelativeLayout rl03 = (RelativeLayout) findViewById(R.id.rl_da);
        RelativeLayout rl04 = (RelativeLayout) findViewById(R.id.rl_teda);
        seekbar_img01 = (ImageView) findViewById(R.id.seekbar_img01);
        seekbar_img02 = (ImageView) findViewById(R.id.seekbar_img02);
        seekbar_img03 = (ImageView) findViewById(R.id.seekbar_img03);
        seekbar_img04 = (ImageView) findViewById(R.id.seekbar_img04);
        rl01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row follows the same steps: move the bar, show the matching marker, then
                // notify the listener if one is set.
                activity_fontsize_seekbar.setProgress(0);
                viewChanges(1);
                if(configChangedListener != null){
                    configChangedListener.sizeChanged(1);
                }
            }
        });
        rl02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_fontsize_seekbar.setProgress(33);
                viewChanges(2);
                if(configChangedListener != null){
                    configChangedListener.sizeChanged(2);
                }
            }
        });
        rl03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_fontsize_seekbar.setProgress(66);
                viewChanges(3);
                if(configChangedListener != null){
                    configChangedListener.sizeChanged(3);
                }
            }
        });
        rl04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_fontsize_seekbar.setProgress(100);
                viewChanges(4);
                if(configChangedListener != null){
                    configChangedListener.sizeChanged(4);
                }
            }
        });
        // The default is -1 when no mode is stored; then neither viewChanges nor the switch
        // matches, so no marker shows and the bar keeps its layout position.
        int mode = ApplicationData.instance.sharedPrefs.getInt("sizeMode", -1);
        viewChanges(mode);
        switch (mode) {
            case 1:
                activity_fontsize_seekbar.setProgress(0);
                break;
            case 2:
                activity_fontsize_seekbar.setProgress(33);
                break;
            case 3:
                activity_fontsize_seekbar.setProgress(66);
                break;
            case 4:
                activity_fontsize_seekbar.setProgress(100);
                break;
        }
    }

    private void initSeekBar() {
        activity_fontsize_seekbar = (SeekBar) findViewById(R.id.activity_fontsize_seekbar);
        // All three callbacks are empty, so dragging the bar changes neither the marker nor the
        // listener; only the row taps do.
        activity_fontsize_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Shows the marker for the given mode and hides the other three; a mode outside 1 to 4 leaves
     * every marker unchanged.
     */
    public void viewChanges(int mode) {
        switch (mode) {
            case 1:
                seekbar_img01.setVisibility(View.VISIBLE);
                seekbar_img02.setVisibility(View.GONE);
                seekbar_img03.setVisibility(View.GONE);
                seekbar_img04.setVisibility(View.GONE);
                break;
            case 2:
                seekbar_img01.setVisibility(View.GONE);
                seekbar_img02.setVisibility(View.VISIBLE);
                seekbar_img03.setVisibility(View.GONE);
                seekbar_img04.setVisibility(View.GONE);
                break;
            case 3:
                seekbar_img01.setVisibility(View.GONE);
                seekbar_img02.setVisibility(View.GONE);
                seekbar_img03.setVisibility(View.VISIBLE);
                seekbar_img04.setVisibility(View.GONE);
                break;
            case 4:
                seekbar_img01.setVisibility(View.GONE);
                seekbar_img02.setVisibility(View.GONE);
                seekbar_img03.setVisibility(View.GONE);
                seekbar_img04.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setConfigChangedListener(ConfigChangedListener configChangedListener) {
        this.configChangedListener = configChangedListener;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener; the other clicks use their own
        // handlers.
        if (v.getId() == R.id.bt_seekbar_cancel) {
            dismiss();
        }
    }

    /**
     * Receives the chosen mode, from 1 to 4.
     */
    public interface ConfigChangedListener {
        void sizeChanged(int size);
    }
}
