package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper around a list of approval records, each carrying who started it, its status
 * and the time it was checked.
 */
public class ApprovalRecordBean implements Serializable {

    /**
     * The element type also implements Serializable; without it, serializing this wrapper with a
     * non-empty list would fail.
     */
    public List<DataBean> lists;

    public static class DataBean implements Serializable {

        public String originator_name;
        public String approval_id;
        public String status;
        public String change_desc;
        public String duty_user;
        public String originator_phone;
        public String name;
        public String verify_time;
        public String type_msg;
        public String collaborators;
        public String add_time;
        public String status_msg;
        public String type;
    }
}
