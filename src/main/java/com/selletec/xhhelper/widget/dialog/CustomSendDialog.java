/*
 * Builds the forward-confirmation dialog on CustomDialog's two-button flow. setSendContent stores
 * the message and its kind and turns the client's name into the title. create() then binds the
 * buttons and calls onCreateView, which fills the body last.
 */
package com.selletec.xhhelper.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.utils.GlideUtils;

/**
 * Confirms forwarding a message to a client (layout custom_send_dialog_layout): the title names
 * the client, and the message shows as text, or as a picture when contentType is 2.
 */
public class CustomSendDialog extends CustomDialog {

    public CustomSendDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {
        private String content;
        private int contentType;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Must run before create(), because the title is applied there through the parent builder;
         * content and contentType wait in fields until onCreateView reads them.
         */
        public Builder setSendContent(String content, String customerName, int contentType) {
            this.content = content;
            this.contentType = contentType;
            setTitle("发送给：" + customerName);
            return this;
        }

        @Override
        protected void onCreateView(CustomDialog dialog) {
            TextView tvContent = dialog.findViewById(R.id.tv_send_content);
            ImageView ivImg = dialog.findViewById(R.id.iv_send_img);
            // Only 2 hides the text and loads content as an image; any other value, including the
            // default 0 when setSendContent was never called, shows content as text.
            if (contentType == 2) {
                tvContent.setVisibility(View.GONE);
                ivImg.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(content, ivImg, R.mipmap.notepad_normal_icon);
            } else {
                tvContent.setText(content);
            }
        }
    }
}
