/*
 * Binds supplier task rows into a layout shared with chat messages. Each row hides the tips line
 * and both chat blocks, shows only the left task block, and fills in the date and a summary line.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.GongYingTaskBean;

public class GongYingTaskAdapter extends BaseQuickAdapter<GongYingTaskBean.ListsBean, BaseViewHolder> {
    public GongYingTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GongYingTaskBean.ListsBean item) {
        helper.setText(R.id.tv_date, item.getAdd_time());
        // Every visibility is set on each bind, so a recycled row never keeps a chat layout.
        helper.setVisible(R.id.tv_content_tips, false);
        helper.setVisible(R.id.ll_chat_left, false);
        helper.setVisible(R.id.ll_chat_right, false);
        helper.setVisible(R.id.ll_task, true);
        helper.setVisible(R.id.ll_task_right, false);
        // Name A, price 12 and quantity 3 give "A\t\t12\t\t3"; a null field appears as the text
        // null.
        helper.setText(R.id.tv_name, item.getTask_name() + "\t\t" + item.getPrice() + "\t\t" + item.getTask_num());
    }
}
