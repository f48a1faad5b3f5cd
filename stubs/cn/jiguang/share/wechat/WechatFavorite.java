// Plain stand-in for the JiGuang JShare SDK (not served): the WechatFavorite platform name.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatFavorite extends Platform {
    public static final String Name = "WechatFavorite";

    public WechatFavorite() {
        super(Name);
    }
}
