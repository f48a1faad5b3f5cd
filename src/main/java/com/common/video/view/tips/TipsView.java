package com.common.video.view.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.video.databinding.DialogErrorLayoutBinding;
import com.common.video.databinding.DialogLoadingLayoutBinding;
import com.common.video.databinding.DialogReplayLayoutBinding;
import com.common.video.listener.OnCollectListener;
import com.common.video.listener.OnTipClickListener;

/**
 * The tips laid over the player: loading (net / buffer with percent), error with retry, and the
 * replay panel shown at the end (replay, share, collect, reward). Clicks go to the OnTipClickListener.
 */
public class TipsView extends RelativeLayout {
    private DialogLoadingLayoutBinding mNetLoading;
    private DialogLoadingLayoutBinding mBufferLoading;
    private DialogErrorLayoutBinding mError;
    private DialogReplayLayoutBinding mReplay;
    private OnTipClickListener mOnTipClickListener;
    private int mVideoType;
    private boolean mIsCollect;
    private boolean mShowShare = true;
    private boolean mShowCollect = true;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    private LayoutParams fill() {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        return lp;
    }

    public void showNetLoadingTipView() {
        if (mNetLoading == null) {
            mNetLoading = DialogLoadingLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false);
            mNetLoading.netSpeed.setVisibility(GONE);
            addView(mNetLoading.getRoot(), fill());
        }
        mNetLoading.getRoot().setVisibility(VISIBLE);
    }

    public void hideNetLoadingTipView() {
        if (mNetLoading != null) mNetLoading.getRoot().setVisibility(GONE);
    }

    public void showBufferLoadingTipView() {
        if (mBufferLoading == null) {
            mBufferLoading = DialogLoadingLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false);
            addView(mBufferLoading.getRoot(), fill());
        }
        mBufferLoading.netSpeed.setText("0%");
        mBufferLoading.getRoot().setVisibility(VISIBLE);
    }

    public void hideBufferLoadingTipView() {
        if (mBufferLoading != null) mBufferLoading.getRoot().setVisibility(GONE);
    }

    public void updateLoadingPercent(int percent) {
        if (mBufferLoading != null) mBufferLoading.netSpeed.setText(percent + "%");
    }

    public void showErrorTipView(int code, String errorExtra, String errorMsg) {
        if (mError == null) {
            mError = DialogErrorLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false);
            mError.retryBtn.setOnClickListener(v -> {
                if (mOnTipClickListener != null) mOnTipClickListener.onRetryPlay(mVideoType);
            });
            mError.imageBackBtn.setOnClickListener(v -> {
                if (mOnTipClickListener != null) mOnTipClickListener.onExit();
            });
            addView(mError.getRoot(), fill());
        }
        mError.code.setText("错误码：" + code + " (" + errorExtra + ")");
        mError.msg.setText(errorMsg);
        mError.getRoot().setVisibility(VISIBLE);
    }

    public void hideErrorTipView() {
        if (mError != null) mError.getRoot().setVisibility(GONE);
    }

    public boolean isErrorShow() {
        return mError != null && mError.getRoot().getVisibility() == VISIBLE;
    }

    public void showReplayTipView(int videoType) {
        mVideoType = videoType;
        if (mReplay == null) {
            mReplay = DialogReplayLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false);
            mReplay.tvVideoReplay.setOnClickListener(v -> {
                if (mOnTipClickListener != null) mOnTipClickListener.onReplay();
            });
            mReplay.imageShareAction.setOnClickListener(v -> {
                if (mOnTipClickListener != null) mOnTipClickListener.onShare(mVideoType);
            });
            mReplay.imageCollectAction.setOnClickListener(v -> {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onCollect(new OnCollectListener() {
                        @Override
                        public void onCollect(boolean isCollect) {
                            setIsCollect(isCollect);
                        }
                    });
                }
            });
            mReplay.tvShareReward.setOnClickListener(v -> {
                if (mOnTipClickListener != null) mOnTipClickListener.onReward();
            });
            mReplay.imageBackBtn.setOnClickListener(v -> {
                if (mOnTipClickListener != null) mOnTipClickListener.onExit();
            });
            addView(mReplay.getRoot(), fill());
        }
        mReplay.imageShareAction.setVisibility(mShowShare ? VISIBLE : GONE);
        mReplay.imageCollectAction.setVisibility(mShowCollect ? VISIBLE : GONE);
        mReplay.imageCollectAction.setSelected(mIsCollect);
        mReplay.getRoot().setVisibility(VISIBLE);
    }

    public void setIsCollect(boolean isCollect) {
        mIsCollect = isCollect;
        if (mReplay != null) mReplay.imageCollectAction.setSelected(isCollect);
    }

    public void replayIsShowShare(boolean show) {
        mShowShare = show;
        if (mReplay != null) mReplay.imageShareAction.setVisibility(show ? VISIBLE : GONE);
    }

    public void replayIsShowCollect(boolean show) {
        mShowCollect = show;
        if (mReplay != null) mReplay.imageCollectAction.setVisibility(show ? VISIBLE : GONE);
    }

    public void hideAll() {
        hideNetLoadingTipView();
        hideBufferLoadingTipView();
        hideErrorTipView();
        if (mReplay != null) mReplay.getRoot().setVisibility(GONE);
    }
}
