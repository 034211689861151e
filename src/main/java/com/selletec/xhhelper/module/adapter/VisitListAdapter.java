package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.bean.VisiteBean;

public class VisitListAdapter extends BaseQuickAdapter<VisiteBean.DataBean, BaseViewHolder> {
    private String date;
    private String type;
    private boolean isCheck;
    private Listener listener;

    public VisitListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisiteBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getDays());
        helper.setText(R.id.tv_name, item.getCustomer());

        // The date header shows on the first row or when the day differs from the row above.
        // date is taken from the row above, so the result does not depend on bind order.
        if (helper.getAdapterPosition() > 0) {
            date = getData().get(helper.getAdapterPosition() - 1).getDays();
        }
        if (helper.getAdapterPosition() == 0 || !TextUtils.equals(date, item.getDays())) {
            helper.setVisible(R.id.ll_time, true);
        } else {
            helper.setVisible(R.id.ll_time, false);
        }
        // date keeps the last bound row's day; the header check above reads the row above instead.
        date = item.getDays();

        helper.setText(R.id.tv_agent_name, "业务代表:" + item.getAgent_name());

        // The notify option appears only on the first row, and only for team roles 1 and 3.
        boolean isVisible = "1".equals(AppConst.getTeamRole()) || "3".equals(AppConst.getTeamRole());
        if (helper.getAdapterPosition() == 0 && isVisible){
            helper.setVisible(R.id.ll_notify, true);
            helper.getView(R.id.cb_notify).setSelected(isCheck);
        }else {
            helper.setVisible(R.id.ll_notify,false);
        }

        // Type "1" is a general visit. Any other value, including null, is shown as other gains.
        helper.setText(R.id.tv_type, "1".equals(item.getType()) ? "一般拜访" : "其他收获");
        helper.setTextColor(R.id.tv_type, "1".equals(item.getType()) ? mContext.getResources().getColor(R.color.color999999) : mContext.getResources().getColor(R.color.color0590fe));

        helper.addOnClickListener(R.id.cb_notify);
    }

    /**
     * Refreshes the list so the first row's checkbox redraws with the new state.
     */
    public void setPush(boolean checkd) {
        isCheck = checkd;
        notifyDataSetChanged();

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void checkedChangeListener(boolean checkd);
    }
}
