/*
 * Holds a single public image path with no accessors; callers read and write it directly.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 相册中的一张图片
 */
public class ImageItem {

    public String path;
}
