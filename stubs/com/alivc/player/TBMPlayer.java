// Plain stand-in for the old Aliyun VOD player SDK (com.alivc.player, not served): key derivation for encrypted videos lives in the SDK's native code,
// which is not here: no key is derived, so such a video is handled as a plain one.
package com.alivc.player;

public class TBMPlayer {
    public static String getKey(String playAuth, String videoId, String keyInfo) {
        return null;
    }

    public static int getCircleCount(String playAuth, String videoId, String keyInfo) {
        return 10;
    }
}
