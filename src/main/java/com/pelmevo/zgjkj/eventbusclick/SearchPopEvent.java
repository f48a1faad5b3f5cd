package com.pelmevo.zgjkj.eventbusclick;

/** The order picked in the search's order pop-up: "0" 综合 (relevance), "1" 时间 (newest first). */
public class SearchPopEvent {
    private String mag;

    public SearchPopEvent(String mag) {
        this.mag = mag;
    }

    public String getMag() {
        return mag;
    }
}
