package com.selletec.xhhelper.utils;

import android.content.Context;

import com.selletec.xhhelper.module.bean.ImageItem;

import java.util.List;

/**
 * Loads the newest image of the media store and hands it to the listener; nothing is reported
 * when there is no image.
 */
public class ImageDataSource {

    public interface OnImagesLoadedListener {
        void onImagesLoaded(ImageItem imageItem);
    }

    /**
     * path: the callers pass null, all images.
     */
    public ImageDataSource(Context context, String path, OnImagesLoadedListener listener) {
        List<GetImgUtils.ImgBean> list = GetImgUtils.getLatestPhoto(context);
        if (list.size() > 0) {
            ImageItem item = new ImageItem();
            item.path = list.get(0).imgUrl;
            listener.onImagesLoaded(item);
        }
    }
}
