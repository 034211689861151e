/*
 * Lists contacts as single-choice rows with a portrait, a name-and-phone label and a check box
 * mirroring each item's isSelect. A tap on the info area rewrites isSelect across the whole data
 * list so that only the tapped item stays true. It then redraws every row and reports the item and
 * its position to the listener set through setOnChangeListener.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.widget.CircleImageView;

public class SelectRemindAdapter extends BaseQuickAdapter<ContactsBean.DataBean, BaseViewHolder> {


    public SelectRemindAdapter(int layoutResId) {
        super(layoutResId);
    }

    private onRadioChangeListener mListener;


    public void setOnChangeListener(onRadioChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsBean.DataBean item) {
        // The image is loaded only when the portrait is non-empty; else the default head shows.
        if (!TextUtils.isEmpty(item.portrait)) {
            CircleImageView imageView = ((CircleImageView) helper.getView(R.id.iv_head));
            GlideUtils.displayImageNormal(item.portrait, imageView);
        } else {
            GlideUtils.displayImageNormal(null, (CircleImageView) helper.getView(R.id.iv_head));
        }
        CheckBox cb_box = ((CheckBox) helper.getView(R.id.cb_box));
        TextView tv_name = ((TextView) helper.getView(R.id.tv_name));
        tv_name.setText(item.real_name+"("+ item.phone+")");
        cb_box.setChecked(item.isSelect);
        LinearLayout ll_info = ((LinearLayout) helper.getView(R.id.ll_info));
        // Tapping the info area makes this row the only checked one and reports the item with its
        // position.
        ll_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ContactsBean.DataBean bean : getData()) {
                    // The comparison is by reference, so only the exact bound object is selected,
                    // even if another entry holds equal data.
                    bean.isSelect = bean == item;
                }
                // A full refresh is needed because the previously checked row can be anywhere in
                // the list.
                notifyDataSetChanged();
                if (mListener != null) {
                    // The listener is optional; with none set, the selection still changes on
                    // screen.
                    mListener.onChange(item, helper.getPosition());
                }
            }
        });


    }

    public interface onRadioChangeListener {
        void onChange(ContactsBean.DataBean dataBean, int position);
    }
}
