/*
 * Binds the order detail lines of a receivable record, each value prefixed with a label: product
 * name, unit price, quantity, purchase date and amount.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.YingShouDetailsBean;

public class HuoAdapter extends BaseQuickAdapter<YingShouDetailsBean.OrderDetailBean, BaseViewHolder> {
    private final int type;

    public HuoAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, YingShouDetailsBean.OrderDetailBean item) {
        // Values are concatenated as they are, so a null getter result shows as null and numbers
        // use their default string form.
        helper.setText(R.id.item_client_name, "物品名称:" + item.getProduct_name());
        helper.setText(R.id.item_price, "单价:" + item.getPrice());
        helper.setText(R.id.item_num, "数量:" + item.getQuantity());
        helper.setText(R.id.item_client_time, "进货日期:" + item.getComplete_time());
        helper.setText(R.id.item_client_money, "金额:" + item.getAmount());

    }
}
