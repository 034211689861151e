/*
 * Binds stock change history rows into a four-column layout whose view ids match the warehouse
 * detail rows, so the ids don't describe the content: the first column holds the operate time and
 * the last holds the operator.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ChangeHistoryBean;

public class ChangeHistoryAdapter extends BaseQuickAdapter<ChangeHistoryBean, BaseViewHolder> {

    public ChangeHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeHistoryBean item) {
        helper.setText(R.id.item_cangku_name, item.getFormated_operate_time());
        // Concatenating with "" makes a String, because passing the raw number would pick the
        // resource-id overload of setText.
        helper.setText(R.id.item_change, item.getStock_change() + "");
        helper.setText(R.id.item_kucun, item.getStock_current() + "");
        helper.setText(R.id.item_update_time, item.getOperator());
    }
}
