/*
 * Looks up the views of the client detail layout inside a given root view, stores each one in a
 * field of ClientlDetailFragment, and wires three views to the fragment's onViewClicked. The
 * constructor does all the binding at once, and unbind reverses it by clearing the fragment's
 * fields and the three click listeners. Between those two calls the binding holds the fragment and
 * the three clickable views. unbind may run only once per binding.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientlDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private ClientlDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; viewFocus and
   * viewQuotation serve the same purpose.
   */
  private View viewShowMore;

  private View viewFocus;

  private View viewQuotation;

  /**
   * Each required lookup throws IllegalStateException if the id is missing from source, naming the
   * field or method from its description string. A layout change that drops an id therefore fails
   * here rather than later with a null field.
   */
  public ClientlDetailFragment_ViewBinding(final ClientlDetailFragment target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener.
    View view;
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
    target.tvClientFax = Utils.findRequiredViewAsType(source, R.id.tv_client_fax, "field 'tvClientFax'", TextView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvAssociatesName = Utils.findRequiredViewAsType(source, R.id.tv_associates_name, "field 'tvAssociatesName'", TextView.class);
    target.llClientInfo = Utils.findRequiredViewAsType(source, R.id.ll_client_info, "field 'llClientInfo'", LinearLayout.class);
    // One lookup serves both the tvShowMore field and its click binding, which is why the
    // description names both. castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onViewClicked'");
    target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    viewShowMore = view;
    // The debouncing listener drops a second click that arrives before its reset runs, so a quick
    // double tap calls onViewClicked only once. The fragment tells the three sources apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.recyChatLog = Utils.findRequiredViewAsType(source, R.id.recy_chart_log, "field 'recyChatLog'", RecyclerView.class);
    target.iv_focus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'iv_focus'", ImageView.class);
    target.osvRoot = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'osvRoot'", NestedScrollView.class);
    // Bound as a plain View, so no type check is made for rl_chat.
    target.rl_chat = Utils.findRequiredView(source, R.id.rl_chat, "field 'rl_chat'");
    target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tvClientDesc = Utils.findRequiredViewAsType(source, R.id.tv_client_desc, "field 'tvClientDesc'", TextView.class);
    target.tvClientPayment = Utils.findRequiredViewAsType(source, R.id.tv_client_payment, "field 'tvClientPayment'", TextView.class);
    target.tvClientDeadline = Utils.findRequiredViewAsType(source, R.id.tv_client_deadline, "field 'tvClientDeadline'", TextView.class);
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.tvLegalRepresent = Utils.findRequiredViewAsType(source, R.id.tv_legal_represent, "field 'tvLegalRepresent'", TextView.class);
    target.tvEntrustAgent = Utils.findRequiredViewAsType(source, R.id.tv_entrust_agent, "field 'tvEntrustAgent'", TextView.class);
    target.tvClientAddress = Utils.findRequiredViewAsType(source, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTaxCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_certificate_number, "field 'tvTaxCertificateNumber'", TextView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    // ll_focus and tv_quotation are click-only bindings: the fragment gets no field for them, only
    // onViewClicked calls.
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onViewClicked'");
    viewFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quotation, "method 'onViewClicked'");
    viewQuotation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClientlDetailFragment target = this.target;
    // A second unbind fails fast instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a destroyed layout.
    target.tvClientName = null;
    target.tvClientPhone = null;
    target.tvClientFax = null;
    target.tvHeadName = null;
    target.tvAssociatesName = null;
    target.llClientInfo = null;
    target.tvShowMore = null;
    target.tvFocus = null;
    target.recyChatLog = null;
    target.iv_focus = null;
    target.osvRoot = null;
    target.rl_chat = null;
    target.ll_contact = null;
    target.ll_address = null;
    target.tvClientDesc = null;
    target.tvClientPayment = null;
    target.tvClientDeadline = null;
    target.tvInvoiceName = null;
    target.tvLegalRepresent = null;
    target.tvEntrustAgent = null;
    target.tvClientAddress = null;
    target.tvBank = null;
    target.tvAccount = null;
    target.tvTaxCertificateNumber = null;
    target.smartRefreshView = null;

    // Removing the listeners drops the anonymous callbacks, which capture the fragment, from views
    // that may outlive this binding.
    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;
    viewQuotation.setOnClickListener(null);
    viewQuotation = null;
  }
}
