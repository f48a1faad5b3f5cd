/*
 * Serializable container for two lists of VideoInfoBean, relative and other, plus one
 * VideoDescBean and one VideoUpLoaderBean, each through a plain getter and setter.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.List;

public class Video implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized identity unchanged when fields are added, as
     * long as this value is left as it is.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Java serialization of an instance also writes these list elements, so their types must be
     * serializable too.
     */
    private List<VideoInfoBean> relative;
    private List<VideoInfoBean> other;

    public List<VideoInfoBean> getRelative() {
        return relative;
    }

    public void setRelative(List<VideoInfoBean> relative) {
        this.relative = relative;
    }

    public List<VideoInfoBean> getOther() {
        return other;
    }

    public void setOther(List<VideoInfoBean> other) {
        this.other = other;
    }

    private VideoDescBean video;

    public VideoDescBean getVideo() {
        return video;
    }

    public void setVideo(VideoDescBean video) {
        this.video = video;
    }

    private VideoUpLoaderBean uploader;

    public VideoUpLoaderBean getUploader() {
        return uploader;
    }

    public void setUploader(VideoUpLoaderBean uploader) {
        this.uploader = uploader;
    }
}
