/*
 * Binds the five views of ChoosePersonActivity by id onto its fields and clears them again on
 * unbind. The single-argument constructor looks them up under the window's decor view.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class ChoosePersonActivity_ViewBinding implements Unbinder {
  private ChoosePersonActivity target;

  public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.chooseRv = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'chooseRv'", RecyclerView.class);
    target.mIbSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'mIbSearch'", ImageView.class);
    target.mPopCangkuDetailsEdit = Utils.findRequiredViewAsType(source, R.id.pop_cangku_details_edit, "field 'mPopCangkuDetailsEdit'", EditText.class);
    target.mLlEditPop = Utils.findRequiredViewAsType(source, R.id.ll_edit_pop, "field 'mLlEditPop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoosePersonActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.chooseRv = null;
    target.mIbSearch = null;
    target.mPopCangkuDetailsEdit = null;
    target.mLlEditPop = null;
  }
}
