/*
 * Response to a personal-details submission: BaseBean fields plus one Datas object holding a
 * member type, an information status code and three boolean flags. Values are stored as given, and
 * nothing here interprets the int codes.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;


public class PersonSubmitBean extends BaseBean {

    private Datas datas;

    public Datas getDatas() {
        return datas;
    }

    public void setDatas(Datas datas) {
        this.datas = datas;
    }

    /**
     * datas stays null until setDatas is called, so reading a flag through getDatas() first needs
     * a null check.
     */
    public static class Datas {

        private int membertype;
        private boolean identityDisplay;
        /**
         * An int code rather than a boolean; its values are not defined in this class, and it is
         * zero until set.
         */
        private int informationStatus;
        private boolean yijianrenshi;
        private boolean identityChangable;

        public int getMembertype() {
            return membertype;
        }

        public void setMembertype(int membertype) {
            this.membertype = membertype;
        }


        public boolean isIdentityDisplay() {
            return identityDisplay;
        }

        public void setIdentityDisplay(boolean identityDisplay) {
            this.identityDisplay = identityDisplay;
        }

        public int getInformationStatus() {
            return informationStatus;
        }

        public void setInformationStatus(int informationStatus) {
            this.informationStatus = informationStatus;
        }

        public boolean isYijianrenshi() {
            return yijianrenshi;
        }

        public void setYijianrenshi(boolean yijianrenshi) {
            this.yijianrenshi = yijianrenshi;
        }

        public boolean isIdentityChangable() {
            return identityChangable;
        }

        public void setIdentityChangable(boolean identityChangable) {
            this.identityChangable = identityChangable;
        }
    }
}
