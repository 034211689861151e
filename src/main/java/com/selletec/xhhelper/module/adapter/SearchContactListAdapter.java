/*
 * Renders contact search results with a portrait, a name-or-phone label and an add button. The
 * button's text, color, icon and clickability depend on the item's membership flags. setType picks
 * which flag is read: type 1 reads is_team, and any other value reads is_exist. Only rows in the
 * not-added state register the iv_add child click, so the hosting screen gets add taps only for
 * contacts shown as addable.
 */
package com.selletec.xhhelper.module.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.utils.TextUtil;

public class SearchContactListAdapter extends BaseQuickAdapter<ContactsBean.DataBean, BaseViewHolder> {

    /**
     * Defaults to 0 until setType is called. setType does not refresh the list, so set it before
     * data is bound.
     */
    private int type;

    public SearchContactListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsBean.DataBean item) {
        GlideUtils.displayImageNormal(item.portrait, (ImageView) helper.getView(R.id.iv_portrait));
        // Falls back to the phone number when real_name is empty.
        helper.setText(R.id.tv_name_phone, TextUtil.isEmpty(item.real_name) ? item.phone : item.real_name);
        helper.setVisible(R.id.iv_select_status,false);

        TextView addText = helper.getView(R.id.iv_add);

        //联系人来自我的团队
        if (type == 1){
            // is_team 0 offers the add action. 1 shows 已添加, and any other value shows 已加入其它企业,
            // both in grey with the added icon.
            if (item.is_team == 0){
                helper.setText(R.id.iv_add, "添加");
                helper.setTextColor(R.id.iv_add, mContext.getResources().getColor(R.color.color0099FF));
                addText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.add_normal_contact), null, null, null);
                helper.addOnClickListener(R.id.iv_add);
            }else {
                helper.setTextColor(R.id.iv_add, mContext.getResources().getColor(R.color.colorC6C6C6));
                addText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.contact_is_add), null, null, null);
                // 1为加入我的团队
                if (item.is_team == 1) {
                    helper.setText(R.id.iv_add, "已添加");
                }else {
                    helper.setText(R.id.iv_add, "已加入其它企业");
                }
            }
            // Returning here keeps the is_exist branch below from overwriting the team-mode button
            // state.
            return;
        }

        if (item.is_exist == 0){
            helper.setText(R.id.iv_add, "添加");
            helper.setTextColor(R.id.iv_add, mContext.getResources().getColor(R.color.color0099FF));
            addText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.add_normal_contact), null, null, null);
            helper.addOnClickListener(R.id.iv_add);
        }else {
            helper.setTextColor(R.id.iv_add, mContext.getResources().getColor(R.color.colorC6C6C6));
            addText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.contact_is_add), null, null, null);
            helper.setText(R.id.iv_add, "已添加");
        }


    }

    public void setType(int type) {
        this.type = type;
    }
}
