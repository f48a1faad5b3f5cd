package com.pelmevo.zgjkj.beans.usercenter;

import java.util.List;

/** The membership part of the user's page: the user's member status and the member benefits rolled through. */
public class UcenterMemRollData {
    private UserMemberStatus userMemberStatus;
    private List<MemberInterestsBean> memberInterests;

    public UserMemberStatus getUserMemberStatus() {
        return userMemberStatus;
    }

    public List<MemberInterestsBean> getMemberInterests() {
        return memberInterests;
    }

    /** The user's membership: title, subtitle (its date) and the days left as text. */
    public static class UserMemberStatus {
        private String title;
        private String subTitle;
        private String expireLeftDayStr;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getExpireLeftDayStr() {
            return expireLeftDayStr;
        }
    }
    /** One member benefit: icon, title and summary. */
    public static class MemberInterestsBean {
        private String icon;
        private String title;
        private String summary;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }
    }
}
