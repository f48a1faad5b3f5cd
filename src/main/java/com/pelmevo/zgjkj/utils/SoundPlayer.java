/*
 * Plays one of two short sounds, loaded once into a SoundPool from ApplicationData.app when
 * getInstance is first called, so that field must be set before then.
 */
package com.pelmevo.zgjkj.utils;

import android.media.AudioManager;
import android.media.SoundPool;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;

public class SoundPlayer {

    private final SoundPool soundPool;
    private final int rightSoundId;
    private final int wrongSoundId;
    /**
     * Written by the load callback; each finished load overwrites it, so it reflects whichever of
     * the two sounds completed last, with status 0 meaning success.
     */
    private boolean soundLoaded;

    public static SoundPlayer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SoundPlayer() {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundLoaded = status == 0;
            }
        });
        rightSoundId = soundPool.load(ApplicationData.app, R.raw.audio_right, 1);
        wrongSoundId = soundPool.load(ApplicationData.app, R.raw.audio_wrong, 1);

    }

    public void play(int isRight) {
        // Calls made before loading finishes are dropped silently rather than queued.
        if (!soundLoaded){
            return;
        }
        // 0 plays the right sound and any other value plays the wrong one, both at full volume,
        // with no loop and at normal rate.
        if (isRight == 0) {
            soundPool.play(rightSoundId, 1, 1, 0, 0, 1);
        } else {
            soundPool.play(wrongSoundId, 1, 1, 0, 0, 1);
        }
    }

    private static class SingletonHolder {
        private static SoundPlayer INSTANCE = new SoundPlayer();
    }
}
