/*
 * Binds address rows; with type 2, each row shows addressee and address, and a search term set
 * through setSearchText moves matching rows to accent-colored styling. Type 1 binds nothing, so
 * the layout stays as inflated.
 */
package com.selletec.xhhelper.module.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.NamePhoneAddBean;
import com.selletec.xhhelper.utils.TextUtil;

public class AddressListAdapter extends BaseQuickAdapter<NamePhoneAddBean, BaseViewHolder> {
    /**
     * Starts empty, which means no search: convert uses the plain branch until setSearchText
     * supplies a non-empty term.
     */
    private String search = "";
    private String customer;
    private int type;

    public AddressListAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;

    }

    /**
     * Only stores the term; rows pick it up the next time they are bound, so the caller must
     * refresh the adapter itself.
     */
    public void setSearchText(String search) {
        this.search = search;
    }

    @Override
    protected void convert(BaseViewHolder helper, NamePhoneAddBean item) {
        if (type == 1) {
            // type 1 shows nothing here
        } else if (type == 2) {
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_address = helper.getView(R.id.tv_address);
            String addressee = item.addressee;
            //判断是否搜索
            if (!TextUtils.isEmpty(search) && addressee != null && addressee.contains(search)) {//搜索
                tv_name.setText(TextUtil.matcherSearchText(mContext.getResources().getColor(R.color.colorAccent), addressee, search));
                tv_address.setText(item.address);
                tv_address.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else {//非搜索
                tv_name.setText(addressee);
                tv_address.setText(item.address);
                // Both branches set the address color, so a recycled row never keeps the accent
                // from an earlier match.
                tv_address.setTextColor(mContext.getResources().getColor(R.color.color999999));
            }
            helper.addOnClickListener(R.id.ll_name_add);
        }

    }
}
