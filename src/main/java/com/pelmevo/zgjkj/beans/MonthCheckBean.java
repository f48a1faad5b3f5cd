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

    /** A prize of the check-in series: its unit (积分, VIP or 优惠券), text, button label and the page it opens. */
    public static class Prize {
        private String url;
        private String unit;
        private String prizeText;
        private String button;

        public String getUnit() {
            return unit;
        }

        public String getPrizeText() {
            return prizeText;
        }

        public String getButton() {
            return button;
        }

        public String getUrl() {
            return url;
        }
    }
    /** An ad under the calendar: its picture and the page it opens. */
    public static class AdList {
        private String url;
        private String imgsurl;

        public String getImgsurl() {
            return imgsurl;
        }

        public String getUrl() {
            return url;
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

        /** One day of the calendar: day of month (0 for padding), today, signed in, before opening, coupon and prize text. */
        public static class Detail {
            private int day;
            private boolean today;
            private boolean alreadySignIn;
            private boolean beforeOpended;
            private boolean hasCoupon;
            private String prizeText;

            public int getDay() {
                return day;
            }

            public boolean isToday() {
                return today;
            }

            public boolean isAlreadySignIn() {
                return alreadySignIn;
            }

            public boolean isBeforeOpended() {
                return beforeOpended;
            }

            public boolean isHasCoupon() {
                return hasCoupon;
            }

            public String getPrizeText() {
                return prizeText;
            }
        }
    }
}
