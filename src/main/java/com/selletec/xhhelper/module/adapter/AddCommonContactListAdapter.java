/*
 * Binds contact rows showing a portrait, a name that falls back to the phone number, and a delete
 * icon that is always visible and whose taps reach the adapter's child-click listener.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.TextUtil;

public class AddCommonContactListAdapter extends BaseQuickAdapter<MannagerContactListBean.DataBean, BaseViewHolder> {
    private int selectPositon = -1;
    public AddCommonContactListAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, MannagerContactListBean.DataBean item) {
        GlideUtils.displayImageNormal(item.portrait, (ImageView) helper.getView(R.id.iv_portrait));
        // When real_name is empty by TextUtil.isEmpty, the phone is shown instead, so every row
        // still has a label.
        helper.setText(R.id.tv_name_phone, TextUtil.isEmpty(item.real_name) ? item.phone : item.real_name);
        helper.setVisible(R.id.iv_delete,true);
        helper.addOnClickListener(R.id.iv_delete);
    }
    /**
     * Stores the position and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setSelectPositon(int position) {
        this.selectPositon = position;
        notifyDataSetChanged();
    }
}
