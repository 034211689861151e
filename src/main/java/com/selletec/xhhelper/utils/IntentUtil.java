package com.selletec.xhhelper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.Serializable;

/**
 * Starts screens. The data goes under "mapkey" and the number under "stringkey", the keys the
 * started screens read.
 */
public class IntentUtil {

    public static void jump(Class<? extends Activity> cls) {
        ActivityUtils.startActivity(cls);
    }

    /**
     * data is a Serializable bean, map or list; the screen is started from the top activity (or
     * the application when there is none, as from a push).
     */
    public static void jump(Class<? extends Activity> cls, Object data, int flag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mapkey", (Serializable) data);
        bundle.putInt("stringkey", flag);
        ActivityUtils.startActivity(bundle, cls);
    }

    public static void jump(Context context, Class<? extends Activity> cls, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("mapkey", value);
        context.startActivity(intent);
    }
}
