/*
 * Fills one shipped-goods line with product name, unit price, quantity, shipping time and amount.
 * Each bean value is appended unformatted after a fixed label, and nothing is computed here.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.CollectDetailsBean;

public class CollectDetailsAdapter extends BaseQuickAdapter<CollectDetailsBean, BaseViewHolder> {


    public CollectDetailsAdapter(int layout) {
        super(layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectDetailsBean item) {
        helper.setText(R.id.item_client_name, "物品名称:" + item.getProduct());
        helper.setText(R.id.item_price, "单价:" + item.getPrice());
        helper.setText(R.id.item_num, "数量:" + item.getQuantity());
        helper.setText(R.id.item_client_time, "出货时间:" + item.getTime());
        helper.setText(R.id.item_client_money, "金额:" + item.getAmount());
    }

}
