package com.selletec.xhhelper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioButton that a second tap unchecks, leaving its group with no choice.
 */
public class ToggleRadioButton extends RadioButton {

    public ToggleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unchecking reports this button's id, now unchecked, to the group's listener. The group then
     * forgets it, or its next check would be undone at once.
     */
    @Override
    public void toggle() {
        if (!isChecked()) {
            super.toggle();
        } else {
            setChecked(false);
            if (getParent() instanceof RadioGroup) {
                ((RadioGroup) getParent()).clearCheck();
            }
        }
    }
}
