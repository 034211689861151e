/*
 * Passes a layout id and an untyped item list to the base adapter. It overrides onBindViewHolder
 * with an empty body and no call to the base, so convert is not reached and each row keeps its
 * inflated layout unchanged.
 */
package com.selletec.xhhelper.module.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HuoKuanAdapter extends BaseQuickAdapter {
    public HuoKuanAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
