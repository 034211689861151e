/*
 * Binds a receivable row showing customer, shipping month, the amount due from loan and the rep's
 * name. The received amount always displays as the fixed text zero, because no item field feeds
 * it.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.TaskListBean;

public class CollectYingShouAdapter extends BaseQuickAdapter<TaskListBean.DataBean, BaseViewHolder> {

    public CollectYingShouAdapter(int layout) {
        super(layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean item) {
        helper.setText(R.id.item_yingshou_name, item.customer);
        helper.setText(R.id.item_yingshou_time, "出货月份:" + item.month);
        helper.setText(R.id.yingshou_tv_money, "应收:" + item.loan);
        helper.setText(R.id.yishou_tv_money, "已收:0");
        helper.setText(R.id.yingshou_person, "业务代表:" + item.real_name);

    }

}
