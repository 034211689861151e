/*
 * Binds the approval list screen's views into the activity's fields and routes taps on the header
 * row to onViewClicked, then undoes both on unbind. The header view is also kept in llHeadView,
 * because unbind must remove its click listener after the activity's field has been nulled. A
 * lookup throws when an id is missing or has the wrong type, and a second unbind throws.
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

public class ApprovalListActivity_ViewBinding implements Unbinder {
  private ApprovalListActivity target;

  private View llHeadView;

  public ApprovalListActivity_ViewBinding(ApprovalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalListActivity_ViewBinding(final ApprovalListActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the field cast and the click
    // listener; the label names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the next frame, so a burst of
    // taps in one frame does not toggle the header twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

  }

  @Override
  public void unbind() {
    ApprovalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.viewpager = null;
    target.tv_empty = null;
    target.ivIcon = null;
    target.tvTip = null;
    target.llHead = null;

    // Clearing the listener releases the anonymous class that holds the final target reference.
    llHeadView.setOnClickListener(null);
    llHeadView = null;

  }
}
