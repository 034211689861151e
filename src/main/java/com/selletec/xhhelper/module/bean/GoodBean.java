/*
 * Holds an is_exist string and a list of goods, each with a string id, name, money and customer
 * id.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class GoodBean {

    public String is_exist;
    public List<DataBean> lists;

    public static class DataBean {

        public String id;
        public String good_name;
        public String money;
        public String customer_id;
    }
}
