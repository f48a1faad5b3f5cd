// Plain stand-in for the JiGuang JShare SDK (not served): the SinaWeibo platform name.
package cn.jiguang.share.weibo;

import cn.jiguang.share.android.api.Platform;

public class SinaWeibo extends Platform {
    public static final String Name = "SinaWeibo";

    public SinaWeibo() {
        super(Name);
    }
}
