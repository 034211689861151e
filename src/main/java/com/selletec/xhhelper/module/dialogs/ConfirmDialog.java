/*
 * A two-button confirm dialog with a title, whose button texts can be replaced on each call. The
 * show(...) overloads store the texts, then call show(), which on first use runs onCreate to find
 * the views, then copy the texts into those views. Either button dismisses the dialog before
 * calling its listener.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selletec.xhhelper.R;

//确认对话框
public class ConfirmDialog extends AlertDialog {

    private TextView mTvTitle;
    private TextView mTvCancle;
    private TextView mTvSure;
    private String mCancel;
    /**
     * mCancel is set only by the three-argument show, so a later two-argument call keeps the
     * cancel text from an earlier one.
     */
    private String mSure;

    private onConfirmListener mListener;
    private String mTitle;
    private onCancelListener cancelListener;

    public void setOnCancelClickListener(onCancelListener cancelListener){
        this.cancelListener=cancelListener;
    }
    public void setOnConfirmClickListener(onConfirmListener onConfirmListener){
        this.mListener=onConfirmListener;
    }
    public ConfirmDialog(Context context) {
        super(context, R.style.custom_dialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        mTvTitle = findViewById(R.id.title);
        mTvCancle = findViewById(R.id.tv_cancel);
        mTvSure = findViewById(R.id.tv_sure);
        // Texts are copied into the views here, and again by each show(...) call, so later
        // show(...) calls on the same dialog update what is displayed.
        mTvTitle.setText(mTitle);
        // An empty or null cancel or sure text leaves the layout's own button text in place; the
        // title is set even when null.
        if(!TextUtils.isEmpty(mCancel)){
            mTvCancle.setText(mCancel);
        }
        if(!TextUtils.isEmpty(mSure)){
            mTvSure.setText(mSure);
        }
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mListener!=null){
                    mListener.onConfirmClick();
                }
            }
        });
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener!=null){
                    cancelListener.onCancelClick();
                }
            }
        });
    }


    public void show(String title,String sure) {
        this.mTitle = title;
        this.mSure = sure;
        show();
        // applyTexts must follow show(), because before the first show() the views are still null
        // while onCreate has not yet run.
        applyTexts();
    }

    private void applyTexts() {
        mTvTitle.setText(mTitle);
        if(!TextUtils.isEmpty(mCancel)){
            mTvCancle.setText(mCancel);
        }
        if(!TextUtils.isEmpty(mSure)){
            mTvSure.setText(mSure);
        }
    }

    public void show(String title, String cancel, String sure){
        this.mTitle = title;
        this.mCancel = cancel;
        this.mSure = sure;
        show();
        applyTexts();
    }

    public interface onConfirmListener {
        void onConfirmClick();
    }

    public interface onCancelListener{
        void onCancelClick();
    }
}
