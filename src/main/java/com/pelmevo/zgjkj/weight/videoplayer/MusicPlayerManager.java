package com.pelmevo.zgjkj.weight.videoplayer;

import android.media.MediaPlayer;

/**
 * The app's one audio player (FM news and lesson audio) and what it holds: the news id, title,
 * column and next id of the item loaded. Screens ask it whether something is loaded or playing.
 */
public class MusicPlayerManager {
    private static final MusicPlayerManager INSTANCE = new MusicPlayerManager();

    private MediaPlayer mediaPlayer;
    private Integer audioId;
    private String title;
    private String columnName;
    private int nextId;

    private MusicPlayerManager() {
    }

    public static MusicPlayerManager getInstance() {
        return INSTANCE;
    }

    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /** The loaded item's news id, or null when nothing is loaded. */
    public Integer getCurrentAudio() {
        return audioId;
    }

    public Integer getCurrentMusic() {
        return audioId;
    }

    public Integer getAudioBean() {
        return audioId;
    }

    /** The loaded item's news id while the player is playing it, else null. */
    public Integer getPlayingMusic() {
        return isPlaying() ? audioId : null;
    }

    public Integer getPlayingAudio() {
        return getPlayingMusic();
    }

    /** The loaded item's news id, -1 when nothing is loaded. */
    public int getCurrentNewsId() {
        return audioId == null ? -1 : audioId;
    }

    public int getPlayingNewsId() {
        return getCurrentNewsId();
    }

    private boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getNextId() {
        return nextId;
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }

    /** Forgets the loaded item (the player itself stays with its owner). */
    public void reset() {
        audioId = null;
        title = null;
        columnName = null;
        nextId = 0;
    }
}
