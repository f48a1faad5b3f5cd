// Plain stand-in for the JiGuang JShare SDK (not served): what is to be shared.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {
    private int shareType;
    private String title;
    private String text;
    private String url;
    private String imagePath;
    private String imageUrl;
    private Bitmap imageData;
    private String miniProgramUserName;
    private String miniProgramPath;
    private int miniProgramType;
    private boolean miniProgramWithShareTicket;
    private String miniProgramImagePath;

    public int getShareType() { return shareType; }
    public void setShareType(int shareType) { this.shareType = shareType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public Bitmap getImageData() { return imageData; }
    public void setImageData(Bitmap imageData) { this.imageData = imageData; }
    public void setMiniProgramUserName(String miniProgramUserName) { this.miniProgramUserName = miniProgramUserName; }
    public void setMiniProgramPath(String miniProgramPath) { this.miniProgramPath = miniProgramPath; }
    public void setMiniProgramType(int miniProgramType) { this.miniProgramType = miniProgramType; }
    public void setMiniProgramWithShareTicket(boolean withShareTicket) { this.miniProgramWithShareTicket = withShareTicket; }
    public void setMiniProgramImagePath(String miniProgramImagePath) { this.miniProgramImagePath = miniProgramImagePath; }
}
