package com.common.video

import com.aliyun.player.IPlayer

/**
 * Player settings shared by every player view: set once at start (StartActivity) and read when a
 * player is built (VideoPlayerView.initPlayerConfig / initCacheConfig).
 */
object GlobalPlayerConfig {
    /** Sub-folder of the cache dir where played media is cached. */
    const val CACHE_DIR_PATH = "/player_cache"

    enum class PLAYTYPE { URL, STS, AUTH, MPS, DEFAULT }

    /** Default bit rates (kbps) for multi-rate streams. */
    enum class MUTIRATE(val value: Int) {
        RATE_400(400), RATE_600(600), RATE_800(800), RATE_1000(1000), RATE_2000(2000), RATE_3000(3000)
    }

    @JvmField var mEnableHardDecodeType = true
    @JvmField var mRotateMode: IPlayer.RotateMode = IPlayer.RotateMode.ROTATE_0
    @JvmField var mMirrorMode: IPlayer.MirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE
    @JvmField var mCurrentPlayType = PLAYTYPE.DEFAULT
    @JvmField var mCurrentMutiRate = MUTIRATE.RATE_3000
    @JvmField var mRegion = "cn-shanghai"

    object PlayConfig {
        @JvmField var mStartBufferDuration = 500
        @JvmField var mHighBufferDuration = 3000
        @JvmField var mMaxBufferDuration = 50000
        @JvmField var mMaxDelayTime = 5000
        @JvmField var mNetworkTimeout = 15000
        @JvmField var mMaxProbeSize = -1
        @JvmField var mReferrer: String? = null
        @JvmField var mHttpProxy: String? = null
        @JvmField var mNetworkRetryCount = 2
        @JvmField var mEnableSei = false
        @JvmField var mEnableClearWhenStop = false
        @JvmField var mAutoSwitchOpen = false
        @JvmField var mEnableAccurateSeekModule = false
        @JvmField var mEnablePlayBackground = false
    }

    object PlayCacheConfig {
        @JvmField var mEnableCache = false
        @JvmField var mDir: String? = null
        @JvmField var mMaxDurationS = 100L
        @JvmField var mMaxSizeMB = 200
    }
}
