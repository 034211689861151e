/*
 * Shows a close-only dialog whose single image depends on the type given to the constructor. The
 * image is chosen in onCreate, so type cannot change after construction.
 */
package com.selletec.xhhelper.module.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.selletec.xhhelper.R;

public class SettingDialog extends AlertDialog {
    private ImageView settingImg;
    private ImageView close;
    private int type;

    public SettingDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting);

        settingImg = findViewById(R.id.setting_img);
        close = findViewById(R.id.close);
        // Only type 1 shows setting2. Every other value, including 0 and negative numbers, falls
        // back to setting1.
        if (type==1){
            settingImg.setImageResource(R.mipmap.setting2);
        }else {
            settingImg.setImageResource(R.mipmap.setting1);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
