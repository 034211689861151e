/*
 * Shows sample task history rows. Each SampleHistoryBean becomes a task-time line and a summary
 * line. The summary is built from the customer, stuff name and stuff number, with placeholders
 * when parts are blank.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.SampleHistoryBean;

public class SampleHistoryAdapter extends BaseQuickAdapter<SampleHistoryBean, BaseViewHolder> {

    public SampleHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    private onRadioChangeListener mListener;


    public void setOnChangeListener(onRadioChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SampleHistoryBean item) {
        TextView tvTime = ((TextView) helper.getView(R.id.tv_time));
        String customer = item.getCustomer();
        String s = "任务时间：" + item.getAdd_time();
        // When all three fields are empty, the row shows a single placeholder. Otherwise a blank
        // customer becomes 未填写, and each non-empty stuff field is appended after two tabs.
        // Example: empty customer, name "A" and num "3" give 未填写\t\tA\t\t3.
        if (TextUtils.isEmpty(customer) && TextUtils.isEmpty(item.stuff_name) && TextUtils.isEmpty(item.stuff_num)){
            helper.setText(R.id.tv_customer, "未填写内容");
        }else {
            if (TextUtils.isEmpty(customer)) customer = "未填写";
            if (!TextUtils.isEmpty(item.stuff_name)) customer += "\t\t"+item.stuff_name;
            if (!TextUtils.isEmpty(item.stuff_num)) customer += "\t\t"+item.stuff_num;
            helper.setText(R.id.tv_customer, customer);
        }

        tvTime.setText(s);
    }

    public interface onRadioChangeListener {
        void onChange(SampleHistoryBean sampleGetRfBean, int position);
    }
}
