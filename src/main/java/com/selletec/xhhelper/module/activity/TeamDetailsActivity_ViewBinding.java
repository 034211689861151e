/*
 * Connects each of TeamDetailsActivity's fifteen bound view fields to the view with the matching
 * id, and releases them all on unbind. Every lookup is required, so a missing id or a view of
 * another class makes construction fail before the activity can use any field. unbind nulls the
 * same fields and may be called only once.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
  private TeamDetailsActivity target;

  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target) {
    // Uses the window's decor view, so an id anywhere in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another class, and the quoted field name goes
    // into that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'mTv7'", TextView.class);
    target.mTeamRy = Utils.findRequiredViewAsType(source, R.id.team_ry, "field 'mTeamRy'", RecyclerView.class);
    target.mSelectAllImg = Utils.findRequiredViewAsType(source, R.id.select_all_img, "field 'mSelectAllImg'", ImageView.class);
    target.mSelectAllText = Utils.findRequiredViewAsType(source, R.id.select_all_text, "field 'mSelectAllText'", TextView.class);
    target.mSelectAllLayout = Utils.findRequiredViewAsType(source, R.id.select_all_layout, "field 'mSelectAllLayout'", RelativeLayout.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mChooseAll = Utils.findRequiredViewAsType(source, R.id.choose_all, "field 'mChooseAll'", RelativeLayout.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamDetailsActivity target = this.target;
    // A binding that is already cleared throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the check above.
    this.target = null;

    target.mTopBar = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTeamRy = null;
    target.mSelectAllImg = null;
    target.mSelectAllText = null;
    target.mSelectAllLayout = null;
    target.mTvSave = null;
    target.mChooseAll = null;
    target.mTv = null;
  }
}
