/*
 * Turns a card between an audio icon face and an advertisement face as playback progress values
 * arrive, using FlipAnimator for the turn. bind loads the icon and, when the audio carries an ad,
 * the ad image and its click URL. onProgress turns to the ad side once per arming when the image
 * is ready, and back once progress passes 10. FlipAnimator calls onSideShown and onSideHidden to
 * swap which views are visible and to clear the selected state. Tapping the ad image opens its
 * URL.
 */
package com.pelmevo.zgjkj.utils.audioad;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zixun.AudioBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;

public class AudioAdHolder implements View.OnClickListener, FlipAnimator.FlipListener  {

    private final FlipAnimator flipAnimator;
    private View container;
    private   ImageView audioIcon;
    private   ImageView adImage;
    private AudioBean audio;
    private   RelativeLayout bottomLayout;
    private boolean flipPending;
    /**
     * Allows one turn to the ad side; set by bind and by progress at or below 5, cleared when that
     * turn starts.
     */
    private boolean adArmed;
    /**
     * True from the start of the turn to the ad until the card is sent back.
     */
    private boolean adPlaying;
    public String masonLabel;
    /**
     * Set only when the ad bitmap arrives, so the card never turns to an empty ad face.
     */
    private boolean imageReady = false;

    public AudioAdHolder(View container, ImageView audioIcon, ImageView adImage, RelativeLayout bottomLayout){
        this.masonLabel = "mason";
        this.container = container;
        this.audioIcon = audioIcon;
        this.bottomLayout = bottomLayout;
        this.adImage = adImage;
        flipAnimator = new FlipAnimator(container, this);
  }

    public void bind(@NonNull AudioBean audio) {
        this.audio = audio;
        // With no ad, an ad still on show is turned back and only the icon is loaded.
        if (this.audio.getAudioAd() == null) {
            if (adPlaying) {
                adPlaying = false;
                flipAnimator.flipToFront();
            }
            loadIcon(audioIcon, this.audio.getIconUrl());
            return;
        }
        bindAd(audio);
        // Rebinding while the ad shows: progress 11 takes the end-of-ad branch and turns the card
        // back.
        if (adPlaying) {
             onProgress(11);
        }
        adArmed = true;

    }

    public void onProgress(int progress) {
        if(audio != null&&audio.getAudioAd() != null){
            // Trace for 3, 6, 7, 12: 3 arms, 6 turns to the ad and disarms, 7 does nothing, 12
            // turns back. Progress 5 both arms and turns, and 10 falls in neither branch.
            if (progress <= 5) {
                adArmed = true;
            }
            if (progress >= 5 && progress < 10) {
                if (adArmed && imageReady) {
                    adArmed = false;
                    adPlaying = true;
                     container.setSelected(true);
                     flipAnimator.flipToBack();
                }
            } else if (progress > 10) {//广告结束
                if (adPlaying) {
                    adPlaying = false;
                    flipAnimator.flipToFront();
                     }
            }
        }
    }

    private void bindAd(AudioBean audio) {
        loadIcon(audioIcon, audio.getIconUrl());
        loadAdImage(adImage, audio.getAudioAd().getImgurl());
        adImage.setTag(audio.getAudioAd().getUrl());
        adImage.setOnClickListener(this);
    }

    private void loadIcon(ImageView icon, String url) {
        Glide.with(ApplicationData.app).load(url).placeholder(R.drawable.image_zxmplay_zwt).dontAnimate().fitCenter().into(icon);
    }

    private void loadAdImage(final ImageView imageView, String url) {
        // Reset before the load so an earlier ad's bitmap does not count as ready.
        imageReady = false;
        Glide.with(ApplicationData.app).load(url).
                asBitmap().placeholder(R.drawable.image_zxmplay_zwt).centerCrop().into(new SimpleTarget(){

            @Override
            public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                showImage((Bitmap) resource, transition);
            }

            public void showImage(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                imageReady = true;
            }
        });
    }
    @Override
    public void onSideShown(FlipSide side) {
        switch (side) {
            case TOB:
                audioIcon.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;
            case TOA:
                audioIcon.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }


    @Override
    public void onSideHidden(FlipSide side) {
        switch (side) {
            case TOB:
                container.setSelected(false);
                break;
            case TOA:
                 if (flipPending) {
                    flipPending = false;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad:
                Object tag = v.getTag();
                if (tag instanceof String) {
                    String url = (String) tag;
                    if (!TextUtils.isEmpty(url)) {
                        DeviceInfo.handleUrl(container.getContext(), url,1);
                    }
                }
                break;
        }
    }
}
