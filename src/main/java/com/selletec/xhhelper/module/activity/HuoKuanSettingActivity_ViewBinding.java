/*
 * Binds the eight view fields of HuoKuanSettingActivity to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view, the
 * two-argument one from any given root. Every lookup is required and type-checked, so a missing id
 * or a wrong view class throws an exception naming the field and stops the remaining lookups.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class HuoKuanSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind. Its null state is what makes a second unbind throw.
   */
  private HuoKuanSettingActivity target;

  public HuoKuanSettingActivity_ViewBinding(HuoKuanSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuoKuanSettingActivity_ViewBinding(HuoKuanSettingActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mWeikuanAll = Utils.findRequiredViewAsType(source, R.id.weikuan_all, "field 'mWeikuanAll'", EditText.class);
    target.mDingdanChooseYesNo = Utils.findRequiredViewAsType(source, R.id.dingdan_choose_yes_no, "field 'mDingdanChooseYesNo'", ImageView.class);
    target.mDingdanOutR = Utils.findRequiredViewAsType(source, R.id.dingdan_out_r, "field 'mDingdanOutR'", RelativeLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTeamPersonAllChooseTv = Utils.findRequiredViewAsType(source, R.id.team_person_all_choose_tv, "field 'mTeamPersonAllChooseTv'", TextView.class);
    target.mTeamPersonRv = Utils.findRequiredViewAsType(source, R.id.team_person_rv, "field 'mTeamPersonRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HuoKuanSettingActivity target = this.target;
    // Guards against a double unbind. target was copied to a local first, so the fields can still
    // be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mWeikuanAll = null;
    target.mDingdanChooseYesNo = null;
    target.mDingdanOutR = null;
    target.mImg = null;
    target.mTv1 = null;
    target.mTeamPersonAllChooseTv = null;
    target.mTeamPersonRv = null;
  }
}
