package com.selletec.xhhelper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.xhhelper.R;

/**
 * Title bar of the screens: a left icon button, the centred title, and on the right a red delete
 * text, a text button and an icon button. Each button stays hidden until a screen sets it.
 */
public class TopBar extends RelativeLayout {

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRightDelete;
    private final TextView tvRight;
    private final ImageView ivRight;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_top_bar, this);
        setBackgroundResource(R.color.white);
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRightDelete = findViewById(R.id.tv_right_delete);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.iv_right);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftButtonListener(int icon, View.OnClickListener listener) {
        ivLeft.setImageResource(icon);
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setOnClickListener(listener);
    }

    public void setRightButtonListener(String text, View.OnClickListener listener) {
        setRightText(text);
        tvRight.setOnClickListener(listener);
    }

    public void setRightButtonListener(int icon, View.OnClickListener listener) {
        ivRight.setImageResource(icon);
        ivRight.setVisibility(VISIBLE);
        ivRight.setOnClickListener(listener);
    }

    public void setRightDeleteListener(String text, View.OnClickListener listener) {
        tvRightDelete.setText(text);
        tvRightDelete.setVisibility(VISIBLE);
        tvRightDelete.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    /**
     * The right text button, e.g. for screens that disable saving until a field is filled.
     */
    public View getRightView() {
        return tvRight;
    }
}
