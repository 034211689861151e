/*
 * Holds contacts in commonly, ordinary and list. Only the entries implement Serializable, not the
 * holder.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

public class MannagerContactListBean {
    public List<DataBean> commonly;
    public List<DataBean> ordinary;
    public  List<DataBean> list;

    public  static class  DataBean implements Serializable {
        /**
         * Unlike ContactsBean.DataBean, the ids here are strings rather than ints.
         */
        public String user_id;
        public String phone;
        public String name;
        public String real_name;
        public String team_id;
        public String portrait;
        public boolean isSelect;
    }
}
