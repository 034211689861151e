/*
 * Collects the details of a new supplier in a dialog and passes them to a caller-supplied
 * GongYingListener. The views are looked up in onCreate, so they exist only after the dialog is
 * first shown. Cancel closes the dialog. Confirm only forwards the six field texts and leaves
 * closing the dialog to the caller.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selletec.xhhelper.R;

public class GongYingDialog extends AlertDialog {
    private EditText addGongyingNameEdit;
    private EditText addGongyingPinNameEdit;
    private EditText addGongyingLianxirenEdit;
    private EditText addGongyingLianxirenPhoneEdit;
    private EditText addGongyingLianxirenAddressEdit;
    private EditText addGongyingRemarkEdit;
    private TextView gongyingCancel;
    private TextView gongyingSure;

    /**
     * The three constructors are protected, so only classes in this package or subclasses can
     * create the dialog. Each one forwards unchanged to the matching AlertDialog constructor.
     */
    protected GongYingDialog(Context context) {
        super(context);
    }

    protected GongYingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected GongYingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById can only find views after setContentView, so every field lookup below must
        // come after it. Until the first show, all view fields stay null.
        setContentView(R.layout.dialog_gong_ying);

        addGongyingNameEdit = findViewById(R.id.add_gongying_name_edit);
        addGongyingPinNameEdit = findViewById(R.id.add_gongying_pin_name_edit);
        addGongyingLianxirenEdit = findViewById(R.id.add_gongying_lianxiren_edit);
        addGongyingLianxirenPhoneEdit = findViewById(R.id.add_gongying_lianxiren_phone_edit);
        addGongyingLianxirenAddressEdit = findViewById(R.id.add_gongying_lianxiren_address_edit);
        addGongyingRemarkEdit = findViewById(R.id.add_gongying_remark_edit);
        gongyingCancel = findViewById(R.id.gongying_cancel);
        gongyingSure = findViewById(R.id.gongying_sure);

        gongyingCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm does no validation. The listener gets the texts exactly as typed, empty strings
        // included, in the order name, pin name, contact, phone, address, remark. The dialog stays
        // open.
        gongyingSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.gongYingListener(addGongyingNameEdit.getText().toString(), addGongyingPinNameEdit.getText().toString(),
                            addGongyingLianxirenEdit.getText().toString(), addGongyingLianxirenPhoneEdit.getText().toString(),
                            addGongyingLianxirenAddressEdit.getText().toString(), addGongyingRemarkEdit.getText().toString());
                }
            }
        });
    }

    public interface GongYingListener {
        void gongYingListener(String name, String pinname, String lianxiren, String lianxirenPhoneName
                , String lianxirenAddress, String remark);
    }

    /**
     * The listener is read at click time, so it can be set before or after showing. While it is
     * null, pressing confirm has no effect.
     */
    private GongYingListener listener;

    public void setGongyingListener(GongYingListener gongyingListener) {
        this.listener = gongyingListener;
    }
}
