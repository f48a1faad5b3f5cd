/*
 * Holds a numberText string, a result string and an isAsk flag with plain accessors.
 */
package com.pelmevo.zgjkj.beans;

public class TongwenBean {
    private String numberText;

    /**
     * isAsk and result have package access, so classes in this package can read them without the
     * accessors.
     */
    boolean isAsk;
    String result;

    public String getNumberText() {
        return numberText;
    }

    public void setNumberText(String numberText) {
        this.numberText = numberText;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isAsk() {
        return isAsk;
    }

    public void setAsk(boolean ask) {
        isAsk = ask;
    }
}
