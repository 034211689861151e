/*
 * Marker view type for activities, adding nothing to BaseView.
 */
package com.selletec.xhhelper.base;

public interface BaseActivityVIew extends BaseView {

}
