/*
 * Connects LookApprovalActivity to its layout. The constructor finds five views by ID under the
 * source view, stores them in the activity's fields, and sends clicks on ll_head to the
 * no-argument onViewClicked through a DebouncingOnClickListener. unbind clears those fields and
 * the header listener, and throws IllegalStateException if the binding was already cleared.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class LookApprovalActivity_ViewBinding implements Unbinder {
  private LookApprovalActivity target;

  /**
   * Kept so unbind can detach the header's click listener, since the lambda-free listener holds
   * the activity.
   */
  private View viewHead;

  public LookApprovalActivity_ViewBinding(LookApprovalActivity target) {
    // Searches from the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LookApprovalActivity_ViewBinding(final LookApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LookApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.viewpager = null;
    target.ivIcon = null;
    target.tvTip = null;
    target.llHead = null;

    viewHead.setOnClickListener(null);
    viewHead = null;
  }
}
