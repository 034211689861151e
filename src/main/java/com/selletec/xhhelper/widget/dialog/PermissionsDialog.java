/*
 * Builds the permission-reason dialog entirely in its constructor from the shared dialog_content
 * layout. setBody can replace the text afterwards. setPermissionClickListener supplies what the 同意
 * button does.
 */
package com.selletec.xhhelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selletec.xhhelper.R;

/**
 * Says why a permission is needed before the system asks for it. The sure button hands over to
 * the caller, which asks and dismisses; cancel only closes the dialog.
 */
public class PermissionsDialog extends Dialog {

    private TextView tvBody;
    private PermissionClickListener listener;

    public PermissionsDialog(Context context, String body) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_content);
        ((TextView) findViewById(R.id.title)).setText("权限申请");
        // Kept as a field so setBody can change the text of a dialog that is already built.
        tvBody = findViewById(R.id.tv_content);
        tvBody.setText(body);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setText(R.string.cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setText("同意");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler never dismisses the dialog: with no listener set, a tap on 同意 does
                // nothing and the dialog stays open.
                if (listener != null) {
                    listener.sureListener();
                }
            }
        });
    }

    public void setBody(String body) {
        tvBody.setText(body);
    }

    public void setPermissionClickListener(PermissionClickListener listener) {
        this.listener = listener;
    }

    public interface PermissionClickListener {
        void sureListener();
    }
}
