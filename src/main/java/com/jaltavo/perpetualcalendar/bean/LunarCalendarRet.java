/*
 * Gson target for one day's almanac reply: almanacInfo holds the day's text fields and a list of
 * time slots. Gson fills fields by reflection from JSON keys that must match the field names, so a
 * renamed field is silently left null. No field is parsed or checked here; screens show the
 * strings as they arrive.
 */
package com.jaltavo.perpetualcalendar.bean;

import java.util.List;

public class LunarCalendarRet {
    private AlmanacInfoBean almanacInfo;

    public AlmanacInfoBean getAlmanacInfo() {
        return almanacInfo;
    }

    /**
     * One day's almanac. solar, beforeDay and afterDay are unpadded y-M-d dates.
     */
    public static class AlmanacInfoBean {
        /**
         * Both neighbours use solar's unpadded form, so either can be sent to getAlmanac unchanged
         * to load the previous or next day.
         */
        private String beforeDay;
        private String afterDay;
        /**
         * solar is the form that getAlmanac and TimeGoodBadUI.start take. solar2 is kept as a
         * separate string, and nothing here converts between the two.
         */
        private String solar;
        private String solar2;
        private String lunar;
        private String fourPillarsYear;
        private String fourPillarsMonth;
        private String fourPillarsDay;
        private String fourPillarsTime;
        private String daySuitable;
        private String dayAvoid;
        private String dayWealth;
        private String dayLike;
        private String dayBilliken;
        private String daySun;
        private String dayWuxing;
        private String dayGuaxiang;
        private String dayLiuyao;
        private String dayJianchu;
        private String dayTire;
        private String dayMagha;
        /**
         * Stays null if the reply lacks this key. TimeGoodBadUI passes it to its adapter as is,
         * and the tests expect twelve entries per day.
         */
        private List<TimeArrBean> timeArr;

        public String getBeforeDay() {
            return beforeDay;
        }

        public String getAfterDay() {
            return afterDay;
        }

        public String getSolar() {
            return solar;
        }

        public String getSolar2() {
            return solar2;
        }

        public String getLunar() {
            return lunar;
        }

        public String getFourPillarsYear() {
            return fourPillarsYear;
        }

        public String getFourPillarsMonth() {
            return fourPillarsMonth;
        }

        public String getFourPillarsDay() {
            return fourPillarsDay;
        }

        public String getFourPillarsTime() {
            return fourPillarsTime;
        }

        public String getDaySuitable() {
            return daySuitable;
        }

        public String getDayAvoid() {
            return dayAvoid;
        }

        public String getDayWealth() {
            return dayWealth;
        }

        public String getDayLike() {
            return dayLike;
        }

        public String getDayBilliken() {
            return dayBilliken;
        }

        public String getDaySun() {
            return daySun;
        }

        public String getDayWuxing() {
            return dayWuxing;
        }

        public String getDayGuaxiang() {
            return dayGuaxiang;
        }

        public String getDayLiuyao() {
            return dayLiuyao;
        }

        public String getDayJianchu() {
            return dayJianchu;
        }

        public String getDayTire() {
            return dayTire;
        }

        public String getDayMagha() {
            return dayMagha;
        }

        public List<TimeArrBean> getTimeArr() {
            return timeArr;
        }

        /**
         * One of the day's twelve two-hour slots: its branch name, its stem-branch and 吉 or 凶.
         */
        public static class TimeArrBean {
            /**
             * TimeArrAdapter shows each field as is in its own text view: time in timeName, ganZhi
             * in timeGanZhi and luck in timeLuck.
             */
            private String time;
            private String ganZhi;
            private String luck;

            public String getTime() {
                return time;
            }

            public String getGanZhi() {
                return ganZhi;
            }

            public String getLuck() {
                return luck;
            }
        }
    }
}
