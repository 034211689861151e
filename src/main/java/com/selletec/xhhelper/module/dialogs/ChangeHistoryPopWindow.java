/*
 * Shows a full-width popup listing change-history records and reports which record the user taps.
 * The constructor inflates the layout and wires the close icon to dismiss. It then fills a
 * vertical RecyclerView once with the given list; nothing here replaces that data later. Tapping a
 * row hands that row's task id and tag to the registered OnChangeHistoryListener, if one is set by
 * then.
 */
package com.selletec.xhhelper.module.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.adapter.ChangeHistoryAdapter;
import com.selletec.xhhelper.module.bean.ChangeHistoryBean;

import java.util.List;

public class ChangeHistoryPopWindow extends PopupWindow {

    private final ChangeHistoryAdapter changeHistoryAdapter;
    private ChangeHistoryPopWindow.OnChangeHistoryListener listener;
    private ImageView cangkuPopClose;
    private RecyclerView popChangeHistoryRv;

    public ChangeHistoryPopWindow(Context context, List<ChangeHistoryBean> beans) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_change_history,
                null);
        setContentView(contentView);
        setOutsideTouchable(true);//设置开启点击外部
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        cangkuPopClose = contentView.findViewById(R.id.cangku_pop_close);
        popChangeHistoryRv = contentView.findViewById(R.id.pop_change_history_rv);


        cangkuPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        changeHistoryAdapter = new ChangeHistoryAdapter(R.layout.item_cangku_details);
        popChangeHistoryRv.setLayoutManager(new LinearLayoutManager(context));
        popChangeHistoryRv.setAdapter(changeHistoryAdapter);
        // The click handler reads rows back from the adapter by position, so it sees whatever list
        // the adapter holds rather than the constructor argument.
        changeHistoryAdapter.setNewData(beans);

        changeHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChangeHistoryBean changeHistoryBean = (ChangeHistoryBean) adapter.getData().get(position);
                // Taps made before setOnChangeHistoryListener is called are ignored.
                if (listener!=null){
                    listener.historyDetails(changeHistoryBean.getTask_id(),changeHistoryBean.getTag());
                }
            }
        });
    }

    public void setOnChangeHistoryListener(ChangeHistoryPopWindow.OnChangeHistoryListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a tapped row; it receives the row's task id and tag unchanged.
     */
    public interface OnChangeHistoryListener {
        void historyDetails(int task_id, int tag);

    }
}
