/*
 * Shows each member as one line: on every bind, the member's name goes into the name text view of
 * the layout given to the constructor.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.MemberBean;

public class MemberListAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    public MemberListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        helper.setText(R.id.tv_member_name, item.name);

    }
}
