/*
 * Binds each contact row of a selectable contact list, showing the real name, then the note name,
 * then the phone, then a fixed text when all are empty. The `type` given at construction picks the
 * row style and which child view reports clicks. `modId` only matters for type 3 rows with no
 * name, which are then labelled by position. setModId and setStatus store the value and rebind
 * every row.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.utils.TextUtil;

public class DetailSelectContactAdapter extends BaseQuickAdapter<ContactsBean.DataBean, BaseViewHolder> {
    private int type;
    private int status;
    private int modId;

    public DetailSelectContactAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    public DetailSelectContactAdapter(int layoutResId, int type, int modId) {
        super(layoutResId);
        this.type = type;
        this.modId = modId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsBean.DataBean item) {
        TextView view = helper.getView(R.id.tv_name);
        String name = "";
        // An empty real_name falls back to note_name even when that is empty too; the phone check
        // below handles that case.
        if (TextUtil.isEmpty(item.real_name)) {
            name = item.note_name;
        } else {
            name = item.real_name;
        }

        if (TextUtils.isEmpty(name)) {
            view.setText(TextUtils.isEmpty(item.phone) ? "未填写" : item.phone);
        } else {
            view.setText(name);
        }
        // Type 2 uses a white frame and reports clicks from ll_root. Type 3 uses a blue fill with
        // white text, hides the edit icon and reports clicks from tv_name. Any other type reports
        // clicks from rl_root.
        if (type == 2) {
            view.setBackgroundResource(R.drawable.white_round_kuang);
            helper.addOnClickListener(R.id.ll_root);
        } else if (type == 3) {
            view.setBackgroundResource(R.drawable.block_blue_180);
            view.setTextColor(mContext.getResources().getColor(R.color.white));
            helper.setVisible(R.id.iv_edit, false);
            helper.addOnClickListener(R.id.tv_name);
            //文本为空，modId为2（客版的话，需要默认设置客版呈现）
            if (TextUtils.isEmpty(name) && modId == 2) {
                // getAdapterPosition is zero-based, so the first unnamed row reads 客版1 and the
                // third reads 客版3.
                view.setText("客版" + (helper.getAdapterPosition() + 1));
            }
        } else {
            helper.addOnClickListener(R.id.rl_root);
        }
    }

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public void setModId(int modId) {
        this.modId = modId;
        notifyDataSetChanged();
    }
}
