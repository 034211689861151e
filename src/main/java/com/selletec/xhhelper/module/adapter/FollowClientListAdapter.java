/*
 * Binds client follow-up rows: the company name, plus a line formatted from a string resource with
 * the unread count and the unread message.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;

public class FollowClientListAdapter extends BaseQuickAdapter<MannagerClientListBean.DataBean, BaseViewHolder> {

    public FollowClientListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MannagerClientListBean.DataBean item) {
        helper.setText(R.id.tv_company_name, item.customer_name);
        // Format arguments are filled in order, unread_num then unread_msg, so the resource's
        // placeholders must match that order and those types.
        String content = String.format(mContext.getString(R.string.manager_client_item_content), item.unread_num, item.unread_msg);
        helper.setText(R.id.tv_content, content);
    }
}
