/*
 * Connects UpdateApprovalActivity's annotated view fields to views found by id and sends clicks on
 * the leader, coordinator and confirm views to its onViewClicked. The constructor looks each view
 * up in the given root, casts it and stores it on the activity. For the three clickable views it
 * also keeps its own reference and installs a debouncing listener. unbind nulls the activity's
 * fields, detaches those listeners and may run only once.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class UpdateApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings were already cleared.
   */
  private UpdateApprovalActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View addLeaderView;
  private View addCoordinatorView;
  private View tvSureView;

  public UpdateApprovalActivity_ViewBinding(UpdateApprovalActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateApprovalActivity_ViewBinding(final UpdateApprovalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.edtClientName = Utils.findRequiredViewAsType(source, R.id.edt_client_name, "field 'edtClientName'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.edtClientCustomerLeader = Utils.findRequiredViewAsType(source, R.id.edt_client_customer_leader, "field 'edtClientCustomerLeader'", EditText.class);
    // Clickable views are found first and cast separately, because the same view serves both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.add_leader, "field 'addLeader' and method 'onViewClicked'");
    target.addLeader = Utils.castView(view, R.id.add_leader, "field 'addLeader'", ImageView.class);
    addLeaderView = view;
    // The clicked view is passed through, and onViewClicked chooses its action by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtClientCustomerCoordinator = Utils.findRequiredViewAsType(source, R.id.edt_client_customer_coordinator, "field 'edtClientCustomerCoordinator'", EditText.class);
    target.llCoordinator = Utils.findRequiredViewAsType(source, R.id.ll_coordinator, "field 'llCoordinator'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.add_coordinator, "field 'addCoordinator' and method 'onViewClicked'");
    target.addCoordinator = Utils.castView(view, R.id.add_coordinator, "field 'addCoordinator'", ImageView.class);
    addCoordinatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateApprovalActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.edtClientName = null;
    target.ivDelete = null;
    target.edtClientCustomerLeader = null;
    target.addLeader = null;
    target.edtClientCustomerCoordinator = null;
    target.llCoordinator = null;
    target.scrollView = null;
    target.addCoordinator = null;
    target.tvSure = null;

    // Removing the listeners drops their references to the activity.
    addLeaderView.setOnClickListener(null);
    addLeaderView = null;
    addCoordinatorView.setOnClickListener(null);
    addCoordinatorView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
