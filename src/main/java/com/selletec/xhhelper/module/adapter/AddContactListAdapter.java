/*
 * Binds contact rows for picking: a portrait, the name or phone, and a selection icon that mirrors
 * each item's isSelect flag, so the selection state lives on the data items and not in the
 * adapter.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.TextUtil;

public class AddContactListAdapter extends BaseQuickAdapter<MannagerContactListBean.DataBean, BaseViewHolder> {
    public AddContactListAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, MannagerContactListBean.DataBean item) {
        GlideUtils.displayImageNormal(item.portrait, (ImageView) helper.getView(R.id.iv_portrait));
        helper.setText(R.id.tv_name_phone, TextUtil.isEmpty(item.real_name) ? item.phone : item.real_name);
        helper.setVisible(R.id.iv_select_status, true);
        // Setting the selected state on every bind, true or false, keeps a recycled row from
        // showing the previous item's state.
        helper.getView(R.id.iv_select_status).setSelected(item.isSelect);
    }
}
