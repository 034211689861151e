/*
 * Shows a drop-down list of CustomerBean rows in a popup and reports the tapped customer's name
 * and id to a listener. The constructor inflates the list layout, sets the caller's width with a
 * height that wraps the rows, binds the adapter and fills it with the first list. upDate swaps the
 * rows afterwards. The listener field is read on every tap, so setAddKeHuListener may be called
 * before or after the popup is shown.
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
import com.selletec.xhhelper.module.adapter.AddKeHuAdapter;
import com.selletec.xhhelper.module.bean.CustomerBean;

import java.util.List;

public class AddKeHuPopWindow extends PopupWindow {

    private final AddKeHuAdapter customerAdapter;
    private RecyclerView kuRv;
    private AddKeHuListener listener;


    public AddKeHuPopWindow(Context context, int width, List<CustomerBean> outWareHouseDialogBeans) {
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_ku, null);
        setContentView(view);
        setWidth(width);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.client_details_item_bg)); // 设置弹窗背景
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside the popup dismiss it, together with the background drawable set above.
        setOutsideTouchable(true);

        kuRv = view.findViewById(R.id.ku_rv);

        customerAdapter = new AddKeHuAdapter(R.layout.item_customer);

        customerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken from the adapter's current data, so after upDate the position
                // refers to the new list. Item child clicks fire only for child views the adapter
                // registers for clicks, and a tap with no listener set does nothing.
                CustomerBean bean = (CustomerBean) adapter.getData().get(position);
                if (listener != null) {

                    listener.chooseClient(bean.getCustomer_name(), bean.getCustomer_id());
                }
            }
        });

        kuRv.setAdapter(customerAdapter);

        customerAdapter.setNewData(outWareHouseDialogBeans);

    }

    public void upDate(List<CustomerBean> beans) {
        customerAdapter.setNewData(beans);
    }


    public void setAddKeHuListener(AddKeHuListener listener) {
        this.listener = listener;
    }


    public interface AddKeHuListener {
        void chooseClient(String name, int id);
    }

}
