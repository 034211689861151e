package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.bean.GoodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods matching what is typed, listed by name under the input as wide as it. It takes no focus,
 * so typing goes on; picking a row hands its good to the listener.
 */
public class SearchGoodPopupWindow extends PopupWindow {

    private final Context mContext;
    private final ListView listView;
    private List<GoodBean.DataBean> list;
    private Listener listener;

    public SearchGoodPopupWindow(Context context) {
        super();
        mContext = context;
        listView = new ListView(context);
        listView.setBackgroundResource(R.color.white);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onSelectPostion(list.get(position));
            }
        });
        setContentView(listView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setList(List<GoodBean.DataBean> list) {
        this.list = list;
        List<String> names = new ArrayList<>();
        for (GoodBean.DataBean bean : list) {
            names.add(bean.good_name);
        }
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    /**
     * A popup already showing keeps its place and shows the new list.
     */
    public void showPopupWindow(View parent) {
        setWidth(parent.getWidth());
        showAsDropDown(parent);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onSelectPostion(GoodBean.DataBean item);
    }
}
