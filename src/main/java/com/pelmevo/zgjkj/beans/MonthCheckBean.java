package com.pelmevo.zgjkj.beans;

import java.util.List;

/** The monthly check-in page: the prizes on top, this month's calendar, the ads below and the check-in result (1 just checked in, 2 already checked in). */
public class MonthCheckBean {
    private int signInStatus;
    private List<Prize> prize;
    private Calendar calendar;
    private List<AdList> adList;

    public int getSignInStatus() {
        return signInStatus;
    }

    public List<Prize> getPrize() {
        return prize;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public List<AdList> getAdList() {
        return adList;
    }

    /** A prize of the check-in series; url is the page it opens. */
    public static class Prize {
        private String url;
        private String unit;
        private String prizeText;
        private String button;

        public String getUrl() {
            return url;
        }

        public String getUnit() {
            return unit;
        }

        public String getPrizeText() {
            return prizeText;
        }

        public String getButton() {
            return button;
        }
    }
    /** An ad under the calendar; url is the page it opens. */
    public static class AdList {
        private String url;
        private String imgsurl;

        public String getUrl() {
            return url;
        }

        public String getImgsurl() {
            return imgsurl;
        }
    }

    /** The month's calendar: its title, the points available and its days. */
    public static class Calendar {
        private String title;
        private String avaiableScore;
        private List<Detail> detail;

        public String getTitle() {
            return title;
        }

        public String getAvaiableScore() {
            return avaiableScore;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        /** One day of the calendar. */
        public static class Detail {
            private int day;
            private String prizeText;
            private boolean hasCoupon;
            private boolean alreadySignIn;
            private boolean beforeOpended;
            private boolean today;

            public int getDay() {
                return day;
            }

            public String getPrizeText() {
                return prizeText;
            }

            public boolean isHasCoupon() {
                return hasCoupon;
            }

            public boolean isAlreadySignIn() {
                return alreadySignIn;
            }

            public boolean isBeforeOpended() {
                return beforeOpended;
            }

            public boolean isToday() {
                return today;
            }
        }
    }
}
