/*
 * Binds YingShouBean.LoanExpiredListBean items to list rows in a customer or supplier mode fixed
 * at construction. Both modes write the same name, month, amount and second-amount views. The
 * supplier mode also fills a separate person view.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.YingShouBean;

public class YingShouAdapter extends BaseQuickAdapter<YingShouBean.LoanExpiredListBean,BaseViewHolder> {
    /**
     * 1 selects the customer layout of fields; any other value selects the supplier one.
     */
    private final int shouType;

    public YingShouAdapter(int layoutResId,int shouType) {

        super(layoutResId);
        this.shouType=shouType;
    }

    @Override
    protected void convert(BaseViewHolder helper, YingShouBean.LoanExpiredListBean item) {
        if (shouType==1){
            helper.setText(R.id.item_yingshou_name,item.getCustomer_name());
            helper.setText(R.id.item_yingshou_time,"结算月份:" + item.getMonth());
            helper.setText(R.id.yingshou_tv_money,"金额:" + item.getLoan());
            helper.setText(R.id.yishou_tv_money,"业务代表:" + item.getDuty_user());
        }else {
            helper.setText(R.id.item_yingshou_name,item.getSupplier_name());
            helper.setText(R.id.item_yingshou_time,"进货月份:" + item.getMonth());
            helper.setText(R.id.yingshou_tv_money,"应付:" + item.getLoan());
            helper.setText(R.id.yishou_tv_money,"已付:" + item.getLoan_out());

            // Inside this branch shouType is never 1, so the flag passed here is always false and
            // the person view is hidden, while its text on the next line is still set.
            helper.setVisible(R.id.yingshou_person,shouType==1);
            helper.setText(R.id.yingshou_person,"业务代表:" + item.getDuty_user());
        }
    }
}
