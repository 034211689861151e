/*
 * Binds client rows for a selectable list: each row shows the customer name, the collaborator with
 * a role label chosen from the adapter's type, and a selection icon driven by the item's check
 * flag.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ClientBean;

public class AddClientListAdapter extends BaseQuickAdapter<ClientBean.DataBean, BaseViewHolder> {
    private String type;
    public AddClientListAdapter(int layoutResId,String type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientBean.DataBean item) {
        helper.setText(R.id.tv_company_name, item.customer_name);
        // "1".equals(type) is null-safe: type "1" gives the "业务代表：" label, and any other value,
        // null included, gives "业务助理：".
        helper.setText(R.id.tv_collaborator,"1".equals(type)? "业务代表："+item.collaborator:"业务助理："+item.collaborator );
        ImageView iv_select_status = helper.getView(R.id.iv_select_status);
        // A check of 0 shows the icon unselected and any other value shows it selected; setting
        // both cases keeps a recycled row from keeping the old state.
        if (item.check == 0) {
            iv_select_status.setSelected(false);
        } else {
            iv_select_status.setSelected(true);
        }
    }
}
