package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selletec.xhhelper.R;

/**
 * Voice note bubble: the duration text with the voice icon on its right. The screen plays the
 * clip; this view only shows that it plays, by blinking the icon between startAnim and stopAnim.
 */
public class AudioPlayerView extends TextView {

    private final Drawable icon;
    private boolean hasprepared;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            icon.setAlpha(icon.getAlpha() == 255 ? 80 : 255);
            postDelayed(this, 300);
        }
    };

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = getResources().getDrawable(R.mipmap.icon_voice).mutate();
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        showIcon(icon);
        setCompoundDrawablePadding((int) (5 * getResources().getDisplayMetrics().density));
    }

    protected void showIcon(Drawable icon) {
        setCompoundDrawables(null, null, icon, null);
    }

    /**
     * True while the icon blinks, i.e. while this clip is playing.
     */
    public boolean isHasprepared() {
        return hasprepared;
    }

    public void startAnim() {
        hasprepared = true;
        removeCallbacks(blink);
        post(blink);
    }

    public void stopAnim() {
        hasprepared = false;
        removeCallbacks(blink);
        icon.setAlpha(255);
    }

    /**
     * Called when the screen goes away, so no blink stays posted.
     */
    public void release() {
        stopAnim();
    }
}
