/*
 * Binds roles as people to choose from and highlights the row whose duty user equals the id given
 * to setUserId; rows without a duty user show the "无业务代表" placeholder.
 */
package com.selletec.xhhelper.module.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.RoleBean;

public class ChangePersonAdapter extends BaseQuickAdapter<RoleBean, BaseViewHolder> {

    /**
     * Stays 0 until setUserId runs, so at first any row whose duty user is 0 is highlighted.
     */
    private int userId;

    public ChangePersonAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Stores the id and rebinds all rows so the highlight moves at once.
     */
    public void setUserId(int id){
        this.userId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean item) {

        if (userId == item.getDuty_user()) {
            helper.setTextColor(R.id.item_ku_query_tv, Color.parseColor("#ffffff"));
            helper.setBackgroundColor(R.id.change_person_bg, Color.parseColor("#ff0099ff"));
        } else {
            helper.setTextColor(R.id.item_ku_query_tv, Color.parseColor("#333333"));
            helper.setBackgroundColor(R.id.change_person_bg, Color.parseColor("#ffffff"));
        }

        // A duty user of 0 counts as none and gets the placeholder text in place of a real name.
        if (item.getDuty_user() != 0) {
            helper.setText(R.id.item_ku_query_tv, item.getReal_name());
        } else {
            helper.setText(R.id.item_ku_query_tv, "无业务代表");
        }
    }
}
