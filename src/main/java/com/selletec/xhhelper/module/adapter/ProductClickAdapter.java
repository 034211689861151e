/*
 * Binds product revenue rows into the client-row layout: the product, cumulative revenue and added
 * date each get a fixed label prefix. The product line is set visible and the product image is set
 * through setGone.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ProductDataBean;

public class ProductClickAdapter extends BaseQuickAdapter<ProductDataBean.XinProductRevenueListBean, BaseViewHolder> {
    public ProductClickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDataBean.XinProductRevenueListBean item) {
        helper.setVisible(R.id.item_product, true);
        helper.setText(R.id.item_client_name, "产品" + item.getProduct());
        helper.setText(R.id.item_product, "营收累计:" + item.getRevenue());
        helper.setText(R.id.item_client_time, "新增日期:" + item.getTime());
        helper.setGone(R.id.item_product_img, false);
    }
}
