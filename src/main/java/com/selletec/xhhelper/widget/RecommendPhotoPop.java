/*
 * Builds a fresh popup on each call, holding one thumbnail loaded by GlideUtils from path. Both
 * public methods share show and differ only in the y offset. The tap handler closes the popup
 * before running the caller's listener.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.utils.GlideUtils;

/**
 * Offers the latest photo for sending: a thumbnail by the anchor, above it (recommendPhoto) or
 * below it (recommendPhotoBottom). Tapping the thumbnail closes it and runs listener.
 */
public class RecommendPhotoPop {

    public static void recommendPhoto(Context context, View anchor, String path, View.OnClickListener listener) {
        show(context, anchor, path, listener, true);
    }

    public static void recommendPhotoBottom(Context context, View anchor, String path, View.OnClickListener listener) {
        show(context, anchor, path, listener, false);
    }

    private static void show(Context context, View anchor, String path, final View.OnClickListener listener, boolean above) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_recommend_photo, null);
        // The last argument makes the popup focusable; with the transparent background, a tap
        // outside closes it.
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView ivPhoto = view.findViewById(R.id.iv_photo);
        GlideUtils.displayImage(path, ivPhoto, R.mipmap.notepad_normal_icon);
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                listener.onClick(v);
            }
        });
        // Measured unspecified so the above-offset has the natural height before showing.
        view.measure(0, 0);
        // Above, y is -(anchor height + popup height), so 48 and 120 give -168 and the popup sits
        // on the anchor; below, 0 drops it straight under.
        pop.showAsDropDown(anchor, 0, above ? -anchor.getHeight() - view.getMeasuredHeight() : 0);
    }
}
