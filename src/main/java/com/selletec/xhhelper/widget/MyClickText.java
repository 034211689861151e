/*
 * Styles a span of text as an accent-coloured link with no underline. When tapped, it opens the
 * in-app web view activity with a title and article id chosen by the type.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.activity.MyWebViewActivity;

public class MyClickText extends ClickableSpan {

    private Context context;
    private int type;
    public MyClickText(Context context, int type) {
        this.context = context;
        this.type = type;

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Calling super first keeps the default link styling; the colour and underline are then
        // overridden.
        ds.setColor(context.getResources().getColor(R.color.colorAccent));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // Type 1 opens the privacy policy entry; every other type value opens the user agreement
        // entry.
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            bundle.putString("article_id", "18");
            ActivityUtils.startActivity(bundle,MyWebViewActivity.class);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("article_id", "17");
            ActivityUtils.startActivity(bundle,MyWebViewActivity.class);
        }
    }
}
