package com.selletec.xhhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest and resources that aapt made reach the app: Robolectric creates BaseApplication. */
@RunWith(RobolectricTestRunner.class)
public class BuildChainTest {
    @Test
    public void applicationComesFromTheManifest() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertEquals("销售助手", app.getString(R.string.app_name));
    }
}
