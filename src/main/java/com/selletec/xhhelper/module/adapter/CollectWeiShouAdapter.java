/*
 * Binds a receivable row for an uncollected list: customer, shipping month and the loan amount
 * fill their slots. The rep's name goes into the slot named for the received amount. The date and
 * rep views are removed with setGone(false), so they take no space.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.TaskListBean;

public class CollectWeiShouAdapter extends BaseQuickAdapter<TaskListBean.DataBean, BaseViewHolder> {

    public CollectWeiShouAdapter(int layout) {
        super(layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean item) {
        helper.setText(R.id.item_yingshou_name, item.customer);
        helper.setText(R.id.item_yingshou_time, "出货月份:" + item.month);
        helper.setText(R.id.yingshou_tv_money, "金额:" + item.loan);
        helper.setText(R.id.yishou_tv_money, "业务代表:" + item.real_name);
        helper.setGone(R.id.yingshou_tv_date, false);
        helper.setGone(R.id.yingshou_person, false);
    }

}
