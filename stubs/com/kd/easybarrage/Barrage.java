// Stand-in for EasyBarrage (com.kd.easybarrage, not served): one bullet-comment text for a BarrageView.
package com.kd.easybarrage;

public class Barrage {
    private final String content;
    private boolean showBorder;

    public Barrage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowBorder() {
        return showBorder;
    }
}
