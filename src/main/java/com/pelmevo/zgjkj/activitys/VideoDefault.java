/*
 * Plays one video whose URL comes from the "videoUrl" intent extra and ties the player controller
 * to the activity lifecycle. Playback resumes in onResume, pauses in onPause, and the player is
 * released in onDestroy. The system back key and the on-screen back button follow one rule: if
 * VideoPlayerManager's current player is full screen, the current controller is switched to its
 * tiny window instead of leaving the screen.
 */
package com.pelmevo.zgjkj.activitys;

import android.os.Bundle;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;

public class VideoDefault extends BaseActivity implements View.OnClickListener {

    private TxVideoPlayerController videoPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videodefault);
        setPageName("链接视频播放详情页");
        videoPlayer= (TxVideoPlayerController) findViewById(R.id.video_player);
        videoPlayer.setList(true);
        // If the intent carries no "videoUrl" extra, getStringExtra returns null and null is what
        // reaches setUp.
        videoPlayer.setUp(getIntent().getStringExtra("videoUrl"));
        findViewById(R.id.rlback).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only after the base class has run its own teardown.
        videoPlayer.onRelease();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
            VideoPlayerManager.getInstance().getCurrentController().enterTinyWindow();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rlback) {
            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
                // Leaving full screen takes priority. A tap while full screen only shrinks the
                // player, so a second tap is needed to close the screen.
                VideoPlayerManager.getInstance().getCurrentController().enterTinyWindow();
            } else finish();
        }
    }
}
