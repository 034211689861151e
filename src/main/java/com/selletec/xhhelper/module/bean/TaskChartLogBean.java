/*
 * Holds a list of communication-log entries. Each entry pairs task identifiers with a message: who
 * sent it, its category and media codes, its text and when it was added.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 沟通记录
 */
public class TaskChartLogBean {

    /**
     * Public and also exposed through getLists. It has no setter, and it is null until something
     * assigns it.
     */
    public List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * info_type 1客户信息变动,2沟通记录,3任务信息变动; type 1文字，2图片，3语音
     */
    public static class ListsBean implements Serializable {

        /**
         * These four task fields are public and typed as String, unlike the private
         * accessor-backed fields below.
         */
        public String task_id;
        public String mod_id;
        public String task_name;
        public String task_num;

        /**
         * Each private field below has a getter, and all but name also have a setter.
         */
        private int chart_id;
        private int user_id;
        private String name;
        /**
         * Plain int codes whose meanings are in the class comment. Nothing here rejects a value
         * outside those codes.
         */
        private int info_type;
        private int type;
        private String content;
        private String content_ext;
        private String content_tips;
        /**
         * Kept as raw text. No date parsing happens in this class.
         */
        private String add_time;

        public int getChart_id() {
            return chart_id;
        }

        public void setChart_id(int chart_id) {
            this.chart_id = chart_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public int getInfo_type() {
            return info_type;
        }

        public void setInfo_type(int info_type) {
            this.info_type = info_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent_ext() {
            return content_ext;
        }

        public void setContent_ext(String content_ext) {
            this.content_ext = content_ext;
        }

        public String getContent_tips() {
            return content_tips;
        }

        public void setContent_tips(String content_tips) {
            this.content_tips = content_tips;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

    }
}
