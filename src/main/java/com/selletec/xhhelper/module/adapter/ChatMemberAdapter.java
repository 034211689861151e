/*
 * Binds chat members with a portrait, "name(phone)", an optional delete icon and an open/closed
 * radio pair. Tapping the info area toggles the radio group's visibility, and checking a radio
 * writes is_open back onto the bound item, so the list's data holds the edited switch states.
 * Radio and delete taps also reach the adapter's child-click listener.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.widget.CircleImageView;

public class ChatMemberAdapter extends BaseQuickAdapter<ContactsBean.DataBean, BaseViewHolder> {

    /**
     * A status of 3 hides the delete icon and leaves it without a child-click registration.
     */
    private int mStatus;

    public ChatMemberAdapter(int layoutResId, int status) {
        super(layoutResId);
        this.mStatus = status;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ContactsBean.DataBean item) {

        // An empty portrait goes through displayImageNormal with null, not through displayImage
        // with the default head.
        if (!TextUtils.isEmpty(item.portrait)) {
            CircleImageView view = helper.getView(R.id.iv_head);
            GlideUtils.displayImage(item.portrait, view, R.mipmap.default_head);
        } else {
            GlideUtils.displayImageNormal(null, (CircleImageView) helper.getView(R.id.iv_head));
        }
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.real_name + "(" + item.phone + ")");

        final RadioGroup rg_switch = helper.getView(R.id.rg_switch);
        final RadioButton rb_open = helper.getView(R.id.rb_open);
        final RadioButton rb_close = helper.getView(R.id.rb_close);
        LinearLayout llInfo = helper.getView(R.id.ll_info);

        // The listeners are cleared before the setChecked calls below, because checking a radio
        // fires the group's listener; otherwise the old listener on a recycled row would write
        // is_open onto the item bound to it before.
        rg_switch.setOnCheckedChangeListener(null);
        llInfo.setOnClickListener(null);

        // An is_open of 1 checks the open radio; any other value checks the closed one.
        if (item.is_open == 1){
            rb_open.setChecked(true);
        }else {
            rb_close.setChecked(true);
        }

        if (mStatus == 3) {
            helper.setVisible(R.id.iv_delete, false);
        } else {
            helper.addOnClickListener(R.id.iv_delete);
        }

        helper.addOnClickListener(R.id.rb_open);
        helper.addOnClickListener(R.id.rb_close);

        llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rg_switch.setVisibility(rg_switch.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });

        rg_switch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only the two known radio ids change is_open; any other id leaves it as it is.
                switch (checkedId) {
                    case R.id.rb_open:
                        item.is_open = 1;
                        break;
                    case R.id.rb_close:
                        item.is_open = 0;
                        break;
                }
            }
        });
    }
}
