/*
 * Decides whether a player operation is allowed in the current PlayerState. Callers record each
 * new state through setState. Before running an action they ask canPerform, which answers from
 * that state and logs a warning when the action is refused.
 */
package com.aliyun.vodplayer.control;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.PlayerApi.PlayerState;

/**
 * 播放器状态机
 */
public class PlayerStateMachine {
    private final static String TAG = "c";
    /**
     * Starts at Idle, so before the first setState call only Prepare, Stop, Release and NoLimit
     * pass canPerform.
     */
    private PlayerState state = PlayerState.Idle;

    /**
     * 播放器的操作类型
     */
    enum PlayerAction {
        Prepare,
        Start,
        Pause,
        Release,
        Stop,
        Seek,
        ChangeQuality,
        NoLimit
    }

    /**
     * 获取当前状态
     */
    public PlayerState getState() {
        return state;
    }

    /**
     * 设置状态
     */
    void setState(PlayerState state) {
        this.state = state;
        VcPlayerLog.d(TAG, "播放器状态" + this.state);
    }

    /**
     * Stop and Release are allowed in every state, and NoLimit in every state except Error. Start
     * is allowed while already Started, so a repeated start passes, but Pause from Paused returns
     * false. Prepare is accepted after Completed or Stopped as well as from Idle.
     */
    public boolean canPerform(PlayerAction action) {
        boolean ret = false;
        if (action == PlayerAction.Prepare) {
            ret = state == PlayerState.Idle || state == PlayerState.Stopped ||
                    state == PlayerState.Replay || state == PlayerState.ChangeQuality ||
                    state == PlayerState.Completed;
        } else if (action == PlayerAction.Start) {
            ret = state == PlayerState.Prepared || state == PlayerState.Paused ||
                    state == PlayerState.Started;
        } else if (action == PlayerAction.Seek) {
            ret = state == PlayerState.Started || state == PlayerState.Paused ||
                    state == PlayerState.Prepared;
        } else if (action == PlayerAction.ChangeQuality) {
            ret = state == PlayerState.Started || state == PlayerState.Paused ||
                    state == PlayerState.Stopped || state == PlayerState.Error;
        } else if (action == PlayerAction.Pause) {
            ret = state == PlayerState.Started;
        } else if (action == PlayerAction.Stop || action == PlayerAction.Release ||
                (action == PlayerAction.NoLimit && (state != PlayerState.Error))) {
            ret = true;
        }
        if (ret == false) {
            VcPlayerLog.w(TAG, "播放器无法在" + state + "状态下进行" + action + "的操作");
        } else {
            VcPlayerLog.d(TAG, "播放器进行" + action);
        }
        return ret;
    }
}
