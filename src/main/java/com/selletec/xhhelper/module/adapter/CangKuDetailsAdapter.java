/*
 * Binds warehouse stock rows in alternating colors: goods name, stock change, current stock and
 * operate time, with the first three cells registered for child clicks so the host can react per
 * column.
 */
package com.selletec.xhhelper.module.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.CangKuDetailsBean;

/**
 * @Description 仓库详情
 */

public class CangKuDetailsAdapter extends BaseQuickAdapter<CangKuDetailsBean, BaseViewHolder> {

    public CangKuDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, final CangKuDetailsBean item) {

        // Even adapter positions get the tinted background and odd ones get white; setting both
        // cases keeps recycled rows from carrying the wrong shade.
        if (helper.getAdapterPosition() % 2 == 0){
            helper.setBackgroundColor(R.id.item_l_bg, Color.parseColor("#F5F9FF"));
        }else {
            helper.setBackgroundColor(R.id.item_l_bg, Color.parseColor("#FFFFFF"));
        }

        helper.setText(R.id.item_cangku_name, item.getGoods_name());
        // Appending "" turns the number into a String, so setText shows the number and does not
        // treat it as a string resource id.
        helper.setText(R.id.item_change, item.getStock_change() + "");
        helper.setText(R.id.item_kucun, item.getStock_current() + "");
        helper.setText(R.id.item_update_time, item.getFormated_operate_time());

        helper.addOnClickListener(R.id.item_cangku_name);
        helper.addOnClickListener(R.id.item_change);
        helper.addOnClickListener(R.id.item_kucun);
    }
}
