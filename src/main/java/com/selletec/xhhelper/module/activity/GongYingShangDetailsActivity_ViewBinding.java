/*
 * Links each view field of GongYingShangDetailsActivity to the view with the matching resource id,
 * and clears those fields again on unbind. The binding keeps a reference to the activity until
 * unbind runs. After that, a second unbind call throws.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

/**
 * Holds the activity only so that unbind can reach its fields. Setting it to null marks the
 * binding as already cleared.
 */
public class GongYingShangDetailsActivity_ViewBinding implements Unbinder {
    private GongYingShangDetailsActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public GongYingShangDetailsActivity_ViewBinding(GongYingShangDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing from the source view or has a different type. The
     * quoted field name in each call appears in that error message, so a layout change that drops
     * an id fails here, during binding.
     */
    public GongYingShangDetailsActivity_ViewBinding(GongYingShangDetailsActivity target, View source) {
        this.target = target;

        // The order of lookups has no effect on the result. Each one writes one field of the
        // activity on its own.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
        target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
        target.tvClientFax = Utils.findRequiredViewAsType(source, R.id.tv_client_fax, "field 'tvClientFax'", TextView.class);
        target.tvClientAddress = Utils.findRequiredViewAsType(source, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
        target.tvClientDesc = Utils.findRequiredViewAsType(source, R.id.tv_client_desc, "field 'tvClientDesc'", TextView.class);
        target.tvSupplierPayment = Utils.findRequiredViewAsType(source, R.id.tv_supplier_payment, "field 'tvSupplierPayment'", TextView.class);
        target.tvSupplierDeadline = Utils.findRequiredViewAsType(source, R.id.tv_supplier_deadline, "field 'tvSupplierDeadline'", TextView.class);
        target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
        target.tvLegalRepresent = Utils.findRequiredViewAsType(source, R.id.tv_legal_represent, "field 'tvLegalRepresent'", TextView.class);
        target.tvEntrustAgent = Utils.findRequiredViewAsType(source, R.id.tv_entrust_agent, "field 'tvEntrustAgent'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvTaxCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_certificate_number, "field 'tvTaxCertificateNumber'", TextView.class);
        target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.llClientInfo = Utils.findRequiredViewAsType(source, R.id.ll_client_info, "field 'llClientInfo'", LinearLayout.class);
        target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
        target.recyChartLog = Utils.findRequiredViewAsType(source, R.id.recy_chart_log, "field 'recyChartLog'", RecyclerView.class);
        target.mTvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'mTvShowMore'", TextView.class);
        target.mTvQuotation = Utils.findRequiredViewAsType(source, R.id.tv_quotation, "field 'mTvQuotation'", TextView.class);
    }

    /**
     * Sets every bound field back to null so that the activity no longer keeps the views alive.
     */
    @Override
    public void unbind() {
        GongYingShangDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so even a partly finished unbind counts as done.
        this.target = null;

        target.topBar = null;
        target.tvClientName = null;
        target.tvClientPhone = null;
        target.tvClientFax = null;
        target.tvClientAddress = null;
        target.tvClientDesc = null;
        target.tvSupplierPayment = null;
        target.tvSupplierDeadline = null;
        target.tvInvoiceName = null;
        target.tvLegalRepresent = null;
        target.tvEntrustAgent = null;
        target.tvBank = null;
        target.tvAccount = null;
        target.tvTaxCertificateNumber = null;
        target.llContact = null;
        target.llAddress = null;
        target.llClientInfo = null;
        target.rlChat = null;
        target.recyChartLog = null;
        target.mTvShowMore = null;
        target.mTvQuotation = null;
    }
}
