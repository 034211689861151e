/*
 * Shows each contact's portrait, name with phone, a selection checkbox and an open/closed radio
 * pair. Checkbox changes are written straight back into the item's isSelect flag. Clicks on the
 * checkbox and both radio buttons are also registered as child clicks for the adapter's listener,
 * while the open state is only read from is_open here.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.widget.CircleImageView;

public class ContactAdapter extends BaseQuickAdapter<ContactsBean.DataBean, BaseViewHolder> {

    private String from;

    public ContactAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContactsBean.DataBean item) {
        // The portrait is loaded only when one is given; else the default head replaces a reused row's.
        if (!TextUtils.isEmpty(item.portrait)) {
            CircleImageView civ_head = helper.getView(R.id.iv_head);

            GlideUtils.displayImageNormal(item.portrait, civ_head);
        } else {
            GlideUtils.displayImageNormal(null, (CircleImageView) helper.getView(R.id.iv_head));
        }
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.real_name + "(" + item.phone + ")");
        CheckBox checkbox = helper.getView(R.id.cb_box);
        final RadioGroup group = helper.getView(R.id.rg_switch);
        final RadioButton open = helper.getView(R.id.rb_open);
        RadioButton close = helper.getView(R.id.rb_close);
        // Listeners are detached before setChecked, so restoring a recycled row's state does not
        // fire the previous item's listener and flip that item's isSelect.
        checkbox.setOnCheckedChangeListener(null);
        group.setOnCheckedChangeListener(null);
        // Items marked unEdited get a disabled checkbox that still shows their current isSelect
        // state.
        if (item.unEdited) {
            checkbox.setEnabled(false);
        } else {
            checkbox.setEnabled(true);
        }
        checkbox.setChecked(item.isSelect);
        // Any is_open value other than 1 is shown as closed.
        if (item.is_open == 1) open.setChecked(true);
        else close.setChecked(true);
        helper.addOnClickListener(R.id.cb_box);
        helper.addOnClickListener(R.id.rb_open);
        helper.addOnClickListener(R.id.rb_close);
        // Attached only after the state is restored, so it records user changes alone, and always
        // into the item bound to this row.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.isSelect = true;
                } else {
                    item.isSelect = false;
                }
            }
        });
        checkbox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
