/*
 * Carries a single integer adminType, which is 0 until setAdminType is called.
 */
package com.pelmevo.zgjkj.beans;

public class SetManageBean {
    private int adminType;

    public int getAdminType() {
        return adminType;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }
}
