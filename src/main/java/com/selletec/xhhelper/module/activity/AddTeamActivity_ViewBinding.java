/*
 * Binds nine AddTeamActivity views by id and forwards clicks on the skip text and the next button
 * to onViewClicked; the other seven views are only found and assigned. The two clicked views are
 * kept so unbind can clear their listeners after nulling every bound field, and unbind throws if
 * called a second time.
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

public class AddTeamActivity_ViewBinding implements Unbinder {
  private AddTeamActivity target;

  private View tvSkipClickView;

  private View btnNextClickView;

  public AddTeamActivity_ViewBinding(AddTeamActivity target) {
    // Searches from the decor view, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddTeamActivity_ViewBinding(final AddTeamActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_phone, "field 'tvInputPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipClickView = view;
    // A click here passes this debounce and then the activity's own throttleFirst check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegiestTip = Utils.findRequiredViewAsType(source, R.id.tv_regiest_tip, "field 'tvRegiestTip'", TextView.class);
    target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // viewLine is a plain View, so findRequiredView is enough and no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llTip1 = Utils.findRequiredViewAsType(source, R.id.ll_tip1, "field 'llTip1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTeamActivity target = this.target;
    // Nulling target on the next line means any repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvInputPhone = null;
    target.tvSkip = null;
    target.tvRegiestTip = null;
    target.tvPhoneStart = null;
    target.edtPhone = null;
    target.viewLine = null;
    target.llTip1 = null;
    target.btnNext = null;

    // Only these two views had listeners attached, so only they need detaching.
    tvSkipClickView.setOnClickListener(null);
    tvSkipClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
