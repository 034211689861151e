/*
 * Shows a swipeable gallery of the images whose URLs arrive in the intent's "imageUrls" string
 * array, opening on the page that matches "curImageUrl". onCreate reads both extras and then gives
 * the ViewPager an anonymous PagerAdapter over that array. Each page is a zoomable PhotoView that
 * is loaded through GlideUtils and added to the pager's container.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.utils.GlideUtils;

import java.util.Arrays;

/**
 * 图片浏览：左右滑动查看"imageUrls"中的图片，从"curImageUrl"那张开始
 */
public class PhotoBrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        final String[] urls = getIntent().getStringArrayExtra("imageUrls");
        String cur = getIntent().getStringExtra("curImageUrl");
        // Without the URL array the layout is still shown, but the pager never gets an adapter, so
        // the screen stays empty.
        if (urls == null) {
            return;
        }
        ViewPager vpPhoto = findViewById(R.id.vp_photo);
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object for each page is the PhotoView that instantiateItem returns, so
                // an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh view is built and its image reloaded each time the pager recreates this
                // page.
                PhotoView photoView = new PhotoView(container.getContext(), null);
                GlideUtils.displayImageNormal(urls[position], photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same PhotoView instance that instantiateItem added and returned for
                // this page.
                container.removeView((View) object);
            }
        });
        // An unknown current url starts at the first image.
        vpPhoto.setCurrentItem(Math.max(0, Arrays.asList(urls).indexOf(cur)));
    }
}
