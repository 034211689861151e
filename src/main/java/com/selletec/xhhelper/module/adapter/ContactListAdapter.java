/*
 * Lists contacts with a portrait and a name, falling back to the phone number when real_name is
 * empty, and marks at most one row with a select icon.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.TextUtil;

public class ContactListAdapter extends BaseQuickAdapter<MannagerContactListBean.DataBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is marked until setSelectPositon is called.
     */
    private int selectPositon = -1;

    public ContactListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MannagerContactListBean.DataBean item) {
        GlideUtils.displayImageNormal(item.portrait, (ImageView) helper.getView(R.id.iv_portrait));
        helper.setText(R.id.tv_name_phone, TextUtil.isEmpty(item.real_name) ? item.phone : item.real_name);
        helper.setVisible(R.id.iv_select, selectPositon == helper.getAdapterPosition());
    }

    /**
     * Redraws every row, so the icon also leaves the previously chosen row.
     */
    public void setSelectPositon(int position) {
        selectPositon = position;
        notifyDataSetChanged();
    }
}
