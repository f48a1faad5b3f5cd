package com.pelmevo.zgjkj.activitys.wk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.VideoDescBean;
import com.pelmevo.zgjkj.beans.shareku.VideoDescriptionBean;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;

import io.reactivex.disposables.Disposable;

/**
 * 文库视频详情页: plays one video of the library, chosen by the int "videoid" extra. Its title, cover
 * and address come from the video's detail (shareku32_videodetail).
 */
public class VideoActivity extends BaseActivity implements View.OnClickListener {

    private TxVideoPlayerController videoPlayer;
    private int videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videodefault);
        setPageName("文库视频详情页");
        videoId = getIntent().getIntExtra("videoid", 0);
        videoPlayer = (TxVideoPlayerController) findViewById(R.id.video_player);
        videoPlayer.setList(true);
        findViewById(R.id.rlback).setOnClickListener(this);
        loadVideo();
    }

    private void loadVideo() {
        ApiRepository.getInstance().fetchVideoDescription(videoId)
                .subscribe(new NetGenericityObserver<VideoDescriptionBean.DatasBean>(this) {
                    @Override
                    public void onSuccess(VideoDescriptionBean.DatasBean data, String msg) {
                        if (data == null || data.getVideo() == null) {
                            showToast(msg);
                            return;
                        }
                        bindVideo(data.getVideo());
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, NetResultBean<VideoDescriptionBean.DatasBean> info) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    private void bindVideo(VideoDescBean video) {
        if (!TextUtils.isEmpty(video.getTitle())) {
            videoPlayer.setTitle(video.getTitle());
        }
        if (!TextUtils.isEmpty(video.getBgimage())) {
            Glide.with(this).load(video.getBgimage()).into(videoPlayer.getCoverView());
        }
        videoPlayer.setUp(video.getVideourl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
            VideoPlayerManager.getInstance().getCurrentPlayer().exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlback) {
            onBackPressed();
        }
    }
}
