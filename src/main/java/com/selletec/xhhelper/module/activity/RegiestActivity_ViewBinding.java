/*
 * Binds the RegiestActivity layout. Every annotated view is looked up by id and cast into its
 * field on the activity. Five of them, the agreement texts, the two policy links and the next
 * button, get listeners that all call the same onViewClicked, and the activity tells them apart by
 * view id. Each clickable view is also kept in a private field. That way unbind can null the
 * activity's fields and then remove every listener. A second unbind throws.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class RegiestActivity_ViewBinding implements Unbinder {
  private RegiestActivity target;

  /**
   * One field per clickable view. Without them unbind could not reach the views to remove their
   * listeners once the activity's fields are nulled.
   */
  private View tvAggressClickView;

  private View btnNextClickView;

  private View tvAgreeClickView;

  private View tvUserAggrementClickView;

  private View tvPrivateClickView;

  public RegiestActivity_ViewBinding(RegiestActivity target) {
    // With only the activity given, the search covers the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegiestActivity_ViewBinding(final RegiestActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_phone, "field 'tvInputPhone'", TextView.class);
    target.tvRegiestTip = Utils.findRequiredViewAsType(source, R.id.tv_regiest_tip, "field 'tvRegiestTip'", TextView.class);
    target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // viewLine is a plain View, so no cast step is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // The description names both the field and the click method, so a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_aggress, "field 'tvAggress' and method 'onViewClicked'");
    target.tvAggress = Utils.castView(view, R.id.tv_aggress, "field 'tvAggress'", TextView.class);
    tvAggressClickView = view;
    // All five listeners below send the clicked view to the same onViewClicked, where a switch on
    // its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    tvAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_aggrement, "field 'tv_user_aggrement' and method 'onViewClicked'");
    target.tv_user_aggrement = Utils.castView(view, R.id.tv_user_aggrement, "field 'tv_user_aggrement'", TextView.class);
    tvUserAggrementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tv_private' and method 'onViewClicked'");
    target.tv_private = Utils.castView(view, R.id.tv_private, "field 'tv_private'", TextView.class);
    tvPrivateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegiestActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the activity object lives on.
    target.topBar = null;
    target.tvInputPhone = null;
    target.tvRegiestTip = null;
    target.tvPhoneStart = null;
    target.edtPhone = null;
    target.viewLine = null;
    target.cbAgree = null;
    target.tvAggress = null;
    target.btnNext = null;
    target.tv_agree = null;
    target.tv_user_aggrement = null;
    target.tv_private = null;

    // Each anonymous listener holds the activity as target. Removing the listeners drops those
    // references from the views.
    tvAggressClickView.setOnClickListener(null);
    tvAggressClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    tvAgreeClickView.setOnClickListener(null);
    tvAgreeClickView = null;
    tvUserAggrementClickView.setOnClickListener(null);
    tvUserAggrementClickView = null;
    tvPrivateClickView.setOnClickListener(null);
    tvPrivateClickView = null;
  }
}
