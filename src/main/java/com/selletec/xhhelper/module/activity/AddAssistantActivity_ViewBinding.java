/*
 * Connects AddAssistantActivity's annotated fields to views found by id under a root view, and
 * routes clicks on btn_next and tv_skip into onViewClicked. Each click listener is a
 * DebouncingOnClickListener. The two clicked views are kept in fields so that unbind can detach
 * their listeners after it nulls the activity's view fields. unbind may run only once; a second
 * call throws.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class AddAssistantActivity_ViewBinding implements Unbinder {
  private AddAssistantActivity target;

  private View btnNextView;
  private View tvSkipView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity can be found.
   */
  public AddAssistantActivity_ViewBinding(AddAssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view has the wrong class,
   * and the message names the field.
   */
  public AddAssistantActivity_ViewBinding(final AddAssistantActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_phone, "field 'tvInputPhone'", TextView.class);
    target.tvRegiestTip = Utils.findRequiredViewAsType(source, R.id.tv_regiest_tip, "field 'tvRegiestTip'", TextView.class);
    target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    // Kept so that unbind can remove this listener even after target.btnNext has been nulled.
    btnNextView = view;
    // The debouncing wrapper ignores further taps until the main thread re-enables clicks, on top
    // of the activity's own throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTip1 = Utils.findRequiredViewAsType(source, R.id.ll_tip1, "field 'llTip1'", LinearLayout.class);
    target.llTip2 = Utils.findRequiredViewAsType(source, R.id.ll_tip2, "field 'llTip2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAssistantActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvInputPhone = null;
    target.tvRegiestTip = null;
    target.tvPhoneStart = null;
    target.edtPhone = null;
    target.viewLine = null;
    target.btnNext = null;
    target.llTip1 = null;
    target.llTip2 = null;
    target.tvSkip = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
