package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * The voice note bubble of other people's messages: the icon sits left of the duration.
 */
public class AudioPlayerViewLeft extends AudioPlayerView {

    public AudioPlayerViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void showIcon(Drawable icon) {
        setCompoundDrawables(icon, null, null, null);
    }
}
