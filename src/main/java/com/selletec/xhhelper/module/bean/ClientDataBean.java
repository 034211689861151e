package com.selletec.xhhelper.module.bean;

import java.util.List;

/**
 * Customer statistics: totals, counts of new and existing customers and of never, once, repeatedly
 * and stopped-buying customers, plus revenue and share figures. Three month-by-month history lists
 * and a nested responsible-user response are included. Counts are boxed Integers and money and
 * share values are strings, so absent values are null and arithmetic needs parsing. The class only
 * stores values and computes nothing. Its capitalized field names match the accessor names with
 * only the first letter changed.
 */
public class ClientDataBean {

    /**
     * Overall customer count; no relation to the other counts is enforced here.
     */
    private Integer CustomerTotal;
    /**
     * Nested response with its own msg, code and data list, held as a single object rather than a
     * flat list.
     */
    private DutyUserListBean DutyUserList;
    private Integer LaoCustomerCount;
    /**
     * Revenue is a string, so summing it with XinCustomerRevenue means parsing both first, which
     * fails on text that is not a number.
     */
    private String LaoCustomerRevenue;
    private Integer NeverSoldCustomerCount;
    private Integer OnceSoldCustomerCount;
    /**
     * Counts customers by sales pattern (never, once, repeated, stopped); none is derived here
     * from the others.
     */
    private Integer RepeatedSoldCustomerCount;
    private Integer StopSoldCustomerCount;
    /**
     * XinCustomerAddCount is stored beside XinCustomerCount as a separate value and is not
     * computed from it.
     */
    private Integer XinCustomerAddCount;
    private Integer XinCustomerCount;
    /**
     * Share of new customers kept as a string, so any percent sign or format comes from the source
     * as is.
     */
    private String XinCustomerPortion;
    private String XinCustomerRevenue;
    /**
     * Three history lists of Year, Month and value rows. The Lao and Xin revenue lists share one
     * shape; the portion list holds Portion instead of Revenue.
     */
    private List<LaoCustomerOrderRevenueHistoryBean> LaoCustomerOrderRevenueHistory;
    private List<XinCustomerOrderRevenueHistoryBean> XinCustomerOrderRevenueHistory;
    private List<XinCustomerPortionHistoryBean> XinCustomerPortionHistory;

    /**
     * Returns the boxed count; a caller that unboxes it must handle null.
     */
    public Integer getCustomerTotal() {
        return CustomerTotal;
    }

    public void setCustomerTotal(Integer CustomerTotal) {
        this.CustomerTotal = CustomerTotal;
    }

    /**
     * Returns the nested response object, which may be null; callers should check code and data
     * before using the list.
     */
    public DutyUserListBean getDutyUserList() {
        return DutyUserList;
    }

    public void setDutyUserList(DutyUserListBean DutyUserList) {
        this.DutyUserList = DutyUserList;
    }

    public Integer getLaoCustomerCount() {
        return LaoCustomerCount;
    }

    public void setLaoCustomerCount(Integer LaoCustomerCount) {
        this.LaoCustomerCount = LaoCustomerCount;
    }

    public String getLaoCustomerRevenue() {
        return LaoCustomerRevenue;
    }

    public void setLaoCustomerRevenue(String LaoCustomerRevenue) {
        this.LaoCustomerRevenue = LaoCustomerRevenue;
    }

    public Integer getNeverSoldCustomerCount() {
        return NeverSoldCustomerCount;
    }

    public void setNeverSoldCustomerCount(Integer NeverSoldCustomerCount) {
        this.NeverSoldCustomerCount = NeverSoldCustomerCount;
    }

    public Integer getOnceSoldCustomerCount() {
        return OnceSoldCustomerCount;
    }

    public void setOnceSoldCustomerCount(Integer OnceSoldCustomerCount) {
        this.OnceSoldCustomerCount = OnceSoldCustomerCount;
    }

    public Integer getRepeatedSoldCustomerCount() {
        return RepeatedSoldCustomerCount;
    }

    public void setRepeatedSoldCustomerCount(Integer RepeatedSoldCustomerCount) {
        this.RepeatedSoldCustomerCount = RepeatedSoldCustomerCount;
    }

    public Integer getStopSoldCustomerCount() {
        return StopSoldCustomerCount;
    }

    public void setStopSoldCustomerCount(Integer StopSoldCustomerCount) {
        this.StopSoldCustomerCount = StopSoldCustomerCount;
    }

    public Integer getXinCustomerAddCount() {
        return XinCustomerAddCount;
    }

    public void setXinCustomerAddCount(Integer XinCustomerAddCount) {
        this.XinCustomerAddCount = XinCustomerAddCount;
    }

    public Integer getXinCustomerCount() {
        return XinCustomerCount;
    }

    public void setXinCustomerCount(Integer XinCustomerCount) {
        this.XinCustomerCount = XinCustomerCount;
    }

    public String getXinCustomerPortion() {
        return XinCustomerPortion;
    }

    public void setXinCustomerPortion(String XinCustomerPortion) {
        this.XinCustomerPortion = XinCustomerPortion;
    }

    public String getXinCustomerRevenue() {
        return XinCustomerRevenue;
    }

    public void setXinCustomerRevenue(String XinCustomerRevenue) {
        this.XinCustomerRevenue = XinCustomerRevenue;
    }

    /**
     * Returns the live list reference, so any change made through it shows in this object.
     */
    public List<LaoCustomerOrderRevenueHistoryBean> getLaoCustomerOrderRevenueHistory() {
        return LaoCustomerOrderRevenueHistory;
    }

    public void setLaoCustomerOrderRevenueHistory(List<LaoCustomerOrderRevenueHistoryBean> LaoCustomerOrderRevenueHistory) {
        this.LaoCustomerOrderRevenueHistory = LaoCustomerOrderRevenueHistory;
    }

    public List<XinCustomerOrderRevenueHistoryBean> getXinCustomerOrderRevenueHistory() {
        return XinCustomerOrderRevenueHistory;
    }

    public void setXinCustomerOrderRevenueHistory(List<XinCustomerOrderRevenueHistoryBean> XinCustomerOrderRevenueHistory) {
        this.XinCustomerOrderRevenueHistory = XinCustomerOrderRevenueHistory;
    }

    public List<XinCustomerPortionHistoryBean> getXinCustomerPortionHistory() {
        return XinCustomerPortionHistory;
    }

    public void setXinCustomerPortionHistory(List<XinCustomerPortionHistoryBean> XinCustomerPortionHistory) {
        this.XinCustomerPortionHistory = XinCustomerPortionHistory;
    }

    /**
     * Nested response with a message, a numeric code and a list of users who own customers.
     */
    public static class DutyUserListBean {

        private String msg;
        /**
         * Boxed status code; null if absent, so comparing it with == against an int unboxes it and
         * can throw.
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

        /**
         * One responsible user with phone, numeric id and real name.
         */
        public static class DataBean {

            private String phone;
            /**
             * The id is an Integer here, while other beans such as ClientBean carry duty_user as a
             * String.
             */
            private Integer duty_user;
            private String real_name;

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
     * Revenue of existing customers for one month. Year and Month are separate strings, so
     * ordering by time must compare both.
     */
    public static class LaoCustomerOrderRevenueHistoryBean {

        /**
         * Revenue is a string, like the other money values in this class.
         */
        private String Revenue;
        private String Month;
        private String Year;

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

    /**
     * Same shape as the existing-customer revenue row, but for new customers.
     */
    public static class XinCustomerOrderRevenueHistoryBean {

        private String Revenue;
        private String Month;
        private String Year;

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

    /**
     * New-customer share for one month, with Portion in place of Revenue.
     */
    public static class XinCustomerPortionHistoryBean {

        /**
         * The share is a string and is not converted to a number here.
         */
        private String Portion;
        private String Month;
        private String Year;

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

        public String getPortion() {
            return Portion;
        }

        public void setPortion(String Portion) {
            this.Portion = Portion;
        }
    }
}
