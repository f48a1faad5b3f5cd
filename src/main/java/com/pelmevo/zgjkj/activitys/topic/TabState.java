/*
 * Mutable holder pairing a tab position with whether that tab is selected; neither value is
 * checked or constrained.
 */
package com.pelmevo.zgjkj.activitys.topic;

public class TabState {
    private int position;
    private boolean selected;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
