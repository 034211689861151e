/*
 * Binds each YiShouBean to one list row, choosing between a customer view and a supplier view by
 * the type fixed at construction. The base quick adapter calls convert once for each row it shows.
 * Both branches fill the same five text views, so one layout serves both modes and only the labels
 * and source fields change.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.YiShouBean;

public class YiShouAdapter extends BaseQuickAdapter<YiShouBean,BaseViewHolder> {
    /**
     * Fixed mode selector: 1 picks the customer fields; any other value picks the supplier fields.
     */
    private final int type;

    public YiShouAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, YiShouBean item) {
        // Type 1 fills the third text with the representative (duty_user) and the date with
        // receipt_time. Otherwise that text shows the paid amount (loan_out) and the date comes
        // from pay_time.
        if (type==1){
            helper.setText(R.id.item_yingshou_name,item.getCustomer_name());
            helper.setText(R.id.item_yingshou_time,"结算月份:" + item.getMonth());
            helper.setText(R.id.yingshou_tv_money,"金额:" + item.getLoan_in());
            helper.setText(R.id.yishou_tv_money,"业务代表:" + item.getDuty_user());
            helper.setText(R.id.yingshou_tv_date,"收款日期:" + item.getReceipt_time());
        }else {
            helper.setText(R.id.item_yingshou_name,item.getSupplier_name());
            helper.setText(R.id.item_yingshou_time,"进货月份:" + item.getMonth());
            helper.setText(R.id.yingshou_tv_money,"金额:" + item.getLoan());
            helper.setText(R.id.yishou_tv_money,"已付:" + item.getLoan_out());
            helper.setText(R.id.yingshou_tv_date,"付款日期:" + item.getPay_time());

        }
    }
}
