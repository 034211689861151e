/*
 * Finds the top bar and file RecyclerView of ChooseFileActivity by resource id and stores them in
 * its fields, failing if either is missing or has another type. unbind clears both fields, and
 * throws if it is called a second time.
 */
package com.selletec.xhhelper.module.activity.kucun;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class ChooseFileActivity_ViewBinding implements Unbinder {
  private ChooseFileActivity target;

  public ChooseFileActivity_ViewBinding(ChooseFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFileActivity_ViewBinding(ChooseFileActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mChooseRv = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'mChooseRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mChooseRv = null;
  }
}
