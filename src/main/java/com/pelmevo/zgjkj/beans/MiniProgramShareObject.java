package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/** The mini program a share card opens: its user name, path, type and whether a share ticket is asked for. */
public class MiniProgramShareObject implements Serializable {
    private String userName;
    private String path;
    private int wxMiniProgramType;
    private boolean withShareTicket;

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public int getWxMiniProgramType() {
        return wxMiniProgramType;
    }

    public boolean isWithShareTicket() {
        return withShareTicket;
    }
}
