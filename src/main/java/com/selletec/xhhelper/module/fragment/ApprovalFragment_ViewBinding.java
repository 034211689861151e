/*
 * Attaches ApprovalFragment's annotated view fields to the layout and sends clicks on six of those
 * views to its onViewClicked. The constructor looks up each id in the source view and casts it to
 * the field's type; a missing id or a wrong type makes Butterknife's Utils throw, naming the
 * field. Each clickable view is also kept in a field of this class so that unbind can remove its
 * listener. unbind clears every field and may run only once.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;

public class ApprovalFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind then throws.
   */
  private ApprovalFragment target;

  /**
   * Clickable views kept only so that unbind can detach their listeners.
   */
  private View tvLookView;

  private View tvChangeDutyView;

  private View tvChangeCollaboratorView;

  private View tvNoPassView;

  private View tvPassView;

  private View cbNotifyView;

  /**
   * The source must contain every bound id; the fields are filled in layout-lookup order, each
   * before its listener is set.
   */
  public ApprovalFragment_ViewBinding(final ApprovalFragment target, View source) {
    this.target = target;

    View view;
    target.tvApprovalType = Utils.findRequiredViewAsType(source, R.id.tv_approval_type, "field 'tvApprovalType'", TextView.class);
    target.tvOriginatorName = Utils.findRequiredViewAsType(source, R.id.tv_originator_name, "field 'tvOriginatorName'", TextView.class);
    target.tvChangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_change_desc, "field 'tvChangeDesc'", TextView.class);
    target.tvApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_approval_time, "field 'tvApprovalTime'", TextView.class);
    target.tv_add_name_title = Utils.findRequiredViewAsType(source, R.id.tv_add_name_title, "field 'tv_add_name_title'", TextView.class);
    target.tvStatusMsg = Utils.findRequiredViewAsType(source, R.id.tv_status_msg, "field 'tvStatusMsg'", TextView.class);
    // Lookup and cast are done in two steps because the same view is also kept and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onViewClicked'");
    target.tv_look = Utils.castView(view, R.id.tv_look, "field 'tv_look'", TextView.class);
    tvLookView = view;
    // Butterknife's DebouncingOnClickListener filters rapid repeat clicks across bound views
    // before onViewClicked runs; the fragment's own throttleFirst check then applies as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_duty, "field 'tvChangeDuty' and method 'onViewClicked'");
    target.tvChangeDuty = Utils.castView(view, R.id.tv_change_duty, "field 'tvChangeDuty'", TextView.class);
    tvChangeDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDuty = Utils.findRequiredViewAsType(source, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
    target.tvCollaborators = Utils.findRequiredViewAsType(source, R.id.tv_collaborators, "field 'tvCollaborators'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_collaborator, "field 'tvChangeCollaborator' and method 'onViewClicked'");
    target.tvChangeCollaborator = Utils.castView(view, R.id.tv_change_collaborator, "field 'tvChangeCollaborator'", TextView.class);
    tvChangeCollaboratorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCollaborators = Utils.findRequiredViewAsType(source, R.id.ll_collaborators, "field 'llCollaborators'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_pass, "field 'tvNoPass' and method 'onViewClicked'");
    target.tvNoPass = Utils.castView(view, R.id.tv_no_pass, "field 'tvNoPass'", TextView.class);
    tvNoPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubmitNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_name_title, "field 'tvSubmitNameTitle'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // cbNotify is bound as an ImageView; its selected state stands for the push switch.
    view = Utils.findRequiredView(source, R.id.cb_notify, "field 'cbNotify' and method 'onViewClicked'");
    target.cbNotify = Utils.castView(view, R.id.cb_notify, "field 'cbNotify'", ImageView.class);
    cbNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNotify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'llNotify'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApprovalFragment target = this.target;
    // A second call fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null so that it no longer holds the views after its
    // view is gone.
    target.tvApprovalType = null;
    target.tvOriginatorName = null;
    target.tvChangeDesc = null;
    target.tvApprovalTime = null;
    target.tv_add_name_title = null;
    target.tvStatusMsg = null;
    target.tv_look = null;
    target.tvDuty = null;
    target.tvChangeDuty = null;
    target.llDuty = null;
    target.tvCollaborators = null;
    target.tvChangeCollaborator = null;
    target.llCollaborators = null;
    target.tvNoPass = null;
    target.tvPass = null;
    target.tvSubmitNameTitle = null;
    target.llBtn = null;
    target.llInfo = null;
    target.ivStatus = null;
    target.cbNotify = null;
    target.llNotify = null;

    // Listeners are removed because each anonymous listener keeps a reference to the fragment, and
    // the views would otherwise keep it reachable.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    tvChangeDutyView.setOnClickListener(null);
    tvChangeDutyView = null;
    tvChangeCollaboratorView.setOnClickListener(null);
    tvChangeCollaboratorView = null;
    tvNoPassView.setOnClickListener(null);
    tvNoPassView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    cbNotifyView.setOnClickListener(null);
    cbNotifyView = null;
  }
}
