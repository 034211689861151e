/*
 * Finds each view that LookMoreSampleActivity marks with @BindView inside a source view and
 * assigns it to the matching field; unbind later clears those fields again. The one-argument
 * constructor uses the activity window's decor view as the source. Every lookup is required, so a
 * missing view or a view of the wrong type makes the constructor throw instead of leaving a null
 * field.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class LookMoreSampleActivity_ViewBinding implements Unbinder {
  private LookMoreSampleActivity target;

  public LookMoreSampleActivity_ViewBinding(LookMoreSampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookMoreSampleActivity_ViewBinding(LookMoreSampleActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.tv_stuff_name = Utils.findRequiredViewAsType(source, R.id.tv_stuff_name, "field 'tv_stuff_name'", TextView.class);
    target.tvNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'tvNumUnit'", TextView.class);
    target.llUnitPrice = Utils.findRequiredViewAsType(source, R.id.ll_unit_price, "field 'llUnitPrice'", LinearLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    LookMoreSampleActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyItem = null;
    target.tv_stuff_name = null;
    target.tvNumUnit = null;
    target.llUnitPrice = null;
    target.tvUnitPrice = null;
  }
}
