/*
 * Full-size overlay that shows one placeholder panel while a user-center page loads: a spinner, a
 * retry message with a button, a retry message without a button, or a no-data panel. Callers pick
 * the panel with setLoadingViewState using the four int constants and register a
 * LoadingViewListener for the retry button. After a retry tap the view switches itself back to the
 * spinner, so the caller only has to report the outcome of the new load.
 */
package com.pelmevo.zgjkj.ui.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

public class LoadingUsercenterView extends LinearLayout implements View.OnClickListener {
    public static final int LOADING = 1;
    public static final int RELOADING = 2;
    public static final int NODATA = 3;
    public static final int RELOADING_NODATA = 4;
    private Button layout_wait_refresh_btn;
    private Button layout_wait_refresh_btn1;
    private View nodata;
    private View progressBar;
    private View refreshTextView;
    private View rootView;
    private LoadingViewListener listener;
    private View parent;
    private View btn;
    public TextView tv_content;
    private View loadingLayout;

    public LoadingUsercenterView(Context context) {
        super(context);
        // Inflating with attachToRoot true adds the layout as children of this view and returns
        // this view, so every later lookup through rootView searches this view's own children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_wait2, this, true);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initView();
    }

    private void initView() {
        parent = rootView.findViewById(R.id.parent);
        // A click listener makes the outer container clickable, so taps on the overlay are
        // consumed instead of reaching views beneath; onClick matches no case for it and does
        // nothing.
        parent.setOnClickListener(this);
        loadingLayout = rootView.findViewById(R.id.layout_wait_rl);
        refreshTextView = rootView.findViewById(R.id.layout_wait_refresh);
        progressBar = rootView.findViewById(R.id.layout_wait_progressbar);
        rootView.findViewById(R.id.layout_wait_refresh_btn).setOnClickListener(this);
        nodata = rootView.findViewById(R.id.layout_wait_nodata);
        layout_wait_refresh_btn1 = (Button) rootView.findViewById(R.id.layout_wait_refresh_btn1);
        layout_wait_refresh_btn = (Button) rootView.findViewById(R.id.layout_wait_refresh_btn);
        // The second retry button starts hidden, and no state below shows it again.
        layout_wait_refresh_btn1.setVisibility(View.GONE);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * Null or empty text leaves the current message unchanged.
     */
    public void setContext(String text) {
        if (!TextUtils.isEmpty(text))
            tv_content.setText(text);
    }

    /**
     * Values other than the four constants match no case and leave every panel as it is. LOADING
     * never touches the retry button's visibility, so a button hidden by RELOADING_NODATA stays
     * hidden until RELOADING shows it again.
     */
    public void setLoadingViewState(int state) {
        switch (state) {
            case LoadingUsercenterView.LOADING:
                loadingLayout.setVisibility(View.VISIBLE);
                refreshTextView.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                break;
            case LoadingUsercenterView.RELOADING:
                loadingLayout.setVisibility(View.GONE);
                refreshTextView.setVisibility(View.VISIBLE);
                layout_wait_refresh_btn.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                break;
            case LoadingUsercenterView.NODATA:
                loadingLayout.setVisibility(View.GONE);
                refreshTextView.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                break;
            case LoadingUsercenterView.RELOADING_NODATA:
                loadingLayout.setVisibility(View.GONE);
                refreshTextView.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                layout_wait_refresh_btn.setVisibility(View.GONE);
                break;
        }
    }


    public void setLoadingListener(LoadingViewListener listener) {
        this.listener = listener;
    }

    public interface LoadingViewListener {
        void load();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_wait_refresh_btn:
            case R.id.layout_wait_refresh_btn1:
                // The switch to the spinner happens only after load() returns and only when a
                // listener is set; without one, a tap leaves the current panel showing.
                if(listener != null){
                    listener.load();
                    setLoadingViewState(LoadingUsercenterView.LOADING);
                }
                break;
        }
    }
}
