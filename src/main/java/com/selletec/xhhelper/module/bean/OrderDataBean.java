/*
 * Collects order statistics: counts of lost, once, repeated, Xin and total orders, a repurchase
 * rate, revenue figures, a nested DutyUserListBean and a RevenueHistory list of month rows. Every
 * field is private behind a getter and setter pair, and nested objects and lists are returned as
 * stored, not copied. The counts are Integer, so any of them may be null until set.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class OrderDataBean {

    /**
     * DutyUserList carries its own msg, code and data, so reaching the users takes
     * getDutyUserList().getData(), with a null check at each step.
     */
    private DutyUserListBean DutyUserList;
    private Integer LostOrderCount;
    private Integer OnceOrderCount;
    /**
     * Rate and revenue values are strings, shown or parsed exactly as given. Nothing here checks
     * that they hold numbers.
     */
    private String OrderRepurchaseRate;
    /**
     * OrderTotal is stored on its own, not summed from the other counts. Nothing keeps it equal
     * to, say, OnceOrderCount plus RepeatedOrderCount.
     */
    private Integer OrderTotal;
    private Integer RepeatedOrderCount;
    private String RevenueLastMonth;
    private Integer XinOrderCount;
    private String XinOrderRevenue;
    private List<RevenueHistoryBean> RevenueHistory;

    public DutyUserListBean getDutyUserList() {
        return DutyUserList;
    }

    public void setDutyUserList(DutyUserListBean DutyUserList) {
        this.DutyUserList = DutyUserList;
    }

    public Integer getLostOrderCount() {
        return LostOrderCount;
    }

    public void setLostOrderCount(Integer LostOrderCount) {
        this.LostOrderCount = LostOrderCount;
    }

    public Integer getOnceOrderCount() {
        return OnceOrderCount;
    }

    public void setOnceOrderCount(Integer OnceOrderCount) {
        this.OnceOrderCount = OnceOrderCount;
    }

    public String getOrderRepurchaseRate() {
        return OrderRepurchaseRate;
    }

    public void setOrderRepurchaseRate(String OrderRepurchaseRate) {
        this.OrderRepurchaseRate = OrderRepurchaseRate;
    }

    public Integer getOrderTotal() {
        return OrderTotal;
    }

    public void setOrderTotal(Integer OrderTotal) {
        this.OrderTotal = OrderTotal;
    }

    public Integer getRepeatedOrderCount() {
        return RepeatedOrderCount;
    }

    public void setRepeatedOrderCount(Integer RepeatedOrderCount) {
        this.RepeatedOrderCount = RepeatedOrderCount;
    }

    public String getRevenueLastMonth() {
        return RevenueLastMonth;
    }

    public void setRevenueLastMonth(String RevenueLastMonth) {
        this.RevenueLastMonth = RevenueLastMonth;
    }

    public Integer getXinOrderCount() {
        return XinOrderCount;
    }

    public void setXinOrderCount(Integer XinOrderCount) {
        this.XinOrderCount = XinOrderCount;
    }

    public String getXinOrderRevenue() {
        return XinOrderRevenue;
    }

    public void setXinOrderRevenue(String XinOrderRevenue) {
        this.XinOrderRevenue = XinOrderRevenue;
    }

    public List<RevenueHistoryBean> getRevenueHistory() {
        return RevenueHistory;
    }

    public void setRevenueHistory(List<RevenueHistoryBean> RevenueHistory) {
        this.RevenueHistory = RevenueHistory;
    }

    public static class DutyUserListBean {

        private String msg;
        /**
         * code is boxed, so compare it with equals, or unbox it after a null check. Using == on
         * two Integers compares references outside the small cached range.
         */
        private Integer code;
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

        public static class DataBean {

            /**
             * duty_user is an Integer id that stays null until set, while real_name and phone are
             * strings.
             */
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
     * Each history row keeps Month, Year and Revenue as strings. Sorted as text, "10" comes before
     * "9", so parse them to numbers to sort by date or to add up revenue.
     */
    public static class RevenueHistoryBean {

        private String Month;
        private String Year;
        private String Revenue;

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public String getRevenue() {
            return Revenue;
        }

        public void setRevenue(String Revenue) {
            this.Revenue = Revenue;
        }
    }
}
