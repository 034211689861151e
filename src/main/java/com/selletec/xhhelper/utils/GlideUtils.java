/*
 * Static helpers load a URL into an ImageView through Glide with a placeholder and a disk cache
 * that keeps both source and transformed images. All of them load with the application context
 * from BaseApplication.getInstance(), so requests are not bound to an activity or fragment
 * lifecycle. The class also implements the picture selector library's ImageEngine and hands out a
 * single shared instance through createGlideEngine.
 */
package com.selletec.xhhelper.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selletec.xhhelper.BaseApplication;
import com.selletec.xhhelper.R;
import com.luck.picture.lib.engine.ImageEngine;

public class GlideUtils implements ImageEngine {

    public static final int placeholderSoWhite = R.mipmap.icon_default_male;
    public static void displayImageNormal(String url, ImageView imageView) {
        // default_head serves as both placeholder and error image.
        Glide.with(BaseApplication.getInstance()).load(url).error(R.mipmap.default_head).placeholder(R.mipmap.default_head).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void displayImage(String url, ImageView imageView, int placeholderRes) {
        // The error image is always notepad_normal_icon, whatever placeholder the caller passes.
        Glide.with(BaseApplication.getInstance()).load(url).error(R.mipmap.notepad_normal_icon).placeholder(placeholderRes).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void displayImage2(String url, ImageView imageView, int placeholderRes) {
        // No error drawable is set, so a failed load leaves whatever Glide shows by default.
        Glide.with(BaseApplication.getInstance()).load(url).placeholder(placeholderRes).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Holder idiom: the instance is created on the first call to createGlideEngine, and class
     * initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        static final GlideUtils instance = new GlideUtils();
    }

    public static GlideUtils createGlideEngine() {
        return GlideUtils.InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {

    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {

    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {

    }

    @Override
    public void pauseRequests(Context context) {

    }

    @Override
    public void resumeRequests(Context context) {

    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {

    }

}
