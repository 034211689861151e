/*
 * Shows each client's company name, with a right-hand icon only in lists built with type 4.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ClientBean;

public class ClientListAdapter extends BaseQuickAdapter<ClientBean.DataBean, BaseViewHolder> {
    private int type;

    public ClientListAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientBean.DataBean item) {
        helper.setText(R.id.tv_company_name, item.customer_name);
        // setVisible hides the icon as invisible rather than gone, so its space stays reserved.
        helper.setVisible(R.id.iv_right_icon, type == 4);
    }
}
