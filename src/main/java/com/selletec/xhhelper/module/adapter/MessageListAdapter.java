/*
 * Binds each message item into the layout given to the constructor: the content string and the
 * add-time string, both read through getters, go into two text views.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.MessageBean;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean.ItemsBean, BaseViewHolder> {

    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ItemsBean item) {
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_add_time,item.getAdd_time());
    }
}
