/*
 * Binds each supplier search result to a row showing only the supplier name; no child click
 * listeners are registered.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;

public class GongYingSearchAdapter extends BaseQuickAdapter<GongYingSearchBean, BaseViewHolder> {
    public GongYingSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GongYingSearchBean item) {
        helper.setText(R.id.tv_company_name, item.getSupplier_name());
    }
}
