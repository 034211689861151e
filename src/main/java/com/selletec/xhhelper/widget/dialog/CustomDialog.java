package com.selletec.xhhelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.selletec.xhhelper.R;

/**
 * Two-button dialog. The caller picks the layout in create(); every layout holds the button
 * views tv_cancel and tv_sure and a title view.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public static class Builder {
        protected Context context;
        private String title;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * A title left unset keeps the text the layout gives it. The listeners get the dialog and
         * decide themselves whether to dismiss it.
         */
        public CustomDialog create(int layoutId) {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.setContentView(layoutId);
            if (title != null) {
                ((TextView) dialog.findViewById(R.id.title)).setText(title);
            }
            bindButton(dialog, (TextView) dialog.findViewById(R.id.tv_sure), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (TextView) dialog.findViewById(R.id.tv_cancel), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            onCreateView(dialog);
            return dialog;
        }

        /**
         * Lets a subclass fill the extra views of its layout.
         */
        protected void onCreateView(CustomDialog dialog) {
        }

        private void bindButton(final CustomDialog dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
