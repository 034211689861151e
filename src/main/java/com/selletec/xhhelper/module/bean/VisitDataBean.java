/*
 * Bundles visit statistics: a count for this year, a count for last month, a per-month history
 * list, an overtime-customer count, and a nested duty-user list that carries its own code, msg and
 * data. Each class here keeps private fields behind getters and setters that only read or write
 * one field. None of them checks input or derives values.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class VisitDataBean {

    /**
     * Counts are boxed Integers: an unset count is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer VisitCountThisYear;
    private Integer VisitCountLastMonth;
    private List<VisitHistoryBean> VisitHistory;
    private Integer VisitOverTimeCustomer;

    /**
     * DutyUserList is declared below its accessors; Java fields are visible throughout the class,
     * so this order has no effect.
     */
    public DutyUserListBean getDutyUserList() {
        return DutyUserList;
    }

    public void setDutyUserList(DutyUserListBean dutyUserList) {
        DutyUserList = dutyUserList;
    }

    private DutyUserListBean DutyUserList;

    public Integer getVisitCountThisYear() {
        return VisitCountThisYear;
    }

    public void setVisitCountThisYear(Integer VisitCountThisYear) {
        this.VisitCountThisYear = VisitCountThisYear;
    }

    public Integer getVisitCountLastMonth() {
        return VisitCountLastMonth;
    }

    public void setVisitCountLastMonth(Integer VisitCountLastMonth) {
        this.VisitCountLastMonth = VisitCountLastMonth;
    }

    public List<VisitHistoryBean> getVisitHistory() {
        return VisitHistory;
    }

    public void setVisitHistory(List<VisitHistoryBean> VisitHistory) {
        this.VisitHistory = VisitHistory;
    }

    public Integer getVisitOverTimeCustomer() {
        return VisitOverTimeCustomer;
    }

    public void setVisitOverTimeCustomer(Integer visitOverTimeCustomer) {
        VisitOverTimeCustomer = visitOverTimeCustomer;
    }

    /**
     * Wraps its own code, msg and data list inside the outer bean; nothing here interprets code or
     * msg, and data stays null until set.
     */
    public static class DutyUserListBean {

        private Integer code;
        private String msg;
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One duty user row, where duty_user is an Integer id, while YiShouBean and
         * UpdateApprovalBean keep duty_user as a String.
         */
        public static class DataBean {

            private Integer duty_user;
            private String real_name;
            private String phone;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Integer getDuty_user() {
                return duty_user;
            }

            public void setDuty_user(Integer duty_user) {
                this.duty_user = duty_user;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }
        }
    }

    /**
     * One history entry with Month, Year and Count as separate Integers; the list keeps entries in
     * the order they were set, with no sorting by Year or Month here.
     */
    public static class VisitHistoryBean {

        private Integer Month;
        private Integer Year;
        private Integer Count;

        public Integer getMonth() {
            return Month;
        }

        public void setMonth(Integer Month) {
            this.Month = Month;
        }

        public Integer getYear() {
            return Year;
        }

        public void setYear(Integer Year) {
            this.Year = Year;
        }

        public Integer getCount() {
            return Count;
        }

        public void setCount(Integer Count) {
            this.Count = Count;
        }
    }
}
