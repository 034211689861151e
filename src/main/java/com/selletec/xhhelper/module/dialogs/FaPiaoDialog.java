/*
 * Asks for an invoice number in a one-field input dialog. Cancel closes the dialog. Confirm passes
 * the trimmed text to the listener and leaves the dialog open for the caller to close.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.selletec.xhhelper.R;

/**
 * Asks for the invoice number of a receivable. The caller dismisses it from the listener.
 */
public class FaPiaoDialog extends AlertDialog {

    private OnFaPiaoListener listener;

    /**
     * Uses the default dialog theme.
     */
    public FaPiaoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.title)).setText("编辑发票号");
        final EditText edtInput = findViewById(R.id.edt_input);
        edtInput.setHint("请输入发票号");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // With no listener set, confirm does nothing and the dialog stays open.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (listener != null) {
                // The trimmed text may be empty. No check is made here.
                listener.sure(edtInput.getText().toString().trim());
            }
        });
    }

    public interface OnFaPiaoListener {
        void sure(String invoice);
    }

    /**
     * Read at click time, so the listener can be set before or after show.
     */
    public void setOnFaPiaoListener(OnFaPiaoListener listener) {
        this.listener = listener;
    }
}
