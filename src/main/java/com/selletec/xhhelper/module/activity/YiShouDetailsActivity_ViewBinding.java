/*
 * Connects the nine @BindView fields of YiShouDetailsActivity to their views by id and type, and
 * nulls them all on unbind. The one-argument constructor looks inside the activity's decor view;
 * the two-argument one takes any view that holds the layout. findRequiredViewAsType throws if an
 * id is absent or its view has another type, naming the field in the message.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class YiShouDetailsActivity_ViewBinding implements Unbinder {
  private YiShouDetailsActivity target;

  public YiShouDetailsActivity_ViewBinding(YiShouDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YiShouDetailsActivity_ViewBinding(YiShouDetailsActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mDeleteTimeImg = Utils.findRequiredViewAsType(source, R.id.delete_time_img, "field 'mDeleteTimeImg'", ImageView.class);
    target.mLlTime2 = Utils.findRequiredViewAsType(source, R.id.ll_time2, "field 'mLlTime2'", LinearLayout.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mChooseRv = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'mChooseRv'", RecyclerView.class);
    // The edit box and its container bound here form the search box that mIbSearch shows and hides
    // in YiShouDetailsActivity.
    target.mPopCangkuDetailsEdit = Utils.findRequiredViewAsType(source, R.id.pop_cangku_details_edit, "field 'mPopCangkuDetailsEdit'", EditText.class);
    target.mLlEditPop = Utils.findRequiredViewAsType(source, R.id.ll_edit_pop, "field 'mLlEditPop'", LinearLayout.class);
    target.mIbSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'mIbSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the fields can still be cleared after this.target is set to
    // null; a second unbind throws.
    YiShouDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTime = null;
    target.mDeleteTimeImg = null;
    target.mLlTime2 = null;
    target.mLlTime = null;
    target.mChooseRv = null;
    target.mPopCangkuDetailsEdit = null;
    target.mLlEditPop = null;
    target.mIbSearch = null;
  }
}
