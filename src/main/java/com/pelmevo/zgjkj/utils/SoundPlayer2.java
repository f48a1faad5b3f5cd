/*
 * Plays one of two short sounds from a single shared SoundPool. The holder class creates the
 * instance on the first getInstance call, and the constructor starts loading both raw sounds at
 * that point.
 */
package com.pelmevo.zgjkj.utils;

import android.media.AudioManager;
import android.media.SoundPool;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;

public class SoundPlayer2 {
    private static class InstanceHolder {
        private static final SoundPlayer2 INSTANCE = new SoundPlayer2();
    }

    private final SoundPool soundPool;
    private final int shortSoundId;
    private final int longSoundId;

    public static SoundPlayer2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SoundPlayer2() {
        // At most five streams play at once, on the music stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {

            }
        });
        shortSoundId = soundPool.load(ApplicationData.app, R.raw.dianzan_duan, 1);
        longSoundId = soundPool.load(ApplicationData.app, R.raw.dianzan_chang, 1);
    }

    //0短音，其他长音
    public void playSound(int type) {
        // Plays at volume 1 on both channels, priority 0, no loop and normal rate. Loading is
        // asynchronous, so a play right after startup may be silent.
        if (type == 0) {
            soundPool.play(shortSoundId, 1, 1, 0, 0, 1);
        } else {
            soundPool.play(longSoundId, 1, 1, 0, 0, 1);
        }
    }
}
