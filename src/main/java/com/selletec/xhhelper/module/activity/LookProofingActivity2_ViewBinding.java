/*
 * Finds the RecyclerView that LookProofingActivity2 binds with @BindView, by default in the
 * activity's decor view, and assigns it to recyProofing. unbind clears that field and throws if it
 * is called a second time. The lookup is required, so a missing or mistyped view makes
 * construction throw.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;

public class LookProofingActivity2_ViewBinding implements Unbinder {
  private LookProofingActivity2 target;

  public LookProofingActivity2_ViewBinding(LookProofingActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookProofingActivity2_ViewBinding(LookProofingActivity2 target, View source) {
    this.target = target;

    target.recyProofing = Utils.findRequiredViewAsType(source, R.id.recy_proofing, "field 'recyProofing'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookProofingActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyProofing = null;
  }
}
