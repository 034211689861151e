/*
 * Gives instances equality based on path alone, so hash-based collections treat two objects with
 * the same path as one.
 */
package com.selletec.xhhelper.module.bean;

public class FileBase {
    /**
     * 判断集合中是否包含的判断字段
     */
    public String path;

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof FileBase){
            FileBase file = (FileBase)obj;
            // With a null path, equals returns false for every argument. instanceof lets
            // subclasses with the same path compare equal.
            if(this.path != null && this.path.equals(file.path)){
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
