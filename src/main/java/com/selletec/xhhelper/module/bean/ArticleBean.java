package com.selletec.xhhelper.module.bean;

import java.util.List;

/**
 * Wraps a list of articles, each with an id, a title and content, all kept as strings.
 */
public class ArticleBean {

    public List<DataBean> lists;

    public static class DataBean {

        public String article_id;
        public String content;
        public String title;
    }
}
