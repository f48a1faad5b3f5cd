// Plain stand-in for the Baidu OCR SDK (not served): one recognised field; toString gives its words.
package com.baidu.ocr.sdk.model;

public class Word {
    private final String words;

    public Word(String words) {
        this.words = words == null ? "" : words;
    }

    @Override
    public String toString() {
        return words;
    }
}
