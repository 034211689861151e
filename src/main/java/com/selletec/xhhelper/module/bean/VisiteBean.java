/*
 * One row of a visit list: id, day text, customer, agent and visit kind.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

/**
 * 拜访列表
 */
public class VisiteBean {

    /**
     * A public field with no accessor. Callers read it directly, and it may be null.
     */
    public List<DataBean> list;

    /**
     * Not Serializable, unlike the list entries of the detail beans, and every field is read-only
     * from outside.
     */
    public static class DataBean {

        private String visit_id;
        private String days;
        private String customer;
        private String agent_name;
        /**
         * 1-一般拜访 2-其他收获
         */
        private String type;

        public String getVisit_id() {
            return visit_id;
        }

        public String getDays() {
            return days;
        }

        public String getCustomer() {
            return customer;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getType() {
            return type;
        }
    }
}
