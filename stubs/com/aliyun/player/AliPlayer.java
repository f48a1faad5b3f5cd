// Plain stand-in for the Aliyun Player 5.x SDK (not served): the VOD player type.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
