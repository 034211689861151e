/*
 * Binds each client entry to a single text view holding its customer name; no clicks or selection
 * are wired here, so any row interaction comes from listeners the user of the adapter sets on it.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;

public class AllClientListAdapter extends BaseQuickAdapter<MannagerClientListBean.DataBean, BaseViewHolder> {
    public AllClientListAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, MannagerClientListBean.DataBean item) {
        helper.setText(R.id.tv_company_name, item.customer_name);
    }
}
