package com.common.video

import com.aliyun.player.IPlayer

/**
 * The player settings of the app: set once at the start (StartActivity), read by every
 * VideoPlayerView when it sets up its player and its cache. Values not set at the start keep the
 * player's own defaults.
 */
object GlobalPlayerConfig {

    /** Folder for cached videos, appended as is to the app's cache folder path. */
    const val CACHE_DIR_PATH = "/player_cache"

    /** How a video's source is given. */
    enum class PLAYTYPE { URL }

    /** The default bandwidth (bit rate) a multi-rate stream starts with. */
    enum class MUTIRATE(val value: Int) { RATE_3000(3000) }

    @JvmField var mEnableHardDecodeType = true
    @JvmField var mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE
    @JvmField var mRotateMode = IPlayer.RotateMode.ROTATE_0
    @JvmField var mCurrentPlayType = PLAYTYPE.URL
    @JvmField var mCurrentMutiRate = MUTIRATE.RATE_3000
    /** Region of the VOD service for Vid sources. */
    @JvmField var mRegion = "cn-shanghai"

    object PlayConfig {
        @JvmField var mAutoSwitchOpen = false
        @JvmField var mEnablePlayBackground = false
        @JvmField var mEnableAccurateSeekModule = false
        @JvmField var mStartBufferDuration = 500
        @JvmField var mHighBufferDuration = 3000
        @JvmField var mMaxBufferDuration = 50000
        @JvmField var mMaxDelayTime = 5000
        @JvmField var mNetworkTimeout = 15000
        @JvmField var mMaxProbeSize = -1
        @JvmField var mReferrer = ""
        @JvmField var mHttpProxy = ""
        @JvmField var mNetworkRetryCount = 2
        @JvmField var mEnableSei = false
        @JvmField var mEnableClearWhenStop = false
    }

    object PlayCacheConfig {
        @JvmField var mEnableCache = false
        @JvmField var mDir = ""
        /** Longest video cached, in seconds. */
        @JvmField var mMaxDurationS = 100L
        /** Size of the cache, in MB. */
        @JvmField var mMaxSizeMB = 200
    }
}
