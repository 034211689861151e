/*
 * Builds the first-launch agreement dialog. setClickListener stores a callback pair, and create()
 * lays out the text, marks the two bracketed passages as clickable spans and wires the two buttons
 * to that pair. Each button dismisses the dialog before calling back, so the callback always runs
 * with the dialog already closed.
 */
package com.selletec.xhhelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.MyClickText;

/**
 * Privacy notice of the first launch. 《用户协议》 and 《隐私政策》 in the text open their pages. It
 * cannot be cancelled: the user leaves it only by agreeing or declining, and both close it.
 */
public class NoticeDialog3 {

    /**
     * onNoListener runs after a tap on 不同意, onOkListener after a tap on 同意.
     */
    public interface MyListener {
        void onNoListener();

        void onOkListener();
    }

    public static class Builder {
        private Context context;
        private MyListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The click handlers read this field when a tap happens, not when create() runs, so a
         * listener set after create() still takes effect.
         */
        public Builder setClickListener(MyListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog create() {
            final Dialog dialog = new Dialog(context, R.style.custom_dialog);
            dialog.setContentView(R.layout.dialog_content);
            // Besides taps outside, this also makes the back key do nothing, which leaves the two
            // buttons as the only way out.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.title)).setText("用户协议与隐私政策");
            String agreement = "《用户协议》";
            String privacy = "《隐私政策》";
            String text = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读"
                    + agreement + "和" + privacy + "，点击“同意”即表示您已阅读并同意全部条款。";
            SpannableString content = new SpannableString(text);
            // The offsets come from indexOf on the same string the passages were joined into, so
            // rewording the sentence keeps the spans aligned; each span covers the passage with
            // its brackets, e.g. 《用户协议》 is 6 characters, so the span ends at start + 6. The two
            // spans get different numbers as their second argument.
            int start = text.indexOf(agreement);
            content.setSpan(new MyClickText(context, 2), start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(privacy);
            content.setSpan(new MyClickText(context, 1), start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            tvContent.setText(content);
            // Without LinkMovementMethod the TextView would not pass taps on to the clickable
            // spans.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            TextView tvNo = dialog.findViewById(R.id.tv_cancel);
            tvNo.setText("不同意");
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onNoListener();
                }
            });
            TextView tvOk = dialog.findViewById(R.id.tv_sure);
            tvOk.setText("同意");
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onOkListener();
                }
            });
            return dialog;
        }
    }
}
