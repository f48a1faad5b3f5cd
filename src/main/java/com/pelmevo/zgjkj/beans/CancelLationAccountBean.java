/*
 * Holds three strings, an agreement URL and two account texts, behind plain getters and setters;
 * each field stays null until set.
 */
package com.pelmevo.zgjkj.beans;

/**
 * Unlike the Serializable beans beside it, this class does not implement Serializable, so it
 * cannot go through Java serialization as it stands.
 */
public class CancelLationAccountBean {
    private String cancellationAgreementUrl;
    private String clearAccountText;
    private String confirmAccountText;

    public String getCancellationAgreementUrl() {
        return cancellationAgreementUrl;
    }

    public void setCancellationAgreementUrl(String cancellationAgreementUrl) {
        this.cancellationAgreementUrl = cancellationAgreementUrl;
    }

    public String getClearAccountText() {
        return clearAccountText;
    }

    public void setClearAccountText(String clearAccountText) {
        this.clearAccountText = clearAccountText;
    }

    public String getConfirmAccountText() {
        return confirmAccountText;
    }

    public void setConfirmAccountText(String confirmAccountText) {
        this.confirmAccountText = confirmAccountText;
    }
}
