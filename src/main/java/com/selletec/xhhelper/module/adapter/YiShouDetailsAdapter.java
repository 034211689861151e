/*
 * Renders HistoryTaskBean.DataBean entries as rows that show customer, amount and receipt time.
 * The delete icon is registered as a child click target, so the adapter's item-child click
 * listener receives its taps.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;

public class YiShouDetailsAdapter extends BaseQuickAdapter<HistoryTaskBean.DataBean,BaseViewHolder> {
    public YiShouDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryTaskBean.DataBean item) {
        // Example: customer "A" with loan "200" renders as "A ￥200元"; the fields are concatenated
        // as they are, with no number formatting.
        helper.setText(R.id.item_product_run_name,item.customer+" ￥" + item.loan + "元");
        helper.setText(R.id.item_product_run_num,"收款时间：" + item.receipt_time);
        helper.addOnClickListener(R.id.delete_time_img);
    }

}
