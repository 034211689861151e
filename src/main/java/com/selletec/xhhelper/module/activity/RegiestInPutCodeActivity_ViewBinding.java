/*
 * Looks up each required view of the RegiestInPutCodeActivity layout by id and stores it, cast to
 * its type, in the activity's field. The resend text gets a debounced listener that calls the
 * activity's onViewClicked, which takes no argument. unbind nulls the fields and removes that
 * listener. It can run only once, because the target is cleared on the first call.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class RegiestInPutCodeActivity_ViewBinding implements Unbinder {
  private RegiestInPutCodeActivity target;

  /**
   * Kept so unbind can still reach the resend view and remove its listener after the activity's
   * field is nulled.
   */
  private View tvGetCodeClickView;

  public RegiestInPutCodeActivity_ViewBinding(RegiestInPutCodeActivity target) {
    // Passing the decor view makes the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RegiestInPutCodeActivity_ViewBinding(final RegiestInPutCodeActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_phone, "field 'tvInputPhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the clicked view is not passed along.
        target.onViewClicked();
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    RegiestInPutCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvInputPhone = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.viewLine = null;

    // The listener holds the activity as target. Removing it drops that reference from the view.
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
  }
}
