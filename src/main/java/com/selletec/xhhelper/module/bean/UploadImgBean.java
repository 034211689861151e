/*
 * Holds one public url string, which is null until assigned.
 */
package com.selletec.xhhelper.module.bean;

public class UploadImgBean {
    public String url;

}
