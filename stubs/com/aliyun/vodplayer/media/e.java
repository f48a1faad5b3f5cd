// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.media, not served): under the shrunk name the code calls, the VOD player's
// listener interfaces: k prepared, o video size, e_2 completion, f error, h info, b buffering.
package com.aliyun.vodplayer.media;

public interface e {
    interface k { void a(); }

    interface o { void a(int width, int height); }

    interface e_2 { void a(); }

    interface f { void a(int what, int extra, String msg); }

    interface h { void a(int what, int extra); }

    interface b { void a(int percent); }
}
