/*
 * Binds approval record rows. A type string fixed at construction picks which timestamp and which
 * of two name titles appear, and each record's status picks the colour of its result text.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ApprovalRecordBean;

public class RecordListAdapter extends BaseQuickAdapter<ApprovalRecordBean.DataBean, BaseViewHolder> {
    private String type;


    public RecordListAdapter(int layoutResId, String type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalRecordBean.DataBean dataBean) {
        helper.setText(R.id.tv_type_msg, dataBean.type_msg);
        // Type "1" shows verify_time and the first title. Any other type, including null, shows
        // add_time and the second title.
        helper.setText(R.id.tv_add_time, "1".equals(type) ? dataBean.verify_time : dataBean.add_time);
        helper.setText(R.id.tv_name, dataBean.name);
        helper.setText(R.id.tv_result, dataBean.status_msg);
        helper.setText(R.id.tv_name_title, "1".equals(type) ? "发起人" : "审批人");

        // status must be non-null, because a switch on a String throws on null. Values other than
        // "0", "1" and "2" leave the colour the recycled view already had.
        switch (dataBean.status) {
            case "0":
                helper.setTextColor(R.id.tv_result, mContext.getResources().getColor(R.color.colorFFB525));
                break;
            case "1":
                helper.setTextColor(R.id.tv_result, mContext.getResources().getColor(R.color.color0099FF));
                break;
            case "2":
                helper.setTextColor(R.id.tv_result, mContext.getResources().getColor(R.color.colorE92B17));
                break;
        }
    }
}
