/*
 * Fills a client summary row whose second line depends on which fields the item carries and on the
 * list type given through setType. Revenue wins over a date, and a date wins over a visit count.
 * With none of them the line is cleared. The type only chooses the label wording for dates and
 * product models.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ClientDetailsBean;

public class ClientDetailsAdapter extends BaseQuickAdapter<ClientDetailsBean, BaseViewHolder> {
    /**
     * Stays 0 until setType is called, which gives dates the plain date label and products the
     * order model label.
     */
    private int type;

    public ClientDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientDetailsBean item) {
        helper.setText(R.id.item_client_name, item.getCustomer());
        if (!TextUtils.isEmpty(item.getRevenue())) {
            helper.setText(R.id.item_client_time, "营收金额:" + item.getRevenue());
        } else if (!TextUtils.isEmpty(item.getTime())) {
            // Example: with a time set, type 3 shows the last-deal-date label, type 19 the
            // last-visit label, and types 20 to 22 the sent-date label.
            switch (type) {
                case 1:
                case 5:
                case 6:
                case 7:
                    helper.setText(R.id.item_client_time, "客户新增日期:" + item.getTime());
                    break;
                case 2:
                case 3:
                case 4:
                    helper.setText(R.id.item_client_time, "上次成交日期:" + item.getTime());
                    break;
                case 19:
                    helper.setText(R.id.item_client_time, "上次拜访日期:" + item.getTime());
                    break;
                case 20:
                case 21:
                case 22:
                    helper.setText(R.id.item_client_time, "发出日期:" + item.getTime());
                    break;
                default:
                    helper.setText(R.id.item_client_time, "日期:" + item.getTime());
                    break;
            }
        } else if (!TextUtils.isEmpty(item.getVisitCount())) {
            helper.setText(R.id.item_client_time, "拜访次数:" + item.getVisitCount() + "次");
        } else {
            helper.setText(R.id.item_client_time, "");
        }
        if (!TextUtils.isEmpty(item.getProduct())) {
            // In this adapter library setGone with true makes the view visible and with false
            // removes it from layout, so rows without a product lose that line.
            helper.setGone(R.id.item_product, true);
            switch (type) {
                case 20:
                case 21:
                case 22:
                    helper.setText(R.id.item_product, "样品型号:" + item.getProduct());
                    break;
                default:
                    helper.setText(R.id.item_product, "订单型号:" + item.getProduct());
                    break;
            }
        } else {
            helper.setGone(R.id.item_product, false);
        }
    }
}
