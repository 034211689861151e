/*
 * Shows a yes/no confirmation with an optional custom title. The title is only stored by setTitle
 * and is applied in onCreate. Cancel closes the dialog, and sure is passed to OnSureListener
 * without closing it.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selletec.xhhelper.R;

public class SureDialog extends AlertDialog {
    private TextView title;
    private TextView tvCancel;
    private View viewLine;
    private TextView tvSure;
    private String tvTitle;
    private OnSureListener listener;

    public SureDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sure);
        title = findViewById(R.id.title);
        tvCancel = findViewById(R.id.tv_cancel);
        viewLine = findViewById(R.id.view_line);
        tvSure = findViewById(R.id.tv_sure);
        // The title set through setTitle is applied only here, on the first show. A null or empty
        // value keeps the layout's default text. Calling setTitle after the first show has no
        // visible effect.
        if (!TextUtils.isEmpty(tvTitle)) {
            title.setText(tvTitle);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog stays open after sure; the listener has to dismiss it if needed.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sure();
                }
            }
        });
    }

    /**
     * This overload takes a String, so a call with a String argument lands here. It stores the
     * value for onCreate and does not update the view right away.
     */
    public void setTitle(String title) {
        this.tvTitle = title;
    }

    public interface OnSureListener {
        void sure();
    }

    public void setOnSureListener(OnSureListener sureListener) {
        this.listener = sureListener;
    }
}
