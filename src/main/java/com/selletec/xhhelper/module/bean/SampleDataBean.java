/*
 * Carries sample statistics: three sample counts, a nested duty-user list in the same code, msg
 * and data form as ProductDataBean's, and a month-by-month count history. It is plain data with
 * getter and setter pairs. Unlike ProductDataBean, neither this class nor its nested ones
 * implement Serializable, so an instance cannot go through Java serialization.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class SampleDataBean {

    private DutyUserListBean DutyUserList;
    /**
     * The three counts are separate boxed values, and none is derived from another here. The total
     * is not checked against the turnover and not-turnover counts, and any of them may be null.
     */
    private Integer SampleNotTurnoverCount;
    private Integer SampleTotalCount;
    private Integer SampleTurnoverCount;
    private List<SampleCountHistoryBean> SampleCountHistory;

    public DutyUserListBean getDutyUserList() {
        return DutyUserList;
    }

    public void setDutyUserList(DutyUserListBean DutyUserList) {
        this.DutyUserList = DutyUserList;
    }

    public Integer getSampleNotTurnoverCount() {
        return SampleNotTurnoverCount;
    }

    public void setSampleNotTurnoverCount(Integer SampleNotTurnoverCount) {
        this.SampleNotTurnoverCount = SampleNotTurnoverCount;
    }

    public Integer getSampleTotalCount() {
        return SampleTotalCount;
    }

    public void setSampleTotalCount(Integer SampleTotalCount) {
        this.SampleTotalCount = SampleTotalCount;
    }

    public Integer getSampleTurnoverCount() {
        return SampleTurnoverCount;
    }

    public void setSampleTurnoverCount(Integer SampleTurnoverCount) {
        this.SampleTurnoverCount = SampleTurnoverCount;
    }

    public List<SampleCountHistoryBean> getSampleCountHistory() {
        return SampleCountHistory;
    }

    public void setSampleCountHistory(List<SampleCountHistoryBean> SampleCountHistory) {
        this.SampleCountHistory = SampleCountHistory;
    }

    /**
     * This is a separate class from ProductDataBean.DutyUserListBean despite having identical
     * fields, so neither can be assigned to the other, and this one is not Serializable.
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

        public static class DataBean {

            private String phone;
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
     * Month, Year and Count are boxed Integers, so a row missing its Month returns null. Unboxing
     * it, for example in Year * 12 + Month, then throws NullPointerException.
     */
    public static class SampleCountHistoryBean {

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
