/*
 * Shows a dropdown list of RuKuDialogBean rows under an anchor chosen by the caller, and reports
 * the row the user picks. The constructor builds the popup, its fixed width and an adapter filled
 * with the initial list. upDate swaps in a new list while keeping that width and the click
 * handling. A selection passes the row's goods name and id to the KupopListener.
 */
package com.selletec.xhhelper.module.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.adapter.RukuQueryAdapter;
import com.selletec.xhhelper.module.bean.RuKuDialogBean;

import java.util.List;

public class KuPopupWindow extends PopupWindow {
    private RecyclerView kuRv;
    private final RukuQueryAdapter rukuQueryAdapter;


    /**
     * mMinWidth becomes the popup's fixed width, usually the width of the anchor view. Height
     * follows the list content.
     */
    public KuPopupWindow(Context context, int mMinWidth, List<RuKuDialogBean> list) {
        /**
         * 设置视图
         */
        /*将悬浮窗控件布局文件添加到pop窗体*/
        View view = LayoutInflater.from(context).inflate(R.layout.pop_ku, null);
        setContentView(view);
        /*设置宽度*/
        setWidth(mMinWidth);

        /**设置其他显示相关属性*/
        /*设置弹出窗体的背景*/
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.client_details_item_bg));
        /*设置弹出窗体的高*/
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        /*设置点外部区域是否隐藏*/
        setOutsideTouchable(true);

        kuRv = view.findViewById(R.id.ku_rv);
        rukuQueryAdapter = new RukuQueryAdapter(R.layout.item_ruku);
        kuRv.setLayoutManager(new LinearLayoutManager(context));
        kuRv.setAdapter(rukuQueryAdapter);
        rukuQueryAdapter.setNewData(list);
        rukuQueryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data, not from the constructor list,
                // so it stays correct after upDate. The cast assumes every item is a
                // RuKuDialogBean.
                List<?> data = adapter.getData();
                RuKuDialogBean dialogBean = (RuKuDialogBean) data.get(position);
                // A selection does not dismiss the popup; the listener's owner has to close it.
                if (listener != null) {
                    listener.kuPopClickListener(dialogBean.getGoods_name(), dialogBean.getId());
                }
            }
        });

    }

    /**
     * Replaces the entire list shown. The popup's width and listener are left unchanged.
     */
    public void upDate(List<RuKuDialogBean> list) {
        rukuQueryAdapter.setNewData(list);
    }

    public interface KupopListener {
        void kuPopClickListener(String kefu, int ku_id);
    }

    private KupopListener listener;

    public void setKupopListener(KupopListener kupopListener) {
        this.listener = kupopListener;
    }
}
