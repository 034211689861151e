/*
 * Attaches seven views of the supplier list layout to the fragment's @BindView fields and detaches
 * them. Construction must follow inflation because each lookup searches source by id, and unbind
 * may run at most once.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GongYingShangFragment_ViewBinding implements Unbinder {
  private GongYingShangFragment target;

  public GongYingShangFragment_ViewBinding(GongYingShangFragment target, View source) {
    this.target = target;

    // Throws if recy_feedback is missing or not a RecyclerView; the lookups after it then never
    // run, leaving the remaining fields unset.
    target.mRecyFeedback = Utils.findRequiredViewAsType(source, R.id.recy_feedback, "field 'mRecyFeedback'", RecyclerView.class);
    target.mLlFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", ImageView.class);
    target.mPopCangkuDetailsEdit = Utils.findRequiredViewAsType(source, R.id.pop_cangku_details_edit, "field 'mPopCangkuDetailsEdit'", EditText.class);
    target.mLlEditPop = Utils.findRequiredViewAsType(source, R.id.ll_edit_pop, "field 'mLlEditPop'", LinearLayout.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GongYingShangFragment target = this.target;
    // target is cleared just below, so a repeat call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views, so the fragment can outlive its view hierarchy without holding
    // on to it.
    target.mRecyFeedback = null;
    target.mLlFeedback = null;
    target.mSearch = null;
    target.mAdd = null;
    target.mPopCangkuDetailsEdit = null;
    target.mLlEditPop = null;
    target.smartRefreshView = null;
  }
}
