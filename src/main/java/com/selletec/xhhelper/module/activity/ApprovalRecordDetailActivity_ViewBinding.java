/*
 * Binds the views of an approval record detail screen into fields of an
 * ApprovalRecordDetailActivity, and later undoes that binding. The constructor looks up each view
 * by its resource id inside a source view, checks and casts it to the field's type, and stores it
 * on the activity. It also wires the one clickable view to the activity's onViewClicked. unbind
 * must come after construction and may run only once: it drops the activity reference, clears
 * every field it set and detaches the click listener it registered.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class ApprovalRecordDetailActivity_ViewBinding implements Unbinder {
  private ApprovalRecordDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on; the
   * activity's own tvLook field is cleared separately.
   */
  private View tvLookView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present somewhere
   * in the activity's content hierarchy.
   */
  public ApprovalRecordDetailActivity_ViewBinding(ApprovalRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalRecordDetailActivity_ViewBinding(final ApprovalRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error, so no field is left null once construction
    // succeeds.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvApprovalTitle = Utils.findRequiredViewAsType(source, R.id.tv_approval_title, "field 'tvApprovalTitle'", TextView.class);
    target.tvApprovalType = Utils.findRequiredViewAsType(source, R.id.tv_approval_type, "field 'tvApprovalType'", TextView.class);
    target.tvOriginatorName = Utils.findRequiredViewAsType(source, R.id.tv_originator_name, "field 'tvOriginatorName'", TextView.class);
    target.tvAddNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_name_title, "field 'tvAddNameTitle'", TextView.class);
    target.tvChangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_change_desc, "field 'tvChangeDesc'", TextView.class);
    // tv_look is looked up once and used twice: it is cast into the tvLook field and it is given
    // the click handler.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked, which
    // takes no argument here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_approval_time, "field 'tvApprovalTime'", TextView.class);
    target.tvStatusMsg = Utils.findRequiredViewAsType(source, R.id.tv_status_msg, "field 'tvStatusMsg'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvChangeDuty = Utils.findRequiredViewAsType(source, R.id.tv_change_duty, "field 'tvChangeDuty'", TextView.class);
    target.llDuty = Utils.findRequiredViewAsType(source, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
    target.tvCollaborators = Utils.findRequiredViewAsType(source, R.id.tv_collaborators, "field 'tvCollaborators'", TextView.class);
    target.tvChangeCollaborator = Utils.findRequiredViewAsType(source, R.id.tv_change_collaborator, "field 'tvChangeCollaborator'", TextView.class);
    target.llCollaborators = Utils.findRequiredViewAsType(source, R.id.ll_collaborators, "field 'llCollaborators'", LinearLayout.class);
    target.tvSubmitNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_name_title, "field 'tvSubmitNameTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalRecordDetailActivity target = this.target;
    // A second call finds target already null and throws, so this unbinder can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvApprovalTitle = null;
    target.tvApprovalType = null;
    target.tvOriginatorName = null;
    target.tvAddNameTitle = null;
    target.tvChangeDesc = null;
    target.tvLook = null;
    target.tvApprovalTime = null;
    target.tvStatusMsg = null;
    target.tvDuty = null;
    target.tvChangeDuty = null;
    target.llDuty = null;
    target.tvCollaborators = null;
    target.tvChangeCollaborator = null;
    target.llCollaborators = null;
    target.tvSubmitNameTitle = null;

    // Removing the listener releases the anonymous class, which holds the activity through its
    // captured target.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
