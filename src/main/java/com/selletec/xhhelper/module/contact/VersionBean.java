/*
 * Holds an app version record as five public String fields.
 */
package com.selletec.xhhelper.module.contact;

public class VersionBean {

    public String version;
    public String content;
    public String add_time;
    public String url;
    /**
     * A String rather than a boolean, so it has to be compared as text.
     */
    public String is_force;
}
