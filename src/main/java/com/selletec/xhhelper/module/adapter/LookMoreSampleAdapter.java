/*
 * Shows each sample row read-only: it copies the item's name, quantity and money strings into
 * three text views. The price view is made visible only when the adapter was built with type 35.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.SampleListBean;

/**
 * 查看更多样品 产品
 */

public class LookMoreSampleAdapter extends BaseQuickAdapter<SampleListBean.SampleBean, BaseViewHolder> {

    private int type;

    private String unit;

    public LookMoreSampleAdapter(int layoutResId, String unit, int type) {
        super(layoutResId);
        this.unit = unit;
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SampleListBean.SampleBean item) {

        helper.setText(R.id.tv_sample_name, item.name);
        helper.setText(R.id.tv_sample_num, item.num);
        helper.setText(R.id.tv_unit_price, item.money);

        // The type is fixed for the whole adapter, so every row takes the same branch. For other
        // types, the price view keeps the visibility its layout gives it.
        if (type ==35) {
            helper.setVisible(R.id.tv_unit_price, true);
        }

    }

}
