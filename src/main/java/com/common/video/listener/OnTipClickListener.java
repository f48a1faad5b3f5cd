package com.common.video.listener;

/**
 * Clicks on the tips laid over the player (cellular-network tip, error tip, replay tip).
 * Every callback does nothing unless overridden.
 */
public interface OnTipClickListener {
    /** Play on over the cellular network. */
    default void onContinuePlay() {
    }

    /** Don't play over the cellular network. */
    default void onStopPlay() {
    }

    default void onReplay() {
    }

    /** The play credentials expired. */
    default void onRefreshSts() {
    }

    default void onShare(int type) {
    }

    default void onCollect(OnCollectListener listener) {
    }

    default void onReward() {
    }

    default void onWait() {
    }

    default void onExit() {
    }

    default void onRetryPlay(int type) {
    }
}
