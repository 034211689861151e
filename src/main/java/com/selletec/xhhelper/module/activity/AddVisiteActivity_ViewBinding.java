/*
 * Looks up the eleven views of the visit-adding screen inside a root view and stores each one in
 * the matching field of the activity, then sets those fields back to null on unbind. The
 * one-argument constructor searches the window's decor view, so it needs the activity's content
 * view to be set first. The two-argument form accepts any root. Each lookup throws if an id is
 * missing or its view is not of the requested class, and unbind may be called only once.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class AddVisiteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null on unbind, which is how a second unbind
   * call is detected.
   */
  private AddVisiteActivity target;

  public AddVisiteActivity_ViewBinding(AddVisiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVisiteActivity_ViewBinding(AddVisiteActivity target, View source) {
    this.target = target;

    // The quoted label is used only to name the field in the exception thrown when the id is
    // absent or the view has a different class.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.rgVisit = Utils.findRequiredViewAsType(source, R.id.rg_visit, "field 'rgVisit'", RadioGroup.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.recyCustomer = Utils.findRequiredViewAsType(source, R.id.recy_customer, "field 'recyCustomer'", RecyclerView.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    target.llSelectCustomer = Utils.findRequiredViewAsType(source, R.id.ll_select_customer, "field 'llSelectCustomer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local and nulling the field before clearing anything means any
    // later unbind finds null and throws instead of running twice.
    AddVisiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a view added above needs a matching
    // null assignment below.
    target.topBar = null;
    target.edtName = null;
    target.rbNormal = null;
    target.rbOther = null;
    target.edtContent = null;
    target.llOther = null;
    target.rgVisit = null;
    target.tvEmpty = null;
    target.recyCustomer = null;
    target.tvShowMore = null;
    target.llSelectCustomer = null;
  }
}
