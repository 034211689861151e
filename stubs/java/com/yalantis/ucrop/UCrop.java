package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the uCrop library, written from the app's calls: of(source, destination), the
 * aspect ratio and start(activity, requestCode) open UCropActivity, which writes the cropped image
 * to the destination and returns RESULT_OK with the destination as the result's data.
 */
public class UCrop {

    private final Intent mIntent = new Intent();

    public static UCrop of(Uri source, Uri destination) {
        UCrop crop = new UCrop();
        crop.mIntent.putExtra("source", source).putExtra("output", destination);
        return crop;
    }

    public UCrop withAspectRatio(float x, float y) {
        mIntent.putExtra("aspectX", x).putExtra("aspectY", y);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(mIntent.setClass(activity, UCropActivity.class), requestCode);
    }
}
