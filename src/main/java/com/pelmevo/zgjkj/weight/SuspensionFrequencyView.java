package com.pelmevo.zgjkj.weight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zixun.AudioBean;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;

/**
 * The floating bar of the audio playing now: play/pause button, title, column and length. The
 * button asks the music service to pause or play; the service's play and pause news keep the
 * button's picture right while the bar is attached.
 */
public class SuspensionFrequencyView extends LinearLayout {
    private final ImageView playButton;
    private final TextView titleView;
    private final TextView sourceView;
    private final TextView timeView;
    private AudioBean audioBean;
    private int newsId;
    private boolean receiverRegistered;

    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_STATUS_MUSIC_PLAY".equals(action)) {
                showPlaying(true);
            } else if ("ACTION_STATUS_MUSIC_PAUSE".equals(action) || "ACTION_STATUS_MUSIC_COMPLETE".equals(action)
                    || "ACTION_STATUS_MUSIC_CLOSE".equals(action)) {
                showPlaying(false);
            }
        }
    };

    public SuspensionFrequencyView(Context context) {
        this(context, null);
    }

    public SuspensionFrequencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F2FFFFFF"));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        playButton = new ImageView(context);
        playButton.setId(R.id.iv_pauseAndplay);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(playButton, new LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        titleView = text(context, R.id.iv_music_name, "#333333", 14);
        sourceView = text(context, R.id.tv_source, "#999999", 12);
        texts.addView(titleView);
        texts.addView(sourceView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        timeView = text(context, R.id.iv_musictime, "#999999", 12);
        addView(timeView);

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer player = MusicPlayerManager.getInstance().getPlayer();
                boolean playing = player != null && isPlaying(player);
                LocalBroadcastManager.getInstance(getContext())
                        .sendBroadcast(new Intent(playing ? "ACTION_OPT_MUSIC_PAUSE" : "ACTION_OPT_MUSIC_PLAY"));
            }
        });
        refreshState();
    }

    private static TextView text(Context context, int id, String color, int sizeSp) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private static boolean isPlaying(MediaPlayer player) {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private void showPlaying(boolean playing) {
        playButton.setImageResource(playing ? R.drawable.icon_1zx_zxm_stop : R.drawable.icon_1zx_zxm_play);
        playButton.setTag(playing ? "select" : "unSelect");
    }

    /** The audio whose column this bar opens. */
    public void setDatas(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    /** Shows the audio's title and column. */
    public void setDetails(AudioBean bean) {
        if (audioBean == null) audioBean = bean;
        if (bean == null) return;
        if (!TextUtils.isEmpty(bean.getTitle())) titleView.setText(bean.getTitle());
        if (!TextUtils.isEmpty(bean.getColumnName())) sourceView.setText(bean.getColumnName());
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getColumType() {
        return audioBean == null ? null : audioBean.getColumnType();
    }

    /** Button picture and length from the music player now. */
    public void refreshState() {
        MediaPlayer player = MusicPlayerManager.getInstance().getPlayer();
        boolean playing = player != null && isPlaying(player);
        showPlaying(playing);
        if (player != null) {
            try {
                int seconds = player.getDuration() / 1000;
                timeView.setText(String.format(java.util.Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_STATUS_MUSIC_PLAY");
            filter.addAction("ACTION_STATUS_MUSIC_PAUSE");
            filter.addAction("ACTION_STATUS_MUSIC_COMPLETE");
            filter.addAction("ACTION_STATUS_MUSIC_CLOSE");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(statusReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterReceiver2();
    }

    /** Stops listening to the music service. */
    public void unregisterReceiver2() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(statusReceiver);
            receiverRegistered = false;
        }
    }
}
