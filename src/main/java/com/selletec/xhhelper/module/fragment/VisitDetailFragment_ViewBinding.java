/*
 * Binds VisitDetailFragment's five view fields from its layout. Clicks on tv_name and tv_trans go
 * to onViewClicked through debouncing listeners. unbind may run once; it nulls the fields and
 * detaches both listeners.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;

public class VisitDetailFragment_ViewBinding implements Unbinder {
  private VisitDetailFragment target;

  private View tvNameView;

  private View tvTransView;

  public VisitDetailFragment_ViewBinding(final VisitDetailFragment target, View source) {
    this.target = target;

    View view;
    // The clickable views are also stored in tvNameView and tvTransView so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_trans, "field 'tvTrans' and method 'onViewClicked'");
    target.tvTrans = Utils.castView(view, R.id.tv_trans, "field 'tvTrans'", TextView.class);
    tvTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VisitDetailFragment target = this.target;
    // Calling unbind a second time throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvTrans = null;
    target.llOther = null;

    // Both listeners capture target, so they are removed to let the fragment be released.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvTransView.setOnClickListener(null);
    tvTransView = null;
  }
}
