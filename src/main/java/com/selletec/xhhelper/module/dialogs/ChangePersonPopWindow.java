/*
 * Shows a popup above an anchor view where the user picks either "all data" or one person from a
 * role list, and reports the choice through ChangePersonListener. The "all data" row and the list
 * share selection styling. Choosing "all" paints that row as selected. Picking a person, or
 * calling setUserId with a user who is in the list, paints it as unselected. Callers build it with
 * the anchor, call show() to place it, and may call setUserId to mark the current choice.
 */
package com.selletec.xhhelper.module.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.adapter.ChangePersonAdapter;
import com.selletec.xhhelper.module.bean.RoleBean;

import java.util.List;

public class ChangePersonPopWindow extends PopupWindow {

    private final View view;
    private final ChangePersonAdapter changePersonAdapter;
    private ChangePersonPopWindow.ChangePersonListener listener;
    private RecyclerView changePersonRv;
    private LinearLayout all_data;
    private TextView team_all_data;
    private View inflate;
    private int height;
    private int[] location;

    public ChangePersonPopWindow(Context context, List<RoleBean> roleBeans, View view) {
        this.view=view;
        inflate = LayoutInflater.from(context).inflate(R.layout.pop_change_person,
                null);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);//设置开启点击外部

        changePersonRv = inflate.findViewById(R.id.change_person_rv);
        all_data = inflate.findViewById(R.id.all_data);
        team_all_data = inflate.findViewById(R.id.team_all_data);

        changePersonAdapter = new ChangePersonAdapter(R.layout.item_ruku);
        changePersonRv.setLayoutManager(new LinearLayoutManager(context));
        changePersonRv.setAdapter(changePersonAdapter);
        changePersonAdapter.setNewData(roleBeans);

        all_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected styling is applied only when a listener is set, so with no listener
                // the row looks unchanged.
                if (listener != null) {
                    team_all_data.setTextColor(Color.parseColor("#ffffff"));
                    all_data.setBackgroundResource(R.drawable.change_person_tv_bg);
                    // getAllData receives the string "-1" for the all-data choice, while
                    // getPersonData gets a numeric user id.
                    listener.getAllData("-1");
                }
            }
        });

        changePersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoleBean bean = (RoleBean) adapter.getData().get(position);
                if (listener != null) {
                    team_all_data.setTextColor(Color.parseColor("#333333"));
                    all_data.setBackgroundResource(R.drawable.write_bg);
                    listener.getPersonData(bean.getDuty_user());
                }
            }
        });

    }
    public void show(){

        // getHeight() is 0 until the content has been laid out, as before the first showing; 720
        // pixels is then used as the assumed height.
        height = inflate.getHeight();
        location = new int[2];
        view.getLocationOnScreen(location);
        if (height==0){
            height=720;
        }
        // Puts the popup's top-left at the anchor's screen x and at its y minus the height, so it
        // sits above the anchor; e.g. an anchor at y=1500 with the 720 fallback puts the popup top
        // at 780.
        showAtLocation(view, Gravity.TOP|Gravity.LEFT, location[0], location[1]-height);

    }
    /**
     * The all-data row is reset to unselected only when user_id equals some row's duty_user; with
     * no match its styling stays. The adapter gets the id in both cases.
     */
    public void setUserId(int user_id){
        List<RoleBean> data = changePersonAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (user_id==data.get(i).getDuty_user()){
                team_all_data.setTextColor(Color.parseColor("#333333"));
                all_data.setBackgroundResource(R.drawable.write_bg);
                break;
            }
        }
        changePersonAdapter.setUserId(user_id);
    }

    public  void setChangePersonListener(ChangePersonPopWindow.ChangePersonListener listener) {
        this.listener = listener;
    }

    public interface ChangePersonListener {
        void getAllData(String user_id);

        void getPersonData(int userId);

    }
}
