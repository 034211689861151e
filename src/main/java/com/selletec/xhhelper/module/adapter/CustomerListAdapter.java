/*
 * Lists customer names with the current search text highlighted in the accent color. Only type 1
 * binds anything, so rows of any other type stay as inflated.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.utils.TextUtil;

public class CustomerListAdapter extends BaseQuickAdapter<CustomerBean, BaseViewHolder> {

    private int type;
    private String search = "";

    public CustomerListAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    /**
     * Takes effect only when rows are bound again, so the caller must refresh the list after
     * changing the search text.
     */
    public void setSearchText(String text) {
        search = text;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        switch (type) {
            case 1:
                TextView textView = helper.getView(R.id.tv_customer);
                textView.setText(TextUtil.matcherSearchText(mContext.getResources().getColor(R.color.colorAccent),
                        item.getCustomer_name(), search));
                // Taps on the name go to the adapter's item-child click listener.
                helper.addOnClickListener(R.id.tv_customer);
                break;
        }
    }

}
