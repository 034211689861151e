package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the BGAQRCode scan box, written from the app's calls: it shows the tip text.
 */
public class ScanBoxView extends TextView {

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return getText().toString();
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }
}
