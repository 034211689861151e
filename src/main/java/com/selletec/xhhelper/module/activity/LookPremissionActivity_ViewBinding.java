/*
 * Finds the six views that LookPremissionActivity marks with @BindView inside a source view,
 * assigns them to its fields, and clears them again in unbind. The one-argument constructor
 * searches the activity's decor view. Each lookup is required, so a missing or mistyped view makes
 * construction throw.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class LookPremissionActivity_ViewBinding implements Unbinder {
  private LookPremissionActivity target;

  public LookPremissionActivity_ViewBinding(LookPremissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookPremissionActivity_ViewBinding(LookPremissionActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTitle'", TextView.class);
    target.llCollaborators = Utils.findRequiredViewAsType(source, R.id.ll_collaborators, "field 'llCollaborators'", LinearLayout.class);
    target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    target.llAssistant = Utils.findRequiredViewAsType(source, R.id.ll_assistant, "field 'llAssistant'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookPremissionActivity target = this.target;
    // Guards against a second unbind; target is cleared before the view fields, so a repeated call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.llCollaborators = null;
    target.llAgent = null;
    target.llAssistant = null;
  }
}
