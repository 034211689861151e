/*
 * Holds a tab type with two lists of mod_id/value pairs, unchecked and checked. The outer class
 * and the pair class both implement Serializable, so Java serialization can write the list
 * elements.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

public class TaskTabBean implements Serializable {
    public String type;
    public List<DataBean> unchecked;
    public List<DataBean> checked;

    public static class DataBean implements Serializable {
        public String mod_id;
        public String value;

        /**
         * Builds text such as {mod_id='3', value='x'}; a null field prints as 'null' through
         * string concatenation.
         */
        @Override
        public String toString() {
            return "{" +
                    "mod_id='" + mod_id + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        public DataBean() {
        }

        public DataBean(String mod_id, String value) {
            this.mod_id = mod_id;
            this.value = value;
        }
    }
}
