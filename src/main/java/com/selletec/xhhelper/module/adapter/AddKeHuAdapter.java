/*
 * Binds each customer row to one name text view and registers that view for child clicks, so the
 * host screen reacts through the adapter's OnItemChildClickListener and not through a row click.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.CustomerBean;

public class AddKeHuAdapter extends BaseQuickAdapter<CustomerBean, BaseViewHolder> {
    public AddKeHuAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        TextView tv_customer = helper.getView(R.id.tv_customer);
        tv_customer.setText(item.getCustomer_name());
        helper.addOnClickListener(R.id.tv_customer);
    }
}
