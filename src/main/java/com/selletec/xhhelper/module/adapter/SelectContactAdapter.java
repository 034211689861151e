/*
 * Binds contacts into name chips. The label, edit icon and clickable child depend on a display
 * type fixed at construction and on modId, is_open and status. The label falls back from real_name
 * to note_name to name, then to phone, then to a placeholder. setStatus and setModId refresh the
 * whole list; the constructors only set fields.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.utils.TextUtil;

public class SelectContactAdapter extends BaseQuickAdapter<ContactsBean.DataBean, BaseViewHolder> {

    private int type;
    private int status;//编辑状态，3时不显示编辑按钮
    private int is_open;
    private int modId;//模块id
    public SelectContactAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    public SelectContactAdapter(int layoutResId, int type, int modId) {
        super(layoutResId);
        this.type = type;
        this.modId = modId;
    }

    public SelectContactAdapter(int layoutResId, int type, int isOpen, int modId) {
        super(layoutResId);
        this.type = type;
        this.modId = modId;
        this.is_open = isOpen;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsBean.DataBean item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        // Example: empty real_name with note_name "Li" gives "Li". If all three names and the
        // phone are empty, the next line shows 未填写.
        String s = TextUtil.isEmpty(item.real_name) ? ( TextUtil.isEmpty(item.note_name) ? item.name : item.note_name) : item.real_name;
        tv_name.setText(TextUtils.isEmpty(s) ? TextUtils.isEmpty(item.phone) ?"未填写": item.phone: s);

        // The edit icon hides for status 3 or for items flagged unEdited. Type 3 hides it again
        // below in every case.
        if (status == 3 || item.unEdited){
            helper.setVisible(R.id.iv_edit,false);
        }else {
            helper.setVisible(R.id.iv_edit,true);
        }

        if (type == 2){
            tv_name.setBackgroundResource(R.drawable.white_round_kuang);
            helper.addOnClickListener(R.id.ll_root);
        }else if (type == 3){

            // In type 3 the chip is enabled when is_open is 1 or when modId is anything other than
            // 1 or 5. For example, modId 5 with is_open 0 disables it.
            if (is_open == 1 || (modId != 1 && modId != 5)){
                tv_name.setEnabled(true);
            } else {
                tv_name.setEnabled(false);
            }
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            helper.setVisible(R.id.iv_edit,false);
            helper.addOnClickListener(R.id.tv_name);
            // With modId 2, a nameless chip gets a label from its 1-based adapter position, so the
            // third row reads 客版3.
            if(TextUtils.isEmpty(s)&&modId==2){
                tv_name.setText("客版"+(helper.getAdapterPosition()+1));
            }
        }else {
            helper.addOnClickListener(R.id.rl_root);
        }
    }

    /**
     * 设置编辑状态
     * @param status
     */
    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public void setModId(int modId) {
        this.modId = modId;
        notifyDataSetChanged();
    }
}
