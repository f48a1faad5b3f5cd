// Plain stand-in for the old Aliyun VOD player SDK (com.alivc.player, not served): error reports; nothing is sent, the last one is kept.
package com.alivc.player.logreport;

import com.aliyun.clientinforeport.AlivcEventPublicParam;

public class ErrorEvent {
    public static class ErrorEventArgs {
        public int error_code;
        public String error_msg;
        public String servier_requestID;
        public long videoTimeStampMs;
    }

    private static ErrorEventArgs last;

    public static void sendEvent(ErrorEventArgs args, AlivcEventPublicParam reporter) {
        last = args;
    }

    public static ErrorEventArgs lastEvent() {
        return last;
    }
}
