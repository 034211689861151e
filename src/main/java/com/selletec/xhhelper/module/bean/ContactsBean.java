/*
 * Holds contact entries in three lists named commonly, ordinary and list, all of the same DataBean
 * type. The holder and its entries implement Serializable.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

public class ContactsBean implements Serializable {
    public  List<DataBean> commonly;
    public  List<DataBean> ordinary;
    public List<DataBean> list;

    public  static  class DataBean implements Serializable {
        public DataBean(){

        }
        /**
         * Sets only the seven given fields. name, note_name, company and the remaining ints stay
         * at their defaults of null or 0.
         */
        public  DataBean(int user_id, String phone, String real_name, String portrait, int team_id, boolean isSelect, int is_open){
            this.user_id=user_id;
            this.phone=phone;
            this.real_name=real_name;
            this.portrait=portrait;
            this.team_id=team_id;
            this.isSelect=isSelect;
            this.is_open=is_open;
        }

        public int user_id;
        public int team_id;
        public String phone;
        public String name;
        public String real_name;
        public String portrait;
        public String note_name;
        public String  company;
        private int identity;
        public int is_team;
        public int is_exist;
        public int team_role;
        public int is_open;
        public boolean isSelect;
        public boolean isShow=false;
        public boolean unEdited;
        /**
         * This field is boxed but starts at 0. Unlike an unset Integer, it reads 0 rather than
         * null until it is assigned.
         */
        public Integer is_financer=0;
    }
}
