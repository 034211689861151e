/*
 * Holds default settings for selecting, previewing, cropping and compressing photos in one lazily
 * created shared instance; nothing in the class changes the fields after construction.
 */
package com.selletec.xhhelper.utils;

import com.selletec.xhhelper.R;

public class TakePhoneUtil {


    private int maxSelectNum = 2;
    private boolean isCompress = true;
    private boolean isShow = true;//是否使用拍照功能

    private boolean enablePreview = true;//是否预览图片
    private boolean enableCrop = false;//是否裁剪图片
    private int checkedBoxDrawable = R.drawable.cb_select_circle;//默认原生聊天的单选按钮

    private int cropW = 0;//裁剪宽度
    private int cropH = 0;//裁剪高度


    /**
     * No initializer, so these colors start at 0.
     */
    private int previewTopBgColor;//预览图片Top Bar T背景颜色
    private int previewBottomBgColor;//预览图片Bottom Bar 背景颜色
    private int bottomBgColor;//底部背景颜色


    private int maxB = 202400;// 压缩最大值

    private int compressW = 1024; // 压缩最大宽度
    private int compressH = 1024; // 压缩最大高度

    /**
     * 压缩图片精度系数，精度和压缩后图片的大小成正比
     */
    private int compressFlag = 2;

    private static volatile TakePhoneUtil instance;

    private TakePhoneUtil() {
    }

    /*单例*/
    public static TakePhoneUtil getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, the
        // inner test under the lock stops two threads from building separate instances, and
        // volatile makes the fully built object visible to other threads.
        if (instance == null) {
            synchronized (TakePhoneUtil.class) {
                if (instance == null) {
                    instance = new TakePhoneUtil();

                }
            }
        }
        return instance;
    }

}
