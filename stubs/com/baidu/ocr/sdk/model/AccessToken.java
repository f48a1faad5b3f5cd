// Plain stand-in for the Baidu OCR SDK (not served): the token initAccessToken answers with.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;
    private final int expiresIn;

    public AccessToken(String accessToken, int expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() { return accessToken; }
    public int getExpiresIn() { return expiresIn; }
}
