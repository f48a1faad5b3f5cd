package com.pelmevo.zgjkj.beans.zixun;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio item of the listen/FM pages: what to play (audioUrl, duration in seconds), its texts
 * and share data, its like and comment counts, the user's like and collection, the neighbours in its column (preId, nextId; 0
 * when there is none), an optional ad shown with it, and the catalog and labels that statistics
 * report.
 */
public class AudioBean implements Parcelable {
    private int id;
    private int preId;
    private int nextId;
    private int type;
    private String columnType;
    private String columnName;
    private String title;
    private String audioUrl;
    private String iconUrl;
    private int duration;
    private int likeCount;
    private int commCount;
    private boolean like;
    private boolean collection;
    private String shareTitle;
    private String shareDesc;
    private String shareImg;
    private String shareUrl;
    private AudioAd audioAd;
    private int catalogId;
    private String interestLabel;
    private String newsTags;

    /** The ad of an audio item: its image and the link it opens. */
    public static class AudioAd implements Parcelable {
        private String imgurl;
        private String url;

        public AudioAd() {
        }

        protected AudioAd(Parcel in) {
            imgurl = in.readString();
            url = in.readString();
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgurl);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AudioAd> CREATOR = new Creator<AudioAd>() {
            @Override
            public AudioAd createFromParcel(Parcel in) {
                return new AudioAd(in);
            }

            @Override
            public AudioAd[] newArray(int size) {
                return new AudioAd[size];
            }
        };
    }

    public AudioBean() {
    }

    protected AudioBean(Parcel in) {
        id = in.readInt();
        preId = in.readInt();
        nextId = in.readInt();
        type = in.readInt();
        columnType = in.readString();
        columnName = in.readString();
        title = in.readString();
        audioUrl = in.readString();
        iconUrl = in.readString();
        duration = in.readInt();
        likeCount = in.readInt();
        commCount = in.readInt();
        like = in.readByte() != 0;
        collection = in.readByte() != 0;
        shareTitle = in.readString();
        shareDesc = in.readString();
        shareImg = in.readString();
        shareUrl = in.readString();
        audioAd = in.readParcelable(AudioAd.class.getClassLoader());
        catalogId = in.readInt();
        interestLabel = in.readString();
        newsTags = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(preId);
        dest.writeInt(nextId);
        dest.writeInt(type);
        dest.writeString(columnType);
        dest.writeString(columnName);
        dest.writeString(title);
        dest.writeString(audioUrl);
        dest.writeString(iconUrl);
        dest.writeInt(duration);
        dest.writeInt(likeCount);
        dest.writeInt(commCount);
        dest.writeByte((byte) (like ? 1 : 0));
        dest.writeByte((byte) (collection ? 1 : 0));
        dest.writeString(shareTitle);
        dest.writeString(shareDesc);
        dest.writeString(shareImg);
        dest.writeString(shareUrl);
        dest.writeParcelable(audioAd, flags);
        dest.writeInt(catalogId);
        dest.writeString(interestLabel);
        dest.writeString(newsTags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel in) {
            return new AudioBean(in);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getPreId() {
        return preId;
    }

    public int getNextId() {
        return nextId;
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }

    public int getType() {
        return type;
    }

    public String getColumnType() {
        return columnType;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getDuration() {
        return duration;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommCount() {
        return commCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public AudioAd getAudioAd() {
        return audioAd;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public String getInterestLabel() {
        return interestLabel;
    }

    public String getNewsTags() {
        return newsTags;
    }
}
