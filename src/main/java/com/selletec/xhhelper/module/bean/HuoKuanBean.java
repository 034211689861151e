/*
 * Groups two Serializable blocks, LoanInHome and LoanOutHome. Each block has an operate time, a
 * total loan string, an AutoCheckOff setting and a list of keepers. The blocks have the same
 * fields but are separate classes, each with its own nested LoanKeepersBean. A keeper list taken
 * from one block therefore cannot be passed to the other's setter without copying it into the
 * other type. Getters return the stored objects and lists directly, not copies.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

public class HuoKuanBean  implements Serializable {

    /**
     * Either block stays null until it is set, so callers of getLoanInHome or getLoanOutHome need
     * a null check before reading deeper.
     */
    private LoanInHomeBean LoanInHome;
    private LoanOutHomeBean LoanOutHome;

    public LoanInHomeBean getLoanInHome() {
        return LoanInHome;
    }

    public void setLoanInHome(LoanInHomeBean LoanInHome) {
        this.LoanInHome = LoanInHome;
    }

    public LoanOutHomeBean getLoanOutHome() {
        return LoanOutHome;
    }

    public void setLoanOutHome(LoanOutHomeBean LoanOutHome) {
        this.LoanOutHome = LoanOutHome;
    }

    public static class LoanInHomeBean  implements Serializable {

        private String OperateTime;
        /**
         * TotalLoan is a string, so parse it before adding or comparing amounts. As text, "100"
         * sorts before "9".
         */
        private String TotalLoan;
        /**
         * This field is boxed, so null means not set and stays distinct from 0. Unboxing null
         * throws NullPointerException.
         */
        private Integer AutoCheckOff;
        private List<LoanKeepersBean> LoanKeepers;

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String OperateTime) {
            this.OperateTime = OperateTime;
        }

        public String getTotalLoan() {
            return TotalLoan;
        }

        public void setTotalLoan(String TotalLoan) {
            this.TotalLoan = TotalLoan;
        }

        public Integer getAutoCheckOff() {
            return AutoCheckOff;
        }

        public void setAutoCheckOff(Integer AutoCheckOff) {
            this.AutoCheckOff = AutoCheckOff;
        }

        public List<LoanKeepersBean> getLoanKeepers() {
            return LoanKeepers;
        }

        public void setLoanKeepers(List<LoanKeepersBean> LoanKeepers) {
            this.LoanKeepers = LoanKeepers;
        }

        /**
         * Each keeper pairs an Integer user id, null until set, with a user name string.
         */
        public static class LoanKeepersBean {

            private Integer user_id;
            private String user_name;

            public Integer getUser_id() {
                return user_id;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }

    /**
     * Mirrors LoanInHomeBean field for field. A change to one class's fields is not carried over
     * to the other.
     */
    public static class LoanOutHomeBean  implements Serializable {

        private String OperateTime;
        private String TotalLoan;
        private Integer AutoCheckOff;
        private List<LoanKeepersBean> LoanKeepers;

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String OperateTime) {
            this.OperateTime = OperateTime;
        }

        public String getTotalLoan() {
            return TotalLoan;
        }

        public void setTotalLoan(String TotalLoan) {
            this.TotalLoan = TotalLoan;
        }

        public Integer getAutoCheckOff() {
            return AutoCheckOff;
        }

        public void setAutoCheckOff(Integer AutoCheckOff) {
            this.AutoCheckOff = AutoCheckOff;
        }

        public List<LoanKeepersBean> getLoanKeepers() {
            return LoanKeepers;
        }

        public void setLoanKeepers(List<LoanKeepersBean> LoanKeepers) {
            this.LoanKeepers = LoanKeepers;
        }

        /**
         * A separate type from LoanInHomeBean.LoanKeepersBean, even though the two have the same
         * fields.
         */
        public static class LoanKeepersBean {

            private Integer user_id;
            private String user_name;

            public Integer getUser_id() {
                return user_id;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
