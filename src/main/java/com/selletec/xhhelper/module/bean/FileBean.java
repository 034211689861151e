/*
 * Wraps a local file path with a selection flag. Both fields are public, so the accessors and
 * direct field access change the same state.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 本地文件
 */
public class FileBean {

    public String path;
    public boolean isSelected;

    public FileBean(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
