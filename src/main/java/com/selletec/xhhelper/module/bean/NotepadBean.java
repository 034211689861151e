/*
 * Wraps a list of note entries that a multi-type list adapter can render.
 */
package com.selletec.xhhelper.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NotepadBean {

    public List<DataBean> list;

    public static class DataBean implements MultiItemEntity {

        public String user_id;
        public String add_time;
        public String chart_id;
        public int info_type;
        public String notepad_id;
        public String id;
        public int type;
        public String content;
        public String content_ext;

        /**
         * The adapter picks each row's layout from this value, so every type value needs a layout
         * registered with that adapter.
         */
        @Override
        public int getItemType() {
            return  type;
        }
    }
}
