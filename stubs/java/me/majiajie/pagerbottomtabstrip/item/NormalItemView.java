// Stand-in for PagerBottomTabStrip's NormalItemView, written from the app's calls.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An icon over a title; when checked it shows the checked icon and the checked text colour.
 */
public class NormalItemView extends BaseTabItem {
    private final TextView title;
    private int drawable;
    private int checkedDrawable;
    private int defaultColor = Color.GRAY;
    private int checkedColor = Color.GRAY;
    private boolean checked;

    public NormalItemView(Context context) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void initialize(int drawable, int checkedDrawable, String text) {
        this.drawable = drawable;
        this.checkedDrawable = checkedDrawable;
        title.setText(text);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        title.setCompoundDrawablesWithIntrinsicBounds(0, checked ? checkedDrawable : drawable, 0, 0);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
