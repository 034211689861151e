/*
 * Binds each supplier from a supplier list bean to a row showing only the supplier name; no child
 * click listeners are registered.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.GongYingShangBean;

public class GongYingShangAdapter extends BaseQuickAdapter<GongYingShangBean.SupplierListBean, BaseViewHolder> {
    public GongYingShangAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GongYingShangBean.SupplierListBean item) {
        helper.setText(R.id.tv_company_name, item.getSupplier_name());
    }
}
