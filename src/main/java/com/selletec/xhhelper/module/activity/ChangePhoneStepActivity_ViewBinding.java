/*
 * Connects ChangePhoneStepActivity's top bar, icons, two edit fields, code button and submit
 * button to their layout views by id. It routes clicks on the code and submit views to the
 * activity's onViewClicked and passes along the tapped view, so the activity can branch on its id.
 * unbind clears every field, detaches both listeners and may run only once.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class ChangePhoneStepActivity_ViewBinding implements Unbinder {
  private ChangePhoneStepActivity target;

  /**
   * These two references exist only so that unbind can remove the listeners from the exact views
   * they were set on.
   */
  private View tvGetCodeView;

  private View btnChangeView;

  /**
   * Searches from the activity window's decor view, so all the ids must be present in the
   * activity's content.
   */
  public ChangePhoneStepActivity_ViewBinding(ChangePhoneStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneStepActivity_ViewBinding(final ChangePhoneStepActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvIconPhone = Utils.findRequiredViewAsType(source, R.id.tv_icon_phone, "field 'tvIconPhone'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvIconCode = Utils.findRequiredViewAsType(source, R.id.tv_icon_code, "field 'tvIconCode'", ImageView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // One lookup serves both the tvGetCode field and the click handler; castView checks that the
    // view is a TextView and throws with the quoted field name if it is not.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the two views apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneStepActivity target = this.target;
    // Throws if the bindings were already cleared, since the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvIconPhone = null;
    target.edtPhone = null;
    target.tvIconCode = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.btnChange = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
