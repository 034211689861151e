package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selletec.xhhelper.R;

/**
 * Search box: one line whose keyboard key is "search" (IME_ACTION_SEARCH reaches the screen's
 * OnEditorActionListener). While it is empty and unfocused, the search icon and hint sit in the
 * middle; otherwise they start at the left as usual.
 */
public class IconCenterEditText extends EditText {

    public IconCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_icon, 0, 0, 0);
        setCompoundDrawablePadding((int) (5 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isFocused() && length() == 0) {
            float width = getCompoundDrawables()[0].getIntrinsicWidth() + getCompoundDrawablePadding()
                    + (getHint() == null ? 0 : getPaint().measureText(getHint().toString()));
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
