/*
 * Connects SetContractActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view id under the given root, checks its type, and stores
 * it in the matching activity field. Four of these views, tv_get_pre, tv_get_example, ll_supplier
 * and ll_buyer, also get a listener that forwards the click to onViewClicked. unbind undoes this
 * by nulling every field and detaching those four listeners, and it may run only once per
 * instance.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class SetContractActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private SetContractActivity target;

  /**
   * The four clickable views are kept here because unbind nulls the activity's fields before it
   * removes their listeners.
   */
  private View viewTvGetPre;

  private View viewTvGetExample;

  private View viewLlSupplier;

  private View viewLlBuyer;

  public SetContractActivity_ViewBinding(SetContractActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SetContractActivity_ViewBinding(final SetContractActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing under source or the view is not of the
    // given class; the quoted description names the field in that message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.edtInvoiceName = Utils.findRequiredViewAsType(source, R.id.edt_invoice_name, "field 'edtInvoiceName'", EditText.class);
    target.edtLegalRepresent = Utils.findRequiredViewAsType(source, R.id.edt_legal_represent, "field 'edtLegalRepresent'", EditText.class);
    target.edtEntrustAgent = Utils.findRequiredViewAsType(source, R.id.edt_entrust_agent, "field 'edtEntrustAgent'", EditText.class);
    target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtTaxCertificateNumber = Utils.findRequiredViewAsType(source, R.id.edt_tax_certificate_number, "field 'edtTaxCertificateNumber'", EditText.class);
    target.edtExample = Utils.findRequiredViewAsType(source, R.id.edt_example, "field 'edtExample'", EditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    // Looks up and casts in two steps so the same View instance both fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_pre, "field 'tvGetPre' and method 'onViewClicked'");
    target.tvGetPre = Utils.castView(view, R.id.tv_get_pre, "field 'tvGetPre'", TextView.class);
    viewTvGetPre = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances. After any click
    // on these four views, further clicks are ignored until the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edt_company_address, "field 'edtCompanyAddress'", EditText.class);
    target.edtCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edt_company_phone, "field 'edtCompanyPhone'", EditText.class);
    target.edtCompanyFax = Utils.findRequiredViewAsType(source, R.id.edt_company_fax, "field 'edtCompanyFax'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_example, "field 'tvGetExample' and method 'onViewClicked'");
    target.tvGetExample = Utils.castView(view, R.id.tv_get_example, "field 'tvGetExample'", TextView.class);
    viewTvGetExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supplier, "field 'llSupplier' and method 'onViewClicked'");
    target.llSupplier = Utils.castView(view, R.id.ll_supplier, "field 'llSupplier'", LinearLayout.class);
    viewLlSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyer, "field 'llBuyer' and method 'onViewClicked'");
    target.llBuyer = Utils.castView(view, R.id.ll_buyer, "field 'llBuyer'", LinearLayout.class);
    viewLlBuyer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llTool, llSupplierInfo and llBuyerInfo are only bound for the activity to show or hide; they
    // get no listener.
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.llSupplierInfo = Utils.findRequiredViewAsType(source, R.id.ll_supplier_info, "field 'llSupplierInfo'", LinearLayout.class);
    target.edtInvoiceNameBuy = Utils.findRequiredViewAsType(source, R.id.edt_invoice_name_buy, "field 'edtInvoiceNameBuy'", EditText.class);
    target.edtCompanyAddressBuy = Utils.findRequiredViewAsType(source, R.id.edt_company_address_buy, "field 'edtCompanyAddressBuy'", EditText.class);
    target.edtLegalRepresentBuy = Utils.findRequiredViewAsType(source, R.id.edt_legal_represent_buy, "field 'edtLegalRepresentBuy'", EditText.class);
    target.edtEntrustAgentBuy = Utils.findRequiredViewAsType(source, R.id.edt_entrust_agent_buy, "field 'edtEntrustAgentBuy'", EditText.class);
    target.edtCompanyPhoneBuy = Utils.findRequiredViewAsType(source, R.id.edt_company_phone_buy, "field 'edtCompanyPhoneBuy'", EditText.class);
    target.edtCompanyFaxBuy = Utils.findRequiredViewAsType(source, R.id.edt_company_fax_buy, "field 'edtCompanyFaxBuy'", EditText.class);
    target.edtBankBuy = Utils.findRequiredViewAsType(source, R.id.edt_bank_buy, "field 'edtBankBuy'", EditText.class);
    target.edtAccountBuy = Utils.findRequiredViewAsType(source, R.id.edt_account_buy, "field 'edtAccountBuy'", EditText.class);
    target.edtTaxCertificateNumberBuy = Utils.findRequiredViewAsType(source, R.id.edt_tax_certificate_number_buy, "field 'edtTaxCertificateNumberBuy'", EditText.class);
    target.llBuyerInfo = Utils.findRequiredViewAsType(source, R.id.ll_buyer_info, "field 'llBuyerInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetContractActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a call that throws partway through still counts as unbound.
    this.target = null;

    target.topBar = null;
    target.edtInvoiceName = null;
    target.edtLegalRepresent = null;
    target.edtEntrustAgent = null;
    target.edtBank = null;
    target.edtAccount = null;
    target.edtTaxCertificateNumber = null;
    target.edtExample = null;
    target.edtRemark = null;
    target.tvGetPre = null;
    target.edtCompanyAddress = null;
    target.edtCompanyPhone = null;
    target.edtCompanyFax = null;
    target.tvRemark = null;
    target.tvGetExample = null;
    target.llSupplier = null;
    target.llBuyer = null;
    target.llTool = null;
    target.llSupplierInfo = null;
    target.edtInvoiceNameBuy = null;
    target.edtCompanyAddressBuy = null;
    target.edtLegalRepresentBuy = null;
    target.edtEntrustAgentBuy = null;
    target.edtCompanyPhoneBuy = null;
    target.edtCompanyFaxBuy = null;
    target.edtBankBuy = null;
    target.edtAccountBuy = null;
    target.edtTaxCertificateNumberBuy = null;
    target.llBuyerInfo = null;

    // Detaching the listeners lets the views stop holding a reference to the activity; the saved
    // view references are used because the target fields are already null.
    viewTvGetPre.setOnClickListener(null);
    viewTvGetPre = null;
    viewTvGetExample.setOnClickListener(null);
    viewTvGetExample = null;
    viewLlSupplier.setOnClickListener(null);
    viewLlSupplier = null;
    viewLlBuyer.setOnClickListener(null);
    viewLlBuyer = null;
  }
}
