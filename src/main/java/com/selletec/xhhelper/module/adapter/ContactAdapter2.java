/*
 * Shows the same contact row with a selection indicator instead of a checkbox. The indicator's
 * selected state mirrors isSelect, and the radio pair mirrors is_open. Nothing here changes the
 * item, so selection and open state are updated by whoever handles the registered child clicks.
 */
package com.selletec.xhhelper.module.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.widget.CircleImageView;

public class ContactAdapter2 extends BaseQuickAdapter<ContactsBean.DataBean, BaseViewHolder> {

    private String from;

    public ContactAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContactsBean.DataBean item) {

        CircleImageView civ_head = helper.getView(R.id.iv_head);

        GlideUtils.displayImageNormal(item.portrait, civ_head);

        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.real_name + "(" + item.phone + ")");
        View selectStatus = helper.getView(R.id.iv_select_status);


        final RadioGroup group = helper.getView(R.id.rg_switch);
        final RadioButton open = helper.getView(R.id.rb_open);
        RadioButton close = helper.getView(R.id.rb_close);

        // Clearing the group's listener means setting the radio buttons during binding fires no
        // change callback.
        group.setOnCheckedChangeListener(null);


        selectStatus.setSelected(item.isSelect);

        // Any is_open value other than 1 is shown as closed.
        if (item.is_open == 1) open.setChecked(true);
        else close.setChecked(true);

        helper.addOnClickListener(R.id.cb_box);
        helper.addOnClickListener(R.id.rb_open);
        helper.addOnClickListener(R.id.rb_close);


    }

    public void setFrom(String from) {
        this.from = from;
    }
}
