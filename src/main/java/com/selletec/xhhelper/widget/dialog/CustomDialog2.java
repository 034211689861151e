package com.selletec.xhhelper.widget.dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.R;

/**
 * Tip shown before collaborators are added (layout dialog_tip). Its "不再提示" box stores
 * "remind_tips", which makes the caller skip the tip from then on.
 */
public class CustomDialog2 extends CustomDialog {

    public CustomDialog2(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected void onCreateView(CustomDialog dialog) {
            ((CheckBox) dialog.findViewById(R.id.cb_remind)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SPUtils.getInstance().put("remind_tips", isChecked);
                }
            });
        }
    }
}
