package com.selletec.xhhelper.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The newest photo of the media store, for the "send the photo just taken" suggestion.
 */
public class GetImgUtils {

    public static class ImgBean {
        /**
         * When the photo was added, in milliseconds.
         */
        public long mTime;
        public String imgUrl;
    }

    /**
     * A list holding the newest photo, or an empty list when there is none.
     */
    public static List<ImgBean> getLatestPhoto(Context context) {
        List<ImgBean> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ImgBean bean = new ImgBean();
                bean.imgUrl = cursor.getString(0);
                bean.mTime = cursor.getLong(1) * 1000;
                list.add(bean);
            }
            cursor.close();
        }
        return list;
    }
}
