/*
 * Message list payload: a list of items, each with text content and an add time kept as a string,
 * all read through getters.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String content;
        private String add_time;

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
