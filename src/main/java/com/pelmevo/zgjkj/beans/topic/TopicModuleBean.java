package com.pelmevo.zgjkj.beans.topic;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** One module (tab) of a topic ("mokuaiList"): its id, type, the topic it belongs to and its title. */
public class TopicModuleBean implements Parcelable, Serializable {
    private int id;
    private int type;
    private int zhutiId;
    private String title;

    public TopicModuleBean() {
    }

    protected TopicModuleBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        zhutiId = in.readInt();
        title = in.readString();
    }

    public static final Creator<TopicModuleBean> CREATOR = new Creator<TopicModuleBean>() {
        @Override
        public TopicModuleBean createFromParcel(Parcel in) {
            return new TopicModuleBean(in);
        }

        @Override
        public TopicModuleBean[] newArray(int size) {
            return new TopicModuleBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(zhutiId);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getZhutiId() {
        return zhutiId;
    }

    public void setZhutiId(int zhutiId) {
        this.zhutiId = zhutiId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
