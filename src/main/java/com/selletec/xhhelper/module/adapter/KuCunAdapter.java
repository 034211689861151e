/*
 * Binds a warehouse stock row: name, last update time, comma-joined keeper names, and two yes/no
 * flags for automatic order and material check-off. Clicks are reported from the update button.
 */
package com.selletec.xhhelper.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.KuCunBean;

public class KuCunAdapter extends BaseQuickAdapter<KuCunBean, BaseViewHolder> {


    public KuCunAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuCunBean item) {
        helper.setText(R.id.item_ku_name,item.getStockName());
        helper.setText(R.id.item_ku_update_time,"最近更新时间："+item.getOperateTime());
        String kuName="";
        // Keepers A and B build "A,B,", which is trimmed to "A,B"; an empty list stays "".
        // getStockKeepers must not return null.
        for (int i = 0; i <item.getStockKeepers().size() ; i++) {
            kuName += item.getStockKeepers().get(i).getReal_name()+",";
        }
        // 去掉末尾的逗号
        helper.setText(R.id.item_ku_guan_name,kuName.isEmpty()?kuName:kuName.substring(0,kuName.length()-1));
        // Only the value 1 maps to 是; any other value shows 否.
        helper.setText(R.id.item_ku_zhineng,item.getAutoCheckoffOrder()==1?"是":"否");
        helper.setText(R.id.item_shengchan_zhineng,(item.getAutoCheckoffMaterial()==1)?"是":"否");
        helper.addOnClickListener(R.id.item_ku_update);
    }
}
