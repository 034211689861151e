/*
 * Stand-in for utilcode's bus Gradle plugin, which can't run under Maven: at build time the
 * plugin writes one registration per bus method of the app into BusUtils (tag → class.method).
 * These are the app's tags and the methods they reach.
 */
package com.blankj.utilcode.util;

public final class BusRegistrations {

    private static boolean registered;

    public static synchronized void register() {
        if (registered) return;
        registered = true;
        bus("LOGOUT", "com.selletec.xhhelper.MainActivity", "logout", "", "");
        bus("KEYSHOWHIDE", "com.selletec.xhhelper.MainActivity", "keyShowHide", "int", "distance");
        bus("viewpager_next", "com.selletec.xhhelper.module.activity.ApprovalListActivity", "nextFragment", "", "");
        bus("EDIT_REQUESTFOCUS", "com.selletec.xhhelper.module.activity.ClientDetailActivity", "refresh", "", "");
        bus("Client_permiss_list", "com.selletec.xhhelper.module.fragment.ClientPermissionFragment", "refresh", "java.lang.String", "type");
        bus("change_push_setting", "com.selletec.xhhelper.module.fragment.TaskDetailFragment", "pushMessage", "boolean", "open");
    }

    private static void bus(String tag, String className, String method, String paramType, String paramName) {
        BusUtils.registerBus4Test(tag, className, method, paramType, paramName, false, "MAIN", 0);
    }
}
