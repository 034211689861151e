/*
 * Links SendWayActivity's annotated fields to views in its layout: the constructor finds each view
 * by id under the source view, casts it to the field's type and assigns it. The scan text also
 * gets a debouncing click listener that calls onViewClicked. unbind reverses this by nulling every
 * field and removing that listener.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.ToggleRadioButton;
import com.selletec.xhhelper.widget.TopBar;

public class SendWayActivity_ViewBinding implements Unbinder {
  private SendWayActivity target;

  private View tvScanView;

  public SendWayActivity_ViewBinding(SendWayActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SendWayActivity_ViewBinding(final SendWayActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rbExpress = Utils.findRequiredViewAsType(source, R.id.rb_express, "field 'rbExpress'", ToggleRadioButton.class);
    target.rbSelf = Utils.findRequiredViewAsType(source, R.id.rb_self, "field 'rbSelf'", ToggleRadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", ToggleRadioButton.class);
    target.rgThree = Utils.findRequiredViewAsType(source, R.id.rg_three, "field 'rgThree'", RadioGroup.class);
    target.etSendOrdernum = Utils.findRequiredViewAsType(source, R.id.et_send_ordernum, "field 'etSendOrdernum'", EditText.class);
    // Kept as a plain View so unbind can remove the click listener after the field itself is
    // cleared.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.etOtherWay = Utils.findRequiredViewAsType(source, R.id.et_other_way, "field 'etOtherWay'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.mChooseTimeTv = Utils.findRequiredViewAsType(source, R.id.choose_time_tv, "field 'mChooseTimeTv'", TextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendWayActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rbExpress = null;
    target.rbSelf = null;
    target.rbOther = null;
    target.rgThree = null;
    target.etSendOrdernum = null;
    target.tvScan = null;
    target.llExpress = null;
    target.etOtherWay = null;
    target.llOther = null;
    target.mChooseTimeTv = null;
    target.mLlTime = null;

    // Removing the listener stops the debounced click from calling into an activity whose fields
    // are already null.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
  }
}
