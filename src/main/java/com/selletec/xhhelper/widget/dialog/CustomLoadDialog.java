package com.selletec.xhhelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selletec.xhhelper.R;

/**
 * Loading dialog of BaseActivity and BaseFragment: a spinner, with msg under it when msg is not
 * empty. A tap beside it does not close it.
 */
public class CustomLoadDialog extends Dialog {

    private CustomLoadDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public static CustomLoadDialog instance(Context context, String msg) {
        CustomLoadDialog dialog = new CustomLoadDialog(context);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvMsg = dialog.findViewById(R.id.tv_load_msg);
        tvMsg.setText(msg);
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return dialog;
    }
}
