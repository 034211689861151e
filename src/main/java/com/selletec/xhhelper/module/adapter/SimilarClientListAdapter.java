/*
 * Lists ClientBean entries, each showing the customer name and a labelled duty-user line.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.utils.TextUtil;

public class SimilarClientListAdapter extends BaseQuickAdapter<ClientBean.DataBean, BaseViewHolder> {

    private int type;
    public SimilarClientListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientBean.DataBean item) {

        helper.setText(R.id.tv_company_name,item.customer_name);
        // An empty duty_user is shown as 无 after the 业务代表 prefix rather than leaving the line
        // blank.
        helper.setText(R.id.tv_duty_name,"业务代表："+(TextUtil.isEmpty(item.duty_user) ? "无" : item.duty_user));
    }
}
