/*
 * Asks for the settlement day in a one-field input dialog. Cancel dismisses it. Confirm hands the
 * trimmed text to the listener and does not close the dialog.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.selletec.xhhelper.R;

/**
 * Asks for the day on which a client's account is settled. The caller dismisses it from the listener.
 */
public class FinishDayDialog extends AlertDialog {

    private OnFinishDayListener listener;

    /**
     * Built on the default dialog theme.
     */
    public FinishDayDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.title)).setText("结算日");
        final EditText edtInput = findViewById(R.id.edt_input);
        edtInput.setHint("请输入结算日，如每月25日");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // When no listener has been set, confirming has no effect and the dialog remains shown.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (listener != null) {
                // The value goes out as free text. Nothing checks that it is a day or that it is
                // non-empty.
                listener.sure(edtInput.getText().toString().trim());
            }
        });
    }

    public interface OnFinishDayListener {
        void sure(String day);
    }

    /**
     * Because the field is read on each click, setting it after show still works.
     */
    public void setOnFinishDayListener(OnFinishDayListener listener) {
        this.listener = listener;
    }
}
