/*
 * Finds the eleven views that AddNewKuActivity uses, by resource id, and stores each one in the
 * matching field of that activity. unbind later sets the same fields back to null. Either
 * constructor must run before the activity touches those fields. unbind must be called at most
 * once per binding object.
 */
package com.selletec.xhhelper.module.activity.kucun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class AddNewKuActivity_ViewBinding implements Unbinder {
  private AddNewKuActivity target;

  /**
   * The window's decor view is the root of the whole window, so the search covers every view in
   * the activity's content layout.
   */
  public AddNewKuActivity_ViewBinding(AddNewKuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches below source for the id and checks the view's class. The quoted field
   * name is used only in the message raised when the id is missing or the view has another type.
   * Any such failure stops the constructor, leaving the later fields unset.
   */
  public AddNewKuActivity_ViewBinding(AddNewKuActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mCangkuName = Utils.findRequiredViewAsType(source, R.id.cangku_name, "field 'mCangkuName'", TextView.class);
    target.mGetExcelL = Utils.findRequiredViewAsType(source, R.id.get_excel_l, "field 'mGetExcelL'", LinearLayout.class);
    target.mChooseExcelL = Utils.findRequiredViewAsType(source, R.id.choose_excel_l, "field 'mChooseExcelL'", LinearLayout.class);
    target.mDingdanChooseYesNo = Utils.findRequiredViewAsType(source, R.id.dingdan_choose_yes_no, "field 'mDingdanChooseYesNo'", ImageView.class);
    target.mDingdanOutR = Utils.findRequiredViewAsType(source, R.id.dingdan_out_r, "field 'mDingdanOutR'", RelativeLayout.class);
    target.mShengchanChooseYesNo = Utils.findRequiredViewAsType(source, R.id.shengchan_choose_yes_no, "field 'mShengchanChooseYesNo'", ImageView.class);
    target.mShengchanOutR = Utils.findRequiredViewAsType(source, R.id.shengchan_out_r, "field 'mShengchanOutR'", RelativeLayout.class);
    target.mTeamPersonAllChooseTv = Utils.findRequiredViewAsType(source, R.id.team_person_all_choose_tv, "field 'mTeamPersonAllChooseTv'", TextView.class);
    target.mTeamPersonRv = Utils.findRequiredViewAsType(source, R.id.team_person_rv, "field 'mTeamPersonRv'", RecyclerView.class);
    target.mImgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'mImgQuestion'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared. The fields can still be
    // nulled through the local, and a second unbind finds null and throws.
    AddNewKuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCangkuName = null;
    target.mGetExcelL = null;
    target.mChooseExcelL = null;
    target.mDingdanChooseYesNo = null;
    target.mDingdanOutR = null;
    target.mShengchanChooseYesNo = null;
    target.mShengchanOutR = null;
    target.mTeamPersonAllChooseTv = null;
    target.mTeamPersonRv = null;
    target.mImgQuestion = null;
  }
}
