/*
 * Attaches AddClientAcitivty's annotated fields to views found by id under a root view. It
 * forwards text changes in the client-name field to the activity's onTextChanged and sends clicks
 * from six views to its single onViewClicked handler, passing the clicked view. Two of those
 * views, add_coordinator and add_leader, get a listener but no field. Every view that receives a
 * listener or watcher is also held here, so that unbind can detach it after nulling the activity's
 * fields.
 */
package com.selletec.xhhelper.module.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class AddClientAcitivty_ViewBinding implements Unbinder {
  private AddClientAcitivty target;

  /**
   * The name field and its watcher are stored together because removing a TextWatcher needs the
   * same instance that was added.
   */
  private View edtClientNameView;
  private TextWatcher edtClientNameWatcher;
  /**
   * Views that hold click listeners, kept only so that unbind can clear them.
   */
  private View ivDeleteView;
  private View llAddRecipientView;
  private View llAddContactView;
  private View tvSetContractView;
  private View addCoordinatorView;
  private View addLeaderView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public AddClientAcitivty_ViewBinding(AddClientAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if an id is missing or the view is not of the
   * requested class, and the string argument names the field or method in that message. Every
   * field is therefore non-null once this constructor returns.
   */
  public AddClientAcitivty_ViewBinding(final AddClientAcitivty target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // The description names both a field and a method because this view fills edtClientName and
    // also feeds onTextChanged.
    view = Utils.findRequiredView(source, R.id.edt_client_name, "field 'edtClientName' and method 'onTextChanged'");
    target.edtClientName = Utils.castView(view, R.id.edt_client_name, "field 'edtClientName'", EditText.class);
    edtClientNameView = view;
    // Only onTextChanged is forwarded, with its arguments unchanged; the before and after
    // callbacks are empty, so the activity never sees them.
    edtClientNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtClientNameWatcher);
    // Click views are first found untyped and then cast for the field, so that the plain View
    // reference can be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has re-enabled
    // clicking after the previous tap, so rapid taps on any of these views give a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtClientPhone = Utils.findRequiredViewAsType(source, R.id.edt_client_phone, "field 'edtClientPhone'", EditText.class);
    target.edtClientFaxPhone = Utils.findRequiredViewAsType(source, R.id.edt_client_fax_phone, "field 'edtClientFaxPhone'", EditText.class);
    target.edtClientAddress = Utils.findRequiredViewAsType(source, R.id.edt_client_address, "field 'edtClientAddress'", EditText.class);
    target.edtClientBusinessContact = Utils.findRequiredViewAsType(source, R.id.edt_client_business_contact, "field 'edtClientBusinessContact'", EditText.class);
    target.edtClientPosition = Utils.findRequiredViewAsType(source, R.id.edt_client_contact_address, "field 'edtClientPosition'", EditText.class);
    target.edtClientContactPhone = Utils.findRequiredViewAsType(source, R.id.edt_client_contact_phone, "field 'edtClientContactPhone'", EditText.class);
    target.edtClientCustomerLeader = Utils.findRequiredViewAsType(source, R.id.edt_client_customer_leader, "field 'edtClientCustomerLeader'", EditText.class);
    target.edtClientCustomerCoordinator = Utils.findRequiredViewAsType(source, R.id.edt_client_customer_coordinator, "field 'edtClientCustomerCoordinator'", EditText.class);
    target.edtRecipientName = Utils.findRequiredViewAsType(source, R.id.edt_recipient_name, "field 'edtRecipientName'", EditText.class);
    target.ivRemoveRecipient = Utils.findRequiredViewAsType(source, R.id.iv_remove_recipient, "field 'ivRemoveRecipient'", ImageView.class);
    target.edtRecipientPhone = Utils.findRequiredViewAsType(source, R.id.edt_recipient_phone, "field 'edtRecipientPhone'", EditText.class);
    target.edtRecipientAddress = Utils.findRequiredViewAsType(source, R.id.edt_recipient_address, "field 'edtRecipientAddress'", EditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.edt_client_contact_remark = Utils.findRequiredViewAsType(source, R.id.edt_client_contact_remark, "field 'edt_client_contact_remark'", EditText.class);
    // ll_add_recipient and ll_add_contact both land in the same onViewClicked, which receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.ll_add_recipient, "field 'llAddRecipient' and method 'onViewClicked'");
    target.llAddRecipient = Utils.castView(view, R.id.ll_add_recipient, "field 'llAddRecipient'", LinearLayout.class);
    llAddRecipientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_contact, "field 'll_add_contact' and method 'onViewClicked'");
    target.ll_add_contact = Utils.castView(view, R.id.ll_add_contact, "field 'll_add_contact'", LinearLayout.class);
    llAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These containers and labels are plain lookups with no listeners, so unbind only has to null
    // them.
    target.llRecipient = Utils.findRequiredViewAsType(source, R.id.ll_recipient, "field 'llRecipient'", LinearLayout.class);
    target.ll_contacts = Utils.findRequiredViewAsType(source, R.id.ll_contacts, "field 'll_contacts'", LinearLayout.class);
    target.ll_coordinator = Utils.findRequiredViewAsType(source, R.id.ll_coordinator, "field 'll_coordinator'", LinearLayout.class);
    // No class is requested here; the view is stored exactly as findRequiredView returns it.
    target.scrollView = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.edtClientIndustry = Utils.findRequiredViewAsType(source, R.id.edt_client_industry, "field 'edtClientIndustry'", EditText.class);
    target.mClientFinishMethodTv = Utils.findRequiredViewAsType(source, R.id.client_finish_method_tv, "field 'mClientFinishMethodTv'", TextView.class);
    target.mClientFinishDayTv = Utils.findRequiredViewAsType(source, R.id.client_finish_day_tv, "field 'mClientFinishDayTv'", TextView.class);
    target.edtInvoiceName = Utils.findRequiredViewAsType(source, R.id.edt_invoice_name, "field 'edtInvoiceName'", EditText.class);
    target.edtLegalRepresent = Utils.findRequiredViewAsType(source, R.id.edt_legal_represent, "field 'edtLegalRepresent'", EditText.class);
    target.edtEntrustAgent = Utils.findRequiredViewAsType(source, R.id.edt_entrust_agent, "field 'edtEntrustAgent'", EditText.class);
    target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtTaxCertificateNumber = Utils.findRequiredViewAsType(source, R.id.edt_tax_certificate_number, "field 'edtTaxCertificateNumber'", EditText.class);
    // The layout must declare a CheckBox, or a subclass of it, at iv_is_default, or the cast
    // throws.
    target.ivIsDefault = Utils.findRequiredViewAsType(source, R.id.iv_is_default, "field 'ivIsDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_set_contract, "field 'tvSetContract' and method 'onViewClicked'");
    target.tvSetContract = Utils.castView(view, R.id.tv_set_contract, "field 'tvSetContract'", TextView.class);
    tvSetContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.jiekuanL = Utils.findRequiredViewAsType(source, R.id.jiekuan_l, "field 'jiekuanL'", LinearLayout.class);
    target.chuhuoL = Utils.findRequiredViewAsType(source, R.id.chuhuo_l, "field 'chuhuoL'", LinearLayout.class);
    target.mTvGenjin = Utils.findRequiredViewAsType(source, R.id.tv_genjin, "field 'mTvGenjin'", TextView.class);
    target.mLlGenjin = Utils.findRequiredViewAsType(source, R.id.ll_genjin, "field 'mLlGenjin'", LinearLayout.class);
    // The description names only the method: this view is needed for its click listener and is
    // never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.add_coordinator, "method 'onViewClicked'");
    addCoordinatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_leader, "method 'onViewClicked'");
    addLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Undoes the constructor. It clears the activity's fields, then detaches the name watcher and
   * each click listener, so the views stop referencing the activity.
   */
  @Override
  public void unbind() {
    AddClientAcitivty target = this.target;
    // A null target marks a binding that is already released, so a second call fails at once
    // instead of reaching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Uses the local copy because this.target is already null.
    target.topBar = null;
    target.edtClientName = null;
    target.ivDelete = null;
    target.edtClientPhone = null;
    target.edtClientFaxPhone = null;
    target.edtClientAddress = null;
    target.edtClientBusinessContact = null;
    target.edtClientPosition = null;
    target.edtClientContactPhone = null;
    target.edtClientCustomerLeader = null;
    target.edtClientCustomerCoordinator = null;
    target.edtRecipientName = null;
    target.ivRemoveRecipient = null;
    target.edtRecipientPhone = null;
    target.edtRecipientAddress = null;
    target.edtRemark = null;
    target.edt_client_contact_remark = null;
    target.llAddRecipient = null;
    target.ll_add_contact = null;
    target.llRecipient = null;
    target.ll_contacts = null;
    target.ll_coordinator = null;
    target.scrollView = null;
    target.edtClientIndustry = null;
    target.mClientFinishMethodTv = null;
    target.mClientFinishDayTv = null;
    target.edtInvoiceName = null;
    target.edtLegalRepresent = null;
    target.edtEntrustAgent = null;
    target.edtBank = null;
    target.edtAccount = null;
    target.edtTaxCertificateNumber = null;
    target.ivIsDefault = null;
    target.tvSetContract = null;
    target.mTv1 = null;
    target.jiekuanL = null;
    target.chuhuoL = null;
    target.mTvGenjin = null;
    target.mLlGenjin = null;

    ((TextView) edtClientNameView).removeTextChangedListener(edtClientNameWatcher);
    // The watcher has been detached above, so both references can now be dropped; dropping them
    // earlier would leave no way to remove it.
    edtClientNameWatcher = null;
    edtClientNameView = null;
    // Setting a null listener detaches the debouncing wrapper, which holds target, and then the
    // view reference is released.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llAddRecipientView.setOnClickListener(null);
    llAddRecipientView = null;
    llAddContactView.setOnClickListener(null);
    llAddContactView = null;
    tvSetContractView.setOnClickListener(null);
    tvSetContractView = null;
    addCoordinatorView.setOnClickListener(null);
    addCoordinatorView = null;
    addLeaderView.setOnClickListener(null);
    addLeaderView = null;
  }
}
