/*
 * Binds each RuKuDialogBean to a row by writing its goods name into item_ku_query_tv, using the
 * row layout that the caller passes to the constructor.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.RuKuDialogBean;

public class RukuQueryAdapter extends BaseQuickAdapter<RuKuDialogBean, BaseViewHolder> {

    public RukuQueryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuKuDialogBean item) {
        helper.setText(R.id.item_ku_query_tv, item.getGoods_name());
    }
}
