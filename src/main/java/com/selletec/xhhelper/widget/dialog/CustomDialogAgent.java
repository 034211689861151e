package com.selletec.xhhelper.widget.dialog;

import android.content.Context;

/**
 * The dialog for a team's agent or aide: its negative button changes the person and its
 * positive button deletes them (layout custom_dialog_layout_change_agent).
 */
public class CustomDialogAgent extends CustomDialog {

    public CustomDialogAgent(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
