/*
 * Holds two lists of money owed, split into entries already due and entries not yet due. Each
 * entry names a customer or supplier, a month and amounts. Everything is read-only from outside.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

/**
 * 应收/应付：到期的和未到期的货款
 */
public class YingShouBean {

    /**
     * Two independent lists. Nothing here moves an entry from one to the other.
     */
    private List<LoanExpiredListBean> loanExpiredList;
    private List<LoanListBean> loanList;

    public List<LoanExpiredListBean> getLoanExpiredList() {
        return loanExpiredList;
    }

    public List<LoanListBean> getLoanList() {
        return loanList;
    }

    /**
     * Has duty_user but no loan_in, which is the reverse of LoanListBean.
     */
    public static class LoanExpiredListBean {

        private int id;
        private String customer_name;
        private String supplier_name;
        private String month;
        /**
         * The amounts are boxed Integers, so a getter can return null. Unboxing that null into an
         * int throws NullPointerException.
         */
        private Integer loan;
        private Integer loan_out;
        private String duty_user;

        public int getId() {
            return id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getMonth() {
            return month;
        }

        public Integer getLoan() {
            return loan;
        }

        public Integer getLoan_out() {
            return loan_out;
        }

        public String getDuty_user() {
            return duty_user;
        }
    }

    /**
     * Both customer_name and supplier_name exist on every entry. Which one is set is not decided
     * here.
     */
    public static class LoanListBean {

        private int id;
        private String customer_name;
        private String supplier_name;
        private String month;
        private Integer loan;
        /**
         * Only undue entries carry loan_in. Like loan and loan_out, it may be null.
         */
        private Integer loan_in;
        private Integer loan_out;

        public int getId() {
            return id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getMonth() {
            return month;
        }

        public Integer getLoan() {
            return loan;
        }

        public Integer getLoan_in() {
            return loan_in;
        }

        public Integer getLoan_out() {
            return loan_out;
        }
    }
}
