/*
 * Binds YingShouBean.LoanListBean items to rows that show a month and two amounts. Type 1 reads
 * the customer name and the received amount. Any other type reads the supplier name and the paid
 * amount. Both modes write the same four views, so one layout serves either mode.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.YingShouBean;

public class YingShouAdapter2 extends BaseQuickAdapter<YingShouBean.LoanListBean,BaseViewHolder> {
    /**
     * Fixed at construction; 1 means the customer fields and anything else means the supplier
     * fields.
     */
    private final int type;

    public YingShouAdapter2(int layoutResId,int type) {
        super(layoutResId);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, YingShouBean.LoanListBean item) {
        // Both branches show loan as the first amount; only the second amount differs, loan_in for
        // type 1 and loan_out otherwise.
        if (type==1){
            helper.setText(R.id.item_yingshou_name,item.getCustomer_name());
            helper.setText(R.id.item_yingshou_time,"应收月份:" + item.getMonth());
            helper.setText(R.id.yingshou_tv_money,"应收:" + item.getLoan());
            helper.setText(R.id.yishou_tv_money,"已收:" + item.getLoan_in());
        }else {
            helper.setText(R.id.item_yingshou_name,item.getSupplier_name());
            helper.setText(R.id.item_yingshou_time,"进货月份:" + item.getMonth());
            helper.setText(R.id.yingshou_tv_money,"应付:" + item.getLoan());
            helper.setText(R.id.yishou_tv_money,"已付:" + item.getLoan_out());
        }
    }
}
