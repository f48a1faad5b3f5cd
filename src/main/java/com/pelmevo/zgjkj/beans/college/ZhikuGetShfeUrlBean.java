package com.pelmevo.zgjkj.beans.college;

/** The answer to a video's address request (getVideoUrl). */
public class ZhikuGetShfeUrlBean {

    /** The video's address data. */
    public static class DatasBean {
    }
}
