package com.selletec.xhhelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selletec.xhhelper.R;

/**
 * Holder of a yes/no dialog: createBooleanDialog builds it, show and dismiss act on the last one
 * built. The cancel button only closes it.
 */
public class MyDialog {

    private Dialog dialog;

    /**
     * cancelOnTouchOutside decides whether a tap beside the dialog closes it.
     */
    public void createBooleanDialog(Context context, String message, String sure,
                                    View.OnClickListener sureListener, boolean cancelOnTouchOutside) {
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.custom_dialog_layout);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        ((TextView) dialog.findViewById(R.id.title)).setText(message);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        tvSure.setText(sure);
        tvSure.setOnClickListener(sureListener);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvCancel.setText(R.string.cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
