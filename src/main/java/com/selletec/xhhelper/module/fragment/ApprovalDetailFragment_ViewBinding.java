/*
 * Connects ApprovalDetailFragment's seven view fields to views found in a source view and releases
 * them later. The constructor looks up each view by id and type, and unbind clears the same
 * fields, so the two lists must name the same fields.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;

public class ApprovalDetailFragment_ViewBinding implements Unbinder{
    private ApprovalDetailFragment target;

    /**
     * findRequiredViewAsType throws when a view is missing or of another type, naming the field in
     * the message, so a layout without one of these ids fails at bind time.
     */
    public ApprovalDetailFragment_ViewBinding(ApprovalDetailFragment target, View source) {
        this.target = target;
        target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
        target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
        target.tvClientFax = Utils.findRequiredViewAsType(source, R.id.tv_client_fax, "field 'tvClientFax'", TextView.class);
        target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
        target.tvAssociatesName = Utils.findRequiredViewAsType(source, R.id.tv_associates_name, "field 'tvAssociatesName'", TextView.class);
        target.llContacts = Utils.findRequiredViewAsType(source, R.id.ll_contacts, "field 'llContacts'", LinearLayout.class);
        target.llRecipient = Utils.findRequiredViewAsType(source, R.id.ll_recipient, "field 'llRecipient'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Works only once: target is cleared before the fields, so a second call finds null and
        // throws.
        ApprovalDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling each field drops the fragment's references to the views.
        target.tvClientName = null;
        target.tvClientPhone = null;
        target.tvClientFax = null;
        target.tvHeadName = null;
        target.tvAssociatesName = null;
        target.llContacts = null;
        target.llRecipient = null;
    }
}
