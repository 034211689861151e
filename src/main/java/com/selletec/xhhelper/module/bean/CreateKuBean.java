/*
 * Holds a message, an import date string and an assets count behind getter and setter pairs.
 */
package com.selletec.xhhelper.module.bean;

public class CreateKuBean  {

    private String message;
    private String import_date;
    /**
     * This field is boxed, so getAssets returns null until it is set. Unboxing that null into an
     * int throws NullPointerException.
     */
    private Integer assets;
    public Integer getAssets() {
        return assets;
    }

    public void setAssets(Integer assets) {
        this.assets = assets;
    }
    public String getImport_date() {
        return import_date;
    }

    public void setImport_date(String import_date) {
        this.import_date = import_date;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
