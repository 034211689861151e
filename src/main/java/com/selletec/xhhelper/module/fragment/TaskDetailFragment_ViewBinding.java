/*
 * Connects TaskDetailFragment's fields to the views of its inflated layout, and sends clicks from
 * eleven of those views to one handler. The constructor looks up each resource id under the source
 * view and casts the result to the field's type before storing it on the fragment. For clickable
 * views it also keeps the view in a private field here and attaches a debouncing listener that
 * forwards to target.onViewClicked. unbind undoes all of this once. It nulls each fragment field
 * the constructor set, detaches every listener and drops the stored views, so the fragment stops
 * referencing the old hierarchy.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.CheckBox;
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

public class TaskDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set by the constructor and cleared by unbind, and null
   * here means the binding has already been released.
   */
  private TaskDetailFragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners. tv_look has no
   * fragment field, so this class is the only place its view is kept.
   */
  private View tvBackTopView;

  private View tvCustomerView;

  private View tvEditView;

  private View tvExpressNumView;

  private View tvCopySnView;

  private View tvAddView;

  private View ivMoreView;

  private View llSendWayView;

  private View cbNotifyView;

  private View tvContractCreateView;

  private View tvLookView;

  /**
   * source must contain every id used below. A missing id makes Utils.findRequiredView throw
   * IllegalStateException, and a view of the wrong class makes the cast throw the same way; either
   * message includes the quoted description. Fields assigned before a failure stay set. target is
   * final so the anonymous listeners can capture it.
   */
  public TaskDetailFragment_ViewBinding(final TaskDetailFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View and then cast into the field. This lets the
    // same reference be stored in the fragment, kept in tvBackTopView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_back_top, "field 'tv_back_top' and method 'onViewClicked'");
    target.tv_back_top = Utils.castView(view, R.id.tv_back_top, "field 'tv_back_top'", TextView.class);
    tvBackTopView = view;
    // After one click, any further click on any debouncing listener is ignored until a re-enable
    // runnable posted to the view runs on the main thread. This keeps a fast double tap from
    // calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same method and passes the clicked view.
        // onViewClicked therefore has to tell the sources apart from the view it receives.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call, so no private copy of the view is kept.
    target.osvRoot = Utils.findRequiredViewAsType(source, R.id.osv_root, "field 'osvRoot'", NestedScrollView.class);
    target.llDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_info, "field 'llDetailInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tv_customer' and method 'onViewClicked'");
    target.tv_customer = Utils.castView(view, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llStuffName = Utils.findRequiredViewAsType(source, R.id.ll_stuff_name, "field 'llStuffName'", LinearLayout.class);
    target.tv_stuff_title = Utils.findRequiredViewAsType(source, R.id.tv_stuff_title, "field 'tv_stuff_title'", TextView.class);
    target.tv_stuff_name = Utils.findRequiredViewAsType(source, R.id.tv_stuff_name, "field 'tv_stuff_name'", TextView.class);
    target.tv_stuff_title2 = Utils.findRequiredViewAsType(source, R.id.tv_stuff_title2, "field 'tv_stuff_title2'", TextView.class);
    target.tv_stuff_num = Utils.findRequiredViewAsType(source, R.id.tv_stuff_num, "field 'tv_stuff_num'", TextView.class);
    target.ll_delivery_date = Utils.findRequiredViewAsType(source, R.id.ll_delivery_date, "field 'll_delivery_date'", LinearLayout.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tvDeliveryDate'", TextView.class);
    target.tv_addressee = Utils.findRequiredViewAsType(source, R.id.tv_addressee, "field 'tv_addressee'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tv_send_type'", TextView.class);
    target.ll_address_num = Utils.findRequiredViewAsType(source, R.id.ll_address_num, "field 'll_address_num'", LinearLayout.class);
    target.ll_send_remark = Utils.findRequiredViewAsType(source, R.id.ll_send_remark, "field 'll_send_remark'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_num, "field 'tv_express_num' and method 'onViewClicked'");
    target.tv_express_num = Utils.castView(view, R.id.tv_express_num, "field 'tv_express_num'", TextView.class);
    tvExpressNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_send_remark = Utils.findRequiredViewAsType(source, R.id.tv_send_remark, "field 'tv_send_remark'", TextView.class);
    target.ll_develop_img_describe = Utils.findRequiredViewAsType(source, R.id.ll_develop_img_describe, "field 'll_develop_img_describe'", LinearLayout.class);
    target.ll_about_pic = Utils.findRequiredViewAsType(source, R.id.ll_about_pic, "field 'll_about_pic'", LinearLayout.class);
    target.recy_develop_detail_image = Utils.findRequiredViewAsType(source, R.id.recy_develop_detail_image, "field 'recy_develop_detail_image'", RecyclerView.class);
    target.tv_describe_title = Utils.findRequiredViewAsType(source, R.id.tv_describe_title, "field 'tv_describe_title'", TextView.class);
    target.tv_develop_describe = Utils.findRequiredViewAsType(source, R.id.tv_develop_describe, "field 'tv_develop_describe'", TextView.class);
    // cb_show_hide is bound as a CheckBox but gets no listener here. Any reaction to its checked
    // state has to be wired elsewhere.
    target.cb_show_hide = Utils.findRequiredViewAsType(source, R.id.cb_show_hide, "field 'cb_show_hide'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_sn, "field 'tv_copy_sn' and method 'onViewClicked'");
    target.tv_copy_sn = Utils.castView(view, R.id.tv_copy_sn, "field 'tv_copy_sn'", TextView.class);
    tvCopySnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMidInfo = Utils.findRequiredViewAsType(source, R.id.ll_mid_info, "field 'llMidInfo'", LinearLayout.class);
    target.ll_cooperate = Utils.findRequiredViewAsType(source, R.id.ll_cooperate, "field 'll_cooperate'", LinearLayout.class);
    target.tv_cooperate = Utils.findRequiredViewAsType(source, R.id.tv_cooperate, "field 'tv_cooperate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyContact = Utils.findRequiredViewAsType(source, R.id.recy_contact, "field 'recyContact'", RecyclerView.class);
    // The id ll_stuff fills the field llStuffItem. The names differ, so searching for one will not
    // turn up the other.
    target.llStuffItem = Utils.findRequiredViewAsType(source, R.id.ll_stuff, "field 'llStuffItem'", LinearLayout.class);
    target.tvStuffType = Utils.findRequiredViewAsType(source, R.id.tv_stuff_type, "field 'tvStuffType'", TextView.class);
    target.recyStuffType = Utils.findRequiredViewAsType(source, R.id.recy_stuff_type, "field 'recyStuffType'", RecyclerView.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    // The id recy_chart_log fills the field recyChatLog. A rename of either has to be matched here
    // by hand.
    target.recyChatLog = Utils.findRequiredViewAsType(source, R.id.recy_chart_log, "field 'recyChatLog'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.ll_chat_title = Utils.findRequiredViewAsType(source, R.id.ll_chat_title, "field 'll_chat_title'", LinearLayout.class);
    // Here the description names the camel-case field llSendWay, unlike the snake-case fields
    // above. The description is only used in failure messages, so this does not change behavior.
    view = Utils.findRequiredView(source, R.id.ll_send_way, "field 'llSendWay' and method 'onViewClicked'");
    target.llSendWay = Utils.castView(view, R.id.ll_send_way, "field 'llSendWay'", LinearLayout.class);
    llSendWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSendTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_send_type_show, "field 'tvSendTypeShow'", TextView.class);
    target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_notify, "field 'cbNotify' and method 'onViewClicked'");
    // cb_notify is cast to ImageView, so the view with that id in the layout must be an ImageView
    // or a subclass of it, or castView throws.
    target.cbNotify = Utils.castView(view, R.id.cb_notify, "field 'cbNotify'", ImageView.class);
    cbNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_create, "field 'tvContractCreate' and method 'onViewClicked'");
    target.tvContractCreate = Utils.castView(view, R.id.tv_contract_create, "field 'tvContractCreate'", TextView.class);
    tvContractCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDutyName = Utils.findRequiredViewAsType(source, R.id.tv_duty_name, "field 'tvDutyName'", TextView.class);
    target.tvAside = Utils.findRequiredViewAsType(source, R.id.tv_aside, "field 'tvAside'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    // tv_look has only a click handler and no field, so the description names just the method.
    // After this the view is reachable only through tvLookView.
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * This may be called at most once. The null check on target turns a second call into
   * IllegalStateException instead of a silent no-op.
   */
  @Override
  public void unbind() {
    TaskDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work. If a later step throws, the binding still counts as
    // released and a retry fails fast.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without keeping the old
    // views reachable.
    target.tv_back_top = null;
    target.osvRoot = null;
    target.llDetailInfo = null;
    target.tv_customer = null;
    target.tv_edit = null;
    target.llStuffName = null;
    target.tv_stuff_title = null;
    target.tv_stuff_name = null;
    target.tv_stuff_title2 = null;
    target.tv_stuff_num = null;
    target.ll_delivery_date = null;
    target.tvDeliveryDate = null;
    target.tv_addressee = null;
    target.tv_phone = null;
    target.tv_send_type = null;
    target.ll_address_num = null;
    target.ll_send_remark = null;
    target.tv_address = null;
    target.tv_express_num = null;
    target.tv_send_remark = null;
    target.ll_develop_img_describe = null;
    target.ll_about_pic = null;
    target.recy_develop_detail_image = null;
    target.tv_describe_title = null;
    target.tv_develop_describe = null;
    target.cb_show_hide = null;
    target.tv_copy_sn = null;
    target.llMidInfo = null;
    target.ll_cooperate = null;
    target.tv_cooperate = null;
    target.tv_add = null;
    target.recyContact = null;
    target.llStuffItem = null;
    target.tvStuffType = null;
    target.recyStuffType = null;
    target.llChat = null;
    target.smartRefreshView = null;
    target.recyChatLog = null;
    target.iv_more = null;
    target.tv_group_name = null;
    target.ll_chat_title = null;
    target.llSendWay = null;
    target.tvSendTypeShow = null;
    target.tvNotifyTitle = null;
    target.cbNotify = null;
    target.tvContractCreate = null;
    target.tvDutyName = null;
    target.tvAside = null;
    target.tvOut = null;

    // Removing each listener also drops the fragment reference that the anonymous listener
    // captured, so the views no longer point back at the fragment. The stored views are then
    // nulled so this binding does not hold them.
    tvBackTopView.setOnClickListener(null);
    tvBackTopView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvExpressNumView.setOnClickListener(null);
    tvExpressNumView = null;
    tvCopySnView.setOnClickListener(null);
    tvCopySnView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llSendWayView.setOnClickListener(null);
    llSendWayView = null;
    cbNotifyView.setOnClickListener(null);
    cbNotifyView = null;
    tvContractCreateView.setOnClickListener(null);
    tvContractCreateView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
