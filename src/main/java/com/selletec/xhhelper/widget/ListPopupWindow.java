/*
 * Shows a dropdown list of members under an anchor view and reports the tapped member through a
 * listener. The constructor builds a vertical RecyclerView with a 0.5 dp divider and a member
 * adapter, and registers itself as the item click handler. setList replaces the adapter data.
 * showPopupWindow measures the content and drops the window below the anchor, right-aligned with
 * it.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.adapter.MemberListAdapter;
import com.selletec.xhhelper.module.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class ListPopupWindow extends PopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private List<MemberBean> list = new ArrayList<>();
    private final View view;
    private Context mContext;
    private int[] location = new int[2];
    private Listener listener;
    private MemberListAdapter adapter;

    public ListPopupWindow(Context context) {
        super();
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.list_pop_window, null);
        RecyclerView recyList = view.findViewById(R.id.recy_list);
        adapter = new MemberListAdapter(R.layout.item_member_list);
        recyList.setLayoutManager(new LinearLayoutManager(mContext));
        recyList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(0.5f), mContext.getResources().getColor(R.color.colorEAEAEA)));
        recyList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

    }

    public void showPopupWindow(View parent) {
        // Measuring with unspecified specs gives the content's natural width before the window is
        // shown. An x offset of anchor width minus that width lines up the right edges: for
        // example, a 300 px anchor and a 200 px list give an offset of 100.
        getContentView().measure(0,0);
        showAsDropDown(parent, parent.getWidth() - getContentView().getMeasuredWidth(), 0);
    }

    @Override
    public void onClick(View v) {

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setList(List<MemberBean> list) {
        this.list = list;
        adapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is read from the adapter's own data, which setList fills, so the position
        // indexes the rows as displayed.
        MemberBean bean = (MemberBean) adapter.getData().get(position);

        if (listener != null) {

            listener.onSelectPostion(bean);
        }
    }

    public interface Listener {
        void onSelectPostion(MemberBean bean);
    }


}
