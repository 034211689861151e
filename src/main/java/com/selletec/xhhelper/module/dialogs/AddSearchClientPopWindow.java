/*
 * Lists supplier search results as GongYingSearchBean rows in a popup and passes the tapped row's
 * supplier name and id to a listener. The constructor inflates the same list layout and row layout
 * as the customer picker, fixes the width the caller gives, lets the height follow the rows and
 * loads the first results. upDate replaces the rows for a new search. The listener field is read
 * on each tap, so it can be set after the popup is built or even while it is showing.
 */
package com.selletec.xhhelper.module.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.adapter.GongYingSearchAdapter;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;

import java.util.List;

public class AddSearchClientPopWindow extends PopupWindow {

    private final GongYingSearchAdapter customerAdapter;
    private RecyclerView kuRv;
    private AddSearchClientListener listener;


    public AddSearchClientPopWindow(Context context, int width, List<GongYingSearchBean> outWareHouseDialogBeans) {
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_ku, null);
        setContentView(view);
        setWidth(width);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.client_details_item_bg)); // 设置弹窗背景
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap outside the popup closes it.
        setOutsideTouchable(true);

        kuRv = view.findViewById(R.id.ku_rv);

        customerAdapter = new GongYingSearchAdapter(R.layout.item_customer);

        customerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data at tap time, so the position matches the
                // latest upDate list. When no listener is set, the tap is ignored.
                GongYingSearchBean bean = (GongYingSearchBean) adapter.getData().get(position);
                if (listener != null) {

                    listener.chooseClient(bean.getSupplier_name(), bean.getId());
                }
            }
        });

        kuRv.setAdapter(customerAdapter);

        customerAdapter.setNewData(outWareHouseDialogBeans);

    }

    public void upDate(List<GongYingSearchBean> beans) {
        customerAdapter.setNewData(beans);
    }


    public void setAddSearchClientListener(AddSearchClientListener listener) {
        this.listener = listener;
    }


    public interface AddSearchClientListener {
        void chooseClient(String name, int id);
    }

}
