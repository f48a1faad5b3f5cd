/*
 * Holds one shared SoundPool, built on the first getInstance call through the holder class, which
 * the JVM initializes lazily and only once.
 */
package com.pelmevo.zgjkj.utils;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPoolManager {

    private static class InstanceHolder {
        private static final SoundPoolManager instance = new SoundPoolManager();
    }

    public static SoundPoolManager getInstance() {
        return InstanceHolder.instance;
    }

    private final SoundPool soundPool;

    private SoundPoolManager() {
        // At most five streams play at once on the music stream; the last argument is the source
        // quality, which the platform ignores.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void release() {
        soundPool.release();
    }

    public void loadSounds() {
    }

    public void unloadSounds() {

    }

}
