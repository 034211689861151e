/*
 * Full-screen image viewer that loads the "img" extra into a zoomable PhotoView and closes when
 * the close icon is tapped.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.UnitUtil;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Description:图片放大
 */
public class ImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        PhotoView ivImg = findViewById(R.id.iv_img);
        ImageView ivClose = findViewById(R.id.iv_close);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String img = bundle.getString("img");
            String is_open = bundle.getString("is_open");
            // is_open arrives as a string and is converted with UnitUtil.toInt. Only the value 10
            // takes the displayImage path, with R.mipmap.notepad_normal_icon as its extra
            // argument. Any other value loads through displayImageNormal.
            int isOpen = UnitUtil.toInt(is_open);
            if (isOpen == 10) {
                GlideUtils.displayImage(img, ivImg, R.mipmap.notepad_normal_icon);
            } else {
                GlideUtils.displayImageNormal(img, ivImg);
            }

            // The close listener is attached only inside this branch, so without extras the screen
            // shows no image and the icon does nothing.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
